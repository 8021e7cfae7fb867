// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private final Path configFile = Bukkit.getServer().dataFolder.toPath().resolve("config.yml");
	private ConfigurationSection config;

	public void onEnable() {}
	public PluginCommand getCommand(String name) { return Bukkit.getPluginCommand(name); }
	public void saveConfig() { write(getConfig().saveToString()); }

	public void saveDefaultConfig() {
		if(Files.notExists(configFile))
			write(new Scanner(getClass().getResourceAsStream("/config.yml"), "UTF-8").useDelimiter("\\z").next());
	}

	/**
	 * Unlike Bukkit, the jar's config.yml is not merged in as defaults, and an unreadable file
	 * gives an empty section.
	 */
	public ConfigurationSection getConfig() {
		try {
			if(config == null)
				config = new ConfigurationSection(new Yaml().load(Files.readString(configFile)));
		} catch(IOException e) {
			config = new ConfigurationSection(new LinkedHashMap<String, Object>());
		}
		return config;
	}

	private void write(String text) {
		try {
			Files.createDirectories(configFile.getParent());
			Files.writeString(configFile, text);
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}

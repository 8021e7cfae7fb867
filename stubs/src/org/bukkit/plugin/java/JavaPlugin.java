// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private final Path configFile = Bukkit.getServer().dataFolder.toPath().resolve("config.yml");
	private ConfigurationSection config;

	public void onEnable() {}
	public PluginCommand getCommand(String name) { return Bukkit.getPluginCommand(name); }

	public ConfigurationSection getConfig() {
		try {
			if(config == null)
				config = new ConfigurationSection(new Yaml().<Map<?, ?>>load(Files.readString(configFile)));
		} catch(IOException e) {
			config = new ConfigurationSection(Map.of());
		}
		return config;
	}

	public void saveConfig() {
		try {
			Files.writeString(configFile, getConfig().saveToString());
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveDefaultConfig() {
		try(InputStream in = getClass().getResourceAsStream("/config.yml")) {
			Files.createDirectories(configFile.getParent());
			if(Files.notExists(configFile))
				Files.copy(in, configFile);
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}

// Stand-in for Bukkit's ConfigurationSection.
package org.bukkit.configuration;

import java.util.*;

import org.bukkit.Location;
import org.yaml.snakeyaml.*;
import org.yaml.snakeyaml.representer.Representer;

// A section is a LinkedHashMap, as YAML loads them; other maps are values.
public class ConfigurationSection {
	private final Map<String, Object> values;

	public ConfigurationSection(Map<String, Object> values) { this.values = values; }

	@SuppressWarnings("unchecked")
	public Object get(String path) {
		Object value = values;
		for(String key : path.split("\\."))
			if(!key.isEmpty())
				value = value instanceof LinkedHashMap ? ((Map<?, ?>) value).get(key) : null;
		return value instanceof LinkedHashMap ? new ConfigurationSection((Map<String, Object>) value) : value;
	}

	public void set(String path, Object value) {
		int dot = path.lastIndexOf('.');
		// A missing parent section throws NullPointerException here; Bukkit creates the sections
		// on the way.
		Map<String, Object> section = dot <= 0 ? values : getConfigurationSection(path.substring(0, dot)).values;
		if(value == null)
			section.remove(path.substring(dot + 1));
		else
			section.put(path.substring(dot + 1), value);
	}

	public ConfigurationSection createSection(String path) {
		set(path, new LinkedHashMap<String, Object>());
		return getConfigurationSection(path);
	}

	public boolean contains(String path) { return get(path) != null; }
	/**
	 * The deep flag is ignored: only top-level keys come back, where Bukkit with true also lists
	 * nested paths.
	 */
	public Set<String> getKeys(boolean deep) { return values.keySet(); }
	public String getString(String path) { return contains(path) ? "" + get(path) : null; }
	public int getInt(String path) { return get(path) instanceof Number ? ((Number) get(path)).intValue() : 0; }
	public ConfigurationSection getConfigurationSection(String path) { return get(path) instanceof ConfigurationSection ? (ConfigurationSection) get(path) : null; }

	public String saveToString() {
		return new Yaml(new Representer(new DumperOptions()) {{ representers.put(Location.class, location -> representData(((Location) location).serialize())); }}).dump(values);
	}
}

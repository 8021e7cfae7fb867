// Stand-in for Bukkit's ConfigurationSection.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.Yaml;

public class ConfigurationSection {
	private final Map<String, Object> values = new LinkedHashMap<String, Object>();

	public ConfigurationSection(Map<?, ?> loaded) {
		loaded.forEach((key, value) -> values.put("" + key, value instanceof Map ? new ConfigurationSection((Map<?, ?>) value) : value));
	}

	public Object get(String path) {
		Object value = this;
		for(String key : path.split("\\."))
			if(!key.isEmpty())
				value = value instanceof ConfigurationSection ? ((ConfigurationSection) value).values.get(key) : null;
		return value;
	}

	public void set(String path, Object value) {
		int dot = path.lastIndexOf('.');
		ConfigurationSection section = dot <= 0 ? this : getConfigurationSection(path.substring(0, dot));
		if(section == null)
			section = createSection(path.substring(0, dot));
		if(value == null)
			section.values.remove(path.substring(dot + 1));
		else
			section.values.put(path.substring(dot + 1), value);
	}

	public ConfigurationSection createSection(String path) {
		ConfigurationSection section = new ConfigurationSection(Map.of());
		set(path, section);
		return section;
	}

	public boolean contains(String path) { return get(path) != null; }
	public Set<String> getKeys(boolean deep) { return new LinkedHashSet<String>(values.keySet()); }
	public String getString(String path) { return contains(path) ? "" + get(path) : null; }
	public int getInt(String path) { return get(path) instanceof Number ? ((Number) get(path)).intValue() : 0; }
	public ConfigurationSection getConfigurationSection(String path) { return get(path) instanceof ConfigurationSection ? (ConfigurationSection) get(path) : null; }

	public String saveToString() { return new Yaml().dump(plain(this)); }

	private static Object plain(Object value) {
		if(value instanceof ConfigurationSection)
			value = ((ConfigurationSection) value).values;
		if(!(value instanceof Map))
			return value;
		Map<Object, Object> plain = new LinkedHashMap<Object, Object>();
		((Map<?, ?>) value).forEach((key, inner) -> plain.put(key, plain(inner)));
		return plain;
	}
}

package org.bukkit.configuration.file;

import java.util.Map;

/**
 * Stand-in for the game server's YAML configuration: the top-level values of a file.
 */
public class FileConfiguration {

	private final Map<String, Object> values;

	/**
	 * @param values the file's top-level values, or null for an empty file
	 */
	public FileConfiguration(Map<String, Object> values) {
		this.values = values == null ? Map.of() : values;
	}

	/**
	 * Returns a boolean value.
	 * @param path the value's name
	 * @return the value, or false when it is missing or not a boolean
	 */
	public boolean getBoolean(String path) {
		// Dotted paths find nothing here; Bukkit follows them into nested sections.
		return Boolean.TRUE.equals(values.get(path));
	}
}

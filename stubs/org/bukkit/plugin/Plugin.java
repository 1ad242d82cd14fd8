package org.bukkit.plugin;

/**
 * Stand-in for the game server's plug-in type, with the members MvndiCore calls.
 */
public interface Plugin {

	/**
	 * Returns the name from plugin.yml.
	 * @return the plug-in's name
	 */
	String getName();

	/**
	 * Reads the plug-in's config.yml again.
	 */
	void reloadConfig();
}

package org.bukkit;

import org.bukkit.plugin.PluginManager;

/**
 * Stand-in for the game server's static entry point: it only hands out the plugin manager.
 */
public final class Bukkit {

	/**
	 * Fixed here; Bukkit returns the running server's manager.
	 */
	private static final PluginManager PLUGIN_MANAGER = new PluginManager();

	private Bukkit() {
	}

	/**
	 * Returns the server's plugin manager.
	 * @return the plugin manager
	 */
	public static PluginManager getPluginManager() {
		return PLUGIN_MANAGER;
	}
}

package org.bukkit.plugin;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the game server's plugin manager: it enables and disables plug-ins.
 */
public class PluginManager {

	/**
	 * Enables a plug-in by calling its onEnable.
	 * @param plugin the plug-in
	 */
	public void enablePlugin(JavaPlugin plugin) {
		// No enabled state or event, unlike Bukkit.
		plugin.onEnable();
	}

	/**
	 * Disables a plug-in by calling its onDisable.
	 * @param plugin the plug-in
	 */
	public void disablePlugin(JavaPlugin plugin) {
		plugin.onDisable();
	}
}

/*
 * Keeps a static map from module name to plugin and reloads their configs on command, messaging
 * the player or, when player is null, logging through the core. initLoadedModules must run before
 * any constructor, because the constructor writes into the map; the core's enable step calls it,
 * then registers itself as "core".
 */
package net.bridetra.mvndicore.commands.subcommands;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.bridetra.mvndicore.MvndiCore;
import net.bridetra.mvndicore.commands.SubCommand;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class ReloadCommand extends SubCommand {

	protected static HashMap<String, Plugin> loadedModules;
	private MvndiCore mCore = MvndiCore.getInstance();
	protected Plugin plugin;

	public ReloadCommand(String name, Plugin plugin) {
		this.plugin = plugin;
		// A later module with the same name replaces the earlier entry.
		loadedModules.put(name, plugin);
	}
	
	@Override
	public String getName() {
		return "reload";
	}

	@Override
	public String getDescription() {
		return "Reloads Mvndi configuration files.";
	}

	@Override
	public String getSyntax() {
		return "/mvndi reload [module_name]";
	}

	@Override
	public void perform(Player player, String[] args) {
		// Lengths other than 1 and 2 fall through and do nothing.
		switch (args.length) {
		case 1:
			if (player != null)
				player.sendMessage("§cYou must specify a module to reload.");
			else
				mCore.info("No module specified to reload.");
			break;
		case 2:
			// "all" matches in any case, but module names below must match exactly, and an unknown
			// name sends no message.
			if (args[1].toLowerCase().equals("all")) {
				reloadAll();
				if (player != null)
					player.sendMessage("§aReloaded all configs.");
				else
					mCore.info("Reloaded all configs.");
				break;
			}
			if (loadedModules.containsKey(args[1])) {
				loadedModules.get(args[1]).reloadConfig();
				if (player != null)
					player.sendMessage("§aReloaded §f" + args[1] + "§a config.");
				else
					mCore.info("Reloaded " + args[1] + " config.");
			}
			break;
		}
	}
	
	@Override
	public List<String> getArguments(Player player, String[] args) {
		if (args.length == 2) {
			ArrayList<String> modules = new ArrayList<>();
			modules.add("all");
			modules.addAll(loadedModules.keySet());
			return modules;
		}
		return null;
	}
	
	protected static void reloadAll() {
		// Reloads run one after another on the calling thread, with no set order between modules.
		loadedModules.values().forEach((plugin) -> plugin.reloadConfig());
	}
	
	public static void initLoadedModules() {
		loadedModules = new HashMap<>();
	}
}

package org.bukkit.command;

import java.util.List;

/**
 * Stand-in for the game server's tab completer.
 */
public interface TabCompleter {

	/**
	 * Completes the last argument of a command.
	 * 
	 * @param sender who completes
	 * @param command the command
	 * @param alias the name or alias typed
	 * @param args the words after the alias, the last one being completed
	 * @return the suggestions, or null for none
	 */
	List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args);
}

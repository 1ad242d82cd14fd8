package org.bukkit.command;

/**
 * Stand-in for the game server's command executor.
 */
public interface CommandExecutor {

	/**
	 * Runs a command.
	 * 
	 * @param sender who runs it
	 * @param command the command
	 * @param label the name or alias it was run by
	 * @param args the words after the label
	 * @return true when the command was used rightly
	 */
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}

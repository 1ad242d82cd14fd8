package org.bukkit.command;

import java.util.List;

/**
 * Stand-in for the game server's plug-in command: a command of plugin.yml, run and completed
 * through the executor the plug-in sets.
 */
public class PluginCommand extends Command {

	private CommandExecutor executor;

	/**
	 * @param name the command's name
	 */
	public PluginCommand(String name) {
		super(name);
	}

	/**
	 * Sets what runs the command.
	 * @param executor the executor
	 */
	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/**
	 * Runs the command through its executor.
	 * 
	 * @param sender who runs it
	 * @param label the name or alias it was run by
	 * @param args the words after the label
	 * @return false when no executor is set or the executor returns false
	 */
	public boolean execute(CommandSender sender, String label, String[] args) {
		// Bukkit also checks permission and, on false, sends the usage message.
		return executor != null && executor.onCommand(sender, this, label, args);
	}

	/**
	 * Completes the last argument through the executor, when it is a {@link TabCompleter}.
	 * 
	 * @param sender who completes
	 * @param alias the name or alias typed
	 * @param args the words after the alias, the last one being completed
	 * @return the suggestions, or null for none
	 */
	public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
		// Null stays null here; Bukkit falls back to matching online player names.
		return executor instanceof TabCompleter
				? ((TabCompleter) executor).onTabComplete(sender, this, alias, args)
				: null;
	}
}

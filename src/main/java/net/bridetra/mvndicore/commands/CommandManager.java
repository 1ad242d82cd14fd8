/*
 * Dispatches /mvndiutils by its first word to subcommands kept in one map under lower-cased names.
 * With no match it prints every help line. Tab completion offers the names, or defers to the
 * chosen subcommand, which gets the full arguments and a null player from the console.
 */
package net.bridetra.mvndicore.commands;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

/**
 * Runs and completes the subcommands of <code>/mvndiutils</code>. Modules add theirs with
 * {@link #registerSubCommand(SubCommand)}.
 */
public class CommandManager implements CommandExecutor, TabCompleter {

	/**
	 * Insertion order sets the order of the help lines and of the name suggestions, and
	 * re-registering a name keeps its first slot.
	 */
	private final LinkedHashMap<String, SubCommand> subCommands = new LinkedHashMap<>();

	/**
	 * Adds a subcommand, replacing one registered earlier under the same name.
	 * @param subCommand the subcommand
	 */
	public void registerSubCommand(SubCommand subCommand) {
		subCommands.put(subCommand.getName().toLowerCase(), subCommand);
	}

	/**
	 * Runs the subcommand named by <code>args[0]</code>. Without one, or for an unknown name, the
	 * sender gets each subcommand's syntax and description.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Matching ignores case, so "mvndi RELOAD" finds reload.
		SubCommand subCommand = args.length > 0 ? subCommands.get(args[0].toLowerCase()) : null;
		if (subCommand != null) {
			subCommand.perform(asPlayer(sender), args);
			return true;
		}
		for (SubCommand each : subCommands.values())
			sender.sendMessage(each.getSyntax() + " - " + each.getDescription());
		// Returns true even for unknown names, so the server never adds its own usage message.
		return true;
	}

	/**
	 * Gives the subcommand names for the first argument, and the subcommand's own suggestions
	 * after it.
	 */
	@Override
	public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
		// Names are not filtered by what was typed so far, so "re" still gets every name.
		if (args.length <= 1)
			return new ArrayList<>(subCommands.keySet());
		SubCommand subCommand = subCommands.get(args[0].toLowerCase());
		return subCommand == null
				? null
				: subCommand.getArguments(asPlayer(sender), args);
	}

	/**
	 * Returns the sender as a player, or null for the console, as subcommands take it.
	 */
	private static Player asPlayer(CommandSender sender) {
		return sender instanceof Player ? (Player) sender : null;
	}
}

package net.bridetra.mvndicore.commands;

import java.util.List;

import org.bukkit.entity.Player;

/**
 * A subcommand of <code>/mvndiutils</code>, registered through
 * {@link CommandManager#registerSubCommand(SubCommand)}.
 */
public abstract class SubCommand {

	/**
	 * Returns the name that picks this subcommand as the first argument.
	 * @return the subcommand's name
	 */
	public abstract String getName();

	/**
	 * Returns what the subcommand does, shown in the help.
	 * @return the description
	 */
	public abstract String getDescription();

	/**
	 * Returns how the subcommand is written, shown in the help.
	 * @return the syntax
	 */
	public abstract String getSyntax();

	/**
	 * Runs the subcommand.
	 * 
	 * @param player the player who ran it, or null for the console
	 * @param args every argument, the subcommand's name at index 0
	 */
	public abstract void perform(Player player, String[] args);

	/**
	 * Returns the suggestions for the last argument.
	 * 
	 * @param player the player completing, or null for the console
	 * @param args every argument, the subcommand's name at index 0
	 * @return the suggestions, or null for none
	 */
	public abstract List<String> getArguments(Player player, String[] args);
}

package org.bukkit.command;

/**
 * Stand-in for the game server's command: a command by its name.
 */
public class Command {

	private final String name;

	/**
	 * @param name the command's name
	 */
	protected Command(String name) {
		this.name = name;
	}

	/**
	 * Returns the command's name.
	 * @return the name
	 */
	public String getName() {
		return name;
	}
}

package org.bukkit.command;

/**
 * Stand-in for the game server's command sender: the console or a player.
 */
public interface CommandSender {

	/**
	 * Shows a message to the sender.
	 * @param message the message
	 */
	void sendMessage(String message);
}

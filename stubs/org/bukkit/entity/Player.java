package org.bukkit.entity;

import org.bukkit.command.CommandSender;

/**
 * Stand-in for the game server's player, a command sender.
 */
public interface Player extends CommandSender {
}

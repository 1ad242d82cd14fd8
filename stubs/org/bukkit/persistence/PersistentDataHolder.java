package org.bukkit.persistence;

/**
 * Stand-in for the game server's holder of persistent data, such as an entity.
 */
public interface PersistentDataHolder {

	/**
	 * Returns the holder's container.
	 * @return the container
	 */
	PersistentDataContainer getPersistentDataContainer();
}

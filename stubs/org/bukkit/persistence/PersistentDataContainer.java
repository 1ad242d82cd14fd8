package org.bukkit.persistence;

import java.util.HashMap;
import java.util.Set;

import org.bukkit.NamespacedKey;

/**
 * Stand-in for the game server's persistent data container: typed values by key, kept in memory.
 */
public class PersistentDataContainer {

	private final HashMap<NamespacedKey, Object> values = new HashMap<>();

	/**
	 * Tells whether a value of any type is stored under a key.
	 * @param key the key
	 * @return true when one is
	 */
	public boolean has(NamespacedKey key) {
		return values.containsKey(key);
	}

	/**
	 * Returns the value stored under a key.
	 * 
	 * @param <T> the type of the value
	 * @param key the key
	 * @param type the type it was stored with
	 * @return the value, or null when none is stored
	 * @throws IllegalArgumentException when the value stored has another type
	 */
	public <T> T get(NamespacedKey key, PersistentDataType<T> type) {
		Object value = values.get(key);
		if (value != null && !type.getComplexType().isInstance(value))
			throw new IllegalArgumentException(key + " holds a " + value.getClass().getSimpleName());
		return type.getComplexType().cast(value);
	}

	/**
	 * Stores a value under a key, replacing any value of any type.
	 * 
	 * @param <T> the type of the value
	 * @param key the key
	 * @param type the value's type
	 * @param value the value
	 */
	public <T> void set(NamespacedKey key, PersistentDataType<T> type, T value) {
		// A null value is stored, after which has reports the key; Bukkit's container rejects a
		// null value with IllegalArgumentException.
		values.put(key, value);
	}

	/**
	 * Removes the value stored under a key.
	 * @param key the key
	 */
	public void remove(NamespacedKey key) {
		values.remove(key);
	}

	/**
	 * Returns the keys that hold values.
	 * @return a copy of the keys
	 */
	public Set<NamespacedKey> getKeys() {
		return Set.copyOf(values.keySet());
	}
}

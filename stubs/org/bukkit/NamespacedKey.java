package org.bukkit;

import java.util.Objects;

import org.bukkit.plugin.Plugin;

/**
 * Stand-in for the game server's namespaced key: a plug-in's namespace and a key, equal by both.
 */
public final class NamespacedKey {

	private final String namespace;
	private final String key;

	/**
	 * @param plugin the plug-in whose lower-case name is the namespace
	 * @param key the key within it
	 */
	public NamespacedKey(Plugin plugin, String key) {
		this.namespace = plugin.getName().toLowerCase();
		// Any key is kept here; Bukkit rejects keys with characters it does not allow.
		this.key = key;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof NamespacedKey && namespace.equals(((NamespacedKey) other).namespace)
				&& key.equals(((NamespacedKey) other).key);
	}

	@Override
	public int hashCode() {
		return Objects.hash(namespace, key);
	}

	@Override
	public String toString() {
		return namespace + ":" + key;
	}
}

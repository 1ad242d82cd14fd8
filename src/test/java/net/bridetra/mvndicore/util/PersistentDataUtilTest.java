/*
 * Round-trips values through PersistentDataUtil against the in-memory stub container. It reaches
 * the container both directly and through a holder lambda that returns that same container, so a
 * write through one overload is read through the other. The cases cover every value type, key
 * listing and removal, defaults for missing keys, and reading a value under the wrong type.
 */
package net.bridetra.mvndicore.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Set;

import org.bukkit.NamespacedKey;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataHolder;
import org.bukkit.plugin.Plugin;
import org.junit.jupiter.api.Test;

class PersistentDataUtilTest {

	private final Plugin plugin = new Plugin() {
		public String getName() {
			return "Module";
		}
		public void reloadConfig() {
		}
	};
	/**
	 * The namespace is the lower-cased plug-in name, so these keys are module:key and
	 * module:other.
	 */
	private final NamespacedKey key = new NamespacedKey(plugin, "key");
	private final NamespacedKey other = new NamespacedKey(plugin, "other");
	private final PersistentDataContainer pdc = new PersistentDataContainer();
	private final PersistentDataHolder holder = () -> pdc;

	@Test
	void numbersAndBooleansRoundTrip() {
		PersistentDataUtil.setBoolean(holder, key, true);
		assertTrue(PersistentDataUtil.getBoolean(pdc, key));
		// Booleans and ints are read from the same entry: true reads as the int 1, and below, an
		// int of 2 reads as false rather than true.
		assertEquals(1, PersistentDataUtil.getInt(holder, key));
		PersistentDataUtil.setInt(pdc, key, 2);
		assertFalse(PersistentDataUtil.getBoolean(holder, key));
		PersistentDataUtil.setDouble(holder, key, 1.5);
		assertEquals(1.5, PersistentDataUtil.getDouble(holder, key));
		PersistentDataUtil.setFloat(holder, key, 2.5f);
		assertEquals(2.5f, PersistentDataUtil.getFloat(holder, key));
		PersistentDataUtil.setLong(holder, key, 1L << 40);
		assertEquals(1L << 40, PersistentDataUtil.getLong(holder, key));
	}

	@Test
	void arraysAndStringsRoundTrip() {
		PersistentDataUtil.setByteArray(holder, key, new byte[] {1, 2});
		assertArrayEquals(new byte[] {1, 2}, PersistentDataUtil.getByteArray(holder, key));
		PersistentDataUtil.setIntArray(holder, key, new int[] {3});
		assertArrayEquals(new int[] {3}, PersistentDataUtil.getIntArray(holder, key));
		PersistentDataUtil.setLongArray(holder, key, null);
		// A null long array written reads back as an empty array.
		assertArrayEquals(new long[0], PersistentDataUtil.getLongArray(holder, key));
		PersistentDataUtil.setString(holder, key, "text");
		assertEquals("text", PersistentDataUtil.getString(holder, key));
	}

	@Test
	void keysAreListedAndRemoved() {
		PersistentDataUtil.setString(pdc, key, "a");
		PersistentDataUtil.setInt(pdc, other, 1);
		// Set equality, so key order does not matter.
		assertEquals(Set.of(key, other), PersistentDataUtil.getKeys(holder));
		PersistentDataUtil.removeKey(holder, key);
		assertFalse(PersistentDataUtil.hasKey(holder, key));
		assertTrue(PersistentDataUtil.hasKey(pdc, other));
	}

	@Test
	void missingKeysReadAsDefaults() {
		assertFalse(PersistentDataUtil.getBoolean(holder, key));
		assertEquals(0, PersistentDataUtil.getInt(holder, key));
		assertEquals(0L, PersistentDataUtil.getLong(holder, key));
		assertEquals(0.0, PersistentDataUtil.getDouble(holder, key));
		assertEquals(0f, PersistentDataUtil.getFloat(holder, key));
		// Missing arrays read as empty arrays rather than null.
		assertEquals(0, PersistentDataUtil.getByteArray(holder, key).length);
		assertEquals(0, PersistentDataUtil.getIntArray(holder, key).length);
		assertEquals(0, PersistentDataUtil.getLongArray(holder, key).length);
		// A missing string reads as an empty string, not null.
		assertEquals("", PersistentDataUtil.getString(holder, key));
	}

	@Test
	void readingAnotherTypeThrows() {
		PersistentDataUtil.setString(holder, key, "text");
		assertThrows(IllegalArgumentException.class, () -> PersistentDataUtil.getInt(holder, key));
		// The stub container throws on a stored class mismatch, and getBoolean passes that
		// exception on too.
		assertThrows(IllegalArgumentException.class, () -> PersistentDataUtil.getBoolean(holder, key));
	}
}

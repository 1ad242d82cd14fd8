package net.bridetra.mvndicore.util;

import java.util.Set;

import org.bukkit.NamespacedKey;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataHolder;
import org.bukkit.persistence.PersistentDataType;

/**
 * Provides methods to retrieve and set data from a
 * {@link PersistentDataContainer} inside bukkit
 * entities without extra coding.
 *
 */
public final class PersistentDataUtil {
	
	/**
	 * Retrieves a boolean from a key
	 * Has no variation of methods because booleans are stored as integers if not null
	 * 
	 * @param pdc PersistentDataContainer in an entity
	 * @param key Key of the data
	 * @return boolean value
	 */
	public static boolean getBoolean(PersistentDataContainer pdc, NamespacedKey key) {
		// Only a stored 1 reads as true. A 0, any other int or a missing key reads as false. Both
		// reads use INTEGER, so a value stored under another type makes get throw
		// IllegalArgumentException rather than return false.
		return hasKey(pdc, key) && pdc.get(key, PersistentDataType.INTEGER) != null
				? (pdc.get(key, PersistentDataType.INTEGER) == 1 ? true : false)
				: false;
	}
	
	/**
	 * Retrieves a boolean from a key
	 * Has no variation of methods because booleans are stored as integers if not null
	 * 
	 * @param pdh PersistentDataHolder for an entity
	 * @param key Key of the data
	 * @return boolean value
	 */
	public static boolean getBoolean(PersistentDataHolder pdh, NamespacedKey key) {
		// Each holder overload fetches the holder's container and delegates, so it behaves exactly
		// like the container form.
		return getBoolean(pdh.getPersistentDataContainer(), key);
	}
	
	/**
	 * Checks to see if the container has a specified key
	 * 
	 * @param pdc PersistentDataContainer in an entity
	 * @param key Key of the data
	 * @return contains key
	 */
	public static boolean hasKey(PersistentDataContainer pdc, NamespacedKey key) {
		// has(key) is true for a value of any type. A true result does not promise that the typed
		// get in the other methods will succeed.
		return pdc.has(key);
	}
	
	/**
	 * Checks to see if the container has a specified key
	 * 
	 * @param pdh PersistentDataHolder for an entity
	 * @param key Key of the data
	 * @return contains key
	 */
	public static boolean hasKey(PersistentDataHolder pdh, NamespacedKey key) {
		return hasKey(pdh.getPersistentDataContainer(), key);
	}
	
	/**
	 * Retrieves a byte[] from a key
	 * 
	 * @param pdc PersistentDataContainer in an entity
	 * @param key Key of the data
	 * @return byte[] value, or byte[] of 0 length if none/not found
	 */
	public static byte[] getByteArray(PersistentDataContainer pdc, NamespacedKey key) {
		// setByteArray(null) also leaves an empty array here. Only hasKey tells that apart from a
		// missing key.
		return (hasKey(pdc, key)
				? pdc.get(key, PersistentDataType.BYTE_ARRAY)
				: new byte[0]);
	}
	
	/**
	 * Retrieves a byte[] from a key
	 * 
	 * @param pdh PersistentDataHolder for an entity
	 * @param key Key of the data
	 * @return byte[] value, or byte[] of 0 length if none/not found
	 */
	public static byte[] getByteArray(PersistentDataHolder pdh, NamespacedKey key) {
		return getByteArray(pdh.getPersistentDataContainer(), key);
	}
	
	/**
	 * Retrieves a double from a key
	 * 
	 * @param pdc PersistentDataContainer in an entity
	 * @param key Key of the data
	 * @return double value, or 0 if none/not found
	 */
	public static double getDouble(PersistentDataContainer pdc, NamespacedKey key) {
		// hasKey guards the unboxing of the Double. A missing key gives 0, the same as a stored 0.
		// A value of another type makes get throw.
		return hasKey(pdc, key) ? pdc.get(key, PersistentDataType.DOUBLE) : 0;
	}
	
	/**
	 * Retrieves a double from a key
	 * 
	 * @param pdh PersistentDataHolder for an entity
	 * @param key Key of the data
	 * @return double value, or 0 if none/not found
	 */
	public static double getDouble(PersistentDataHolder pdh, NamespacedKey key) {
		return getDouble(pdh.getPersistentDataContainer(), key);
	}
	
	/**
	 * Retrieves a float from a key
	 * 
	 * @param pdc PersistentDataContainer in an entity
	 * @param key Key of the data
	 * @return float value, or 0 if none/not found
	 */
	public static float getFloat(PersistentDataContainer pdc, NamespacedKey key) {
		// As with getDouble, a missing key gives 0 and another stored type throws.
		return hasKey(pdc, key) ? pdc.get(key, PersistentDataType.FLOAT) : 0;
	}
	
	/**
	 * Retrieves a float from a key
	 * 
	 * @param pdh PersistentDataHolder for an entity
	 * @param key Key of the data
	 * @return float value, or 0 if none/not found
	 */
	public static float getFloat(PersistentDataHolder pdh, NamespacedKey key) {
		return getFloat(pdh.getPersistentDataContainer(), key);
	}
	
	/**
	 * Retrieves a int[] from a key
	 * 
	 * @param pdc PersistentDataContainer in an entity
	 * @param key Key of the data
	 * @return int[] value, or int[] of 0 length if none/not found
	 */
	public static int[] getIntArray(PersistentDataContainer pdc, NamespacedKey key) {
		// A missing key and a stored empty array both give length 0.
		return (hasKey(pdc, key)
				? pdc.get(key, PersistentDataType.INTEGER_ARRAY)
				: new int[0]);
	}
	
	/**
	 * Retrieves a int[] from a key
	 * 
	 * @param pdh PersistentDataHolder for an entity
	 * @param key Key of the data
	 * @return int[] value, or int[] of 0 length if none/not found
	 */
	public static int[] getIntArray(PersistentDataHolder pdh, NamespacedKey key) {
		return getIntArray(pdh.getPersistentDataContainer(), key);
	}
	
	/**
	 * Retrieves a int from a key
	 * 
	 * @param pdc PersistentDataContainer in an entity
	 * @param key Key of the data
	 * @return int value, or 0 if none/not found
	 */
	public static int getInt(PersistentDataContainer pdc, NamespacedKey key) {
		// setBoolean writes this same INTEGER type, so a stored boolean reads back here as 1 or 0.
		return hasKey(pdc, key) ? pdc.get(key, PersistentDataType.INTEGER) : 0;
	}
	
	/**
	 * Retrieves a int from a key
	 * 
	 * @param pdh PersistentDataHolder for an entity
	 * @param key Key of the data
	 * @return int value, or 0 if none/not found
	 */
	public static int getInt(PersistentDataHolder pdh, NamespacedKey key) {
		return getInt(pdh.getPersistentDataContainer(), key);
	}

	/**
	 * Retrieves a long[] from a key
	 * 
	 * @param pdc PersistentDataContainer in an entity
	 * @param key Key of the data
	 * @return long[] value, or long[] of 0 length if none/not found
	 */	
	public static long[] getLongArray(PersistentDataContainer pdc, NamespacedKey key) {
		// A missing key gives a new empty array, as with the other array getters.
		return (hasKey(pdc, key)
				? pdc.get(key, PersistentDataType.LONG_ARRAY)
				: new long[0]);
	}
	
	/**
	 * Retrieves a long[] from a key
	 * 
	 * @param pdh PersistentDataHolder for an entity
	 * @param key Key of the data
	 * @return long[] value, or long[] of 0 length if none/not found
	 */	
	public static long[] getLongArray(PersistentDataHolder pdh, NamespacedKey key) {
		return getLongArray(pdh.getPersistentDataContainer(), key);
	}
	
	/**
	 * Retrieves a long from a key
	 * 
	 * @param pdc PersistentDataContainer in an entity
	 * @param key Key of the data
	 * @return long value, or 0 if none/not found
	 */
	public static long getLong(PersistentDataContainer pdc, NamespacedKey key) {
		// A missing key gives 0, the same as a stored 0.
		return hasKey(pdc, key) ? pdc.get(key, PersistentDataType.LONG) : 0;
	}
	
	/**
	 * Retrieves a long from a key
	 * 
	 * @param pdh PersistentDataHolder for an entity
	 * @param key Key of the data
	 * @return long value, or 0 if none/not found
	 */
	public static long getLong(PersistentDataHolder pdh, NamespacedKey key) {
		return getLong(pdh.getPersistentDataContainer(), key);
	}

	/**
	 * Retrieves a {@link NamespacedKey} set from a
	 * {@link PersistentDataContainer}
	 * 
	 * @param pdc {@link PersistentDataContainer} in an entity
	 * @return {@link NamespacedKey} set
	 * 
	 * @see PersistentDataContainer#getKeys()
	 */
	public static Set<NamespacedKey> getKeys(PersistentDataContainer pdc) {
		// Returns the container's own getKeys result directly.
		return pdc.getKeys();
	}
	
	/**
	 * Retrieves a {@link NamespacedKey} set from a
	 * {@link PersistentDataContainer} from a
     * {@link PersistentDataHolder}
	 * 
	 * @param pdh {@link PersistentDataHolder} for an entity
	 * @return {@link NamespacedKey} set
	 * 
	 * @see PersistentDataContainer#getKeys()
	 */
	public static Set<NamespacedKey> getKeys(PersistentDataHolder pdh) {
		return getKeys(pdh.getPersistentDataContainer());
	}
	
	/**
	 * Retrieves a string at the specified key
	 * 
	 * @param pdc PersistentDataContainer in an entity
	 * @param key Key of the data
	 * @return Encoded string in the world, or an empty string if not found
	 */
	public static String getString(PersistentDataContainer pdc, NamespacedKey key) {
		// A missing key gives "", the same result as a stored empty string.
		return (hasKey(pdc, key) ? pdc.get(key, PersistentDataType.STRING) : "");
	}
	
	/**
	 * Retrieves a string at the specified key
	 * 
	 * @param pdh PersistentDataHolder for an entity
	 * @param key Key of the data
	 * @return Encoded string in the world, or an empty string if not found
	 */
	public static String getString(PersistentDataHolder pdh, NamespacedKey key) {
		return getString(pdh.getPersistentDataContainer(), key);
	}
	
	/**
	 * Removes data associated with the provided key
	 * in a {@link PersistentDataContainer}
	 * 
	 * @param pdc {@link PersistentDataContainer} in an entity
	 * @param key Key of the data
	 */
	public static void removeKey(PersistentDataContainer pdc, NamespacedKey key) {
		// A missing key leaves the container unchanged.
		if (hasKey(pdc, key)) pdc.remove(key);
	}
	
	/**
	 * Removes data associated with the provided key
	 * in a {@link PersistentDataHolder}
	 * 
	 * @param pdh {@link PersistentDataHolder} for an entity
	 * @param key Key of the data
	 * @see #removeKey(PersistentDataContainer, NamespacedKey)
	 */
	public static void removeKey(PersistentDataHolder pdh, NamespacedKey key) {
		removeKey(pdh.getPersistentDataContainer(), key);
	}
	
	/**
	 * Stores a boolean in the world
	 * Has no variation of methods because booleans are stored as integers permanently 
	 * 
	 * @param pdc PersistentDataContainer in an entity
	 * @param key Key of the data
	 * @param value boolean to encode
	 */
	public static void setBoolean(PersistentDataContainer pdc, NamespacedKey key, boolean value) {
		// Written as INTEGER 1 or 0, so setInt and getInt share the key with this method. After
		// setInt(key, 2), getBoolean reads false.
		pdc.set(key, PersistentDataType.INTEGER, value ? 1 : 0);
	}
	
	/**
	 * Stores a boolean in the world
	 * Has no variation of methods because booleans are stored as integers permanently 
	 * 
	 * @param pdh PersistentDataHolder for an entity
	 * @param key Key of the data
	 * @param value boolean to encode
	 */
	public static void setBoolean(PersistentDataHolder pdh, NamespacedKey key, boolean value) {
		setBoolean(pdh.getPersistentDataContainer(), key, value);
	}
	
	/**
	 * Stores a byte[] in the world
	 * 
	 * @param pdc PersistentDataContainer in an entity
	 * @param key Key of the data
	 * @param array byte[] to encode, or null to create a byte[] of 0 length
	 */
	public static void setByteArray(PersistentDataContainer pdc, NamespacedKey key, byte[] array) {
		// Null is stored as a zero-length array, so a later read cannot tell it from an explicit
		// empty array.
		if (array == null) array = new byte[0];
		pdc.set(key, PersistentDataType.BYTE_ARRAY, array);
	}
	
	/**
	 * Stores a byte[] in the world
	 * 
	 * @param pdh PersistentDataHolder for an entity
	 * @param key Key of the data
	 * @param array byte[] to encode, or null to create a byte[] of 0 length
	 */
	public static void setByteArray(PersistentDataHolder pdh, NamespacedKey key, byte[] array) {
		setByteArray(pdh.getPersistentDataContainer(), key, array);
	}
	
	/**
	 * Stores a double in the world
	 * 
	 * @param pdc PersistentDataContainer in an entity
	 * @param key Key of the data
	 * @param value double to encode
	 */
	public static void setDouble(PersistentDataContainer pdc, NamespacedKey key, double value) {
		// This replaces any value under the key, whatever type it had.
		pdc.set(key, PersistentDataType.DOUBLE, value);
	}

	/**
	 * Stores a double in the world
	 * 
	 * @param pdh PersistentDataHolder for an entity
	 * @param key Key of the data
	 * @param value double to encode
	 */
	public static void setDouble(PersistentDataHolder pdh, NamespacedKey key, double value) {
		setDouble(pdh.getPersistentDataContainer(), key, value);
	}
	
	/**
	 * Stores a float in the world
	 * 
	 * @param pdc PersistentDataContainer in an entity
	 * @param key Key of the data
	 * @param value float to encode
	 */
	public static void setFloat(PersistentDataContainer pdc, NamespacedKey key, float value) {
		pdc.set(key, PersistentDataType.FLOAT, value);
	}
	
	/**
	 * Stores a float in the world
	 * 
	 * @param pdh PersistentDataHolder for an entity
	 * @param key Key of the data
	 * @param value float to encode
	 */
	public static void setFloat(PersistentDataHolder pdh, NamespacedKey key, float value) {
		setFloat(pdh.getPersistentDataContainer(), key, value);
	}
	
	/**
	 * Stores an int[] in the world
	 * 
	 * @param pdc PersistentDataContainer in an entity
	 * @param key Key of the data
	 * @param array int[] to encode, or null to create a int[] of 0 length
	 */
	public static void setIntArray(PersistentDataContainer pdc, NamespacedKey key, int[] array) {
		// Null is stored as a zero-length array, the same as with byte arrays.
		if (array == null) array = new int[0];
		pdc.set(key, PersistentDataType.INTEGER_ARRAY, array);
	}
	
	/**
	 * Stores an int[] in the world
	 * 
	 * @param pdh PersistentDataHolder for an entity
	 * @param key Key of the data
	 * @param array int[] to encode, or null to create a int[] of 0 length
	 */
	public static void setIntArray(PersistentDataHolder pdh, NamespacedKey key, int[] array) {
		setIntArray(pdh.getPersistentDataContainer(), key, array);
	}
	
	/**
	 * Stores a int in the world
	 * 
	 * @param pdc PersistentDataContainer in an entity
	 * @param key Key of the data
	 * @param value int to encode
	 */
	public static void setInt(PersistentDataContainer pdc, NamespacedKey key, int value) {
		// This is the same INTEGER slot that setBoolean uses, so only 1 reads back as true.
		pdc.set(key, PersistentDataType.INTEGER, value);
	}

	/**
	 * Stores a int in the world
	 * 
	 * @param pdh PersistentDataHolder for an entity
	 * @param key Key of the data
	 * @param value int to encode
	 */
	public static void setInt(PersistentDataHolder pdh, NamespacedKey key, int value) {
		setInt(pdh.getPersistentDataContainer(), key, value);
	}

	/**
	 * Stores an long[] in the world
	 * 
	 * @param pdc PersistentDataContainer in an entity
	 * @param key Key of the data
	 * @param array long[] to encode, or null to create a long[] of 0 length
	 */
	public static void setLongArray(PersistentDataContainer pdc, NamespacedKey key, long[] array) {
		// Null is stored as a zero-length array, the same as with the other array setters.
		if (array == null) array = new long[0];
		pdc.set(key, PersistentDataType.LONG_ARRAY, array);
	}
	
	/**
	 * Stores an long[] in the world
	 * 
	 * @param pdh PersistentDataHolder for an entity
	 * @param key Key of the data
	 * @param array long[] to encode, or null to create a long[] of 0 length
	 */
	public static void setLongArray(PersistentDataHolder pdh, NamespacedKey key, long[] array) {
		setLongArray(pdh.getPersistentDataContainer(), key, array);
	}
	
	/**
	 * Stores a long in the world
	 * 
	 * @param pdc PersistentDataContainer in an entity
	 * @param key Key of the data
	 * @param value long to encode
	 */
	public static void setLong(PersistentDataContainer pdc, NamespacedKey key, long value) {
		pdc.set(key, PersistentDataType.LONG, value);
	}

	/**
	 * Stores a long in the world
	 * 
	 * @param pdh PersistentDataHolder for an entity
	 * @param key Key of the data
	 * @param value long to encode
	 */
	public static void setLong(PersistentDataHolder pdh, NamespacedKey key, long value) {
		setLong(pdh.getPersistentDataContainer(), key, value);
	}

	/**
	 * Stores a string in the world
	 * 
	 * @param pdc PersistentDataContainer in an entity
	 * @param key Key of the data
	 * @param value String to encode
	 */
	public static void setString(PersistentDataContainer pdc, NamespacedKey key, String value) {
		pdc.set(key, PersistentDataType.STRING, value);
	}
	
	/**
	 * Stores a string in the world
	 * 
	 * @param pdh PersistentDataHolder for an entity
	 * @param key Key of the data
	 * @param value String to encode
	 */
	public static void setString(PersistentDataHolder pdh, NamespacedKey key, String value) {
		setString(pdh.getPersistentDataContainer(), key, value);
	}
}

package org.bukkit.persistence;

/**
 * Stand-in for the game server's persistent data types: the eight types PersistentDataUtil uses,
 * each known by the class of its values.
 * 
 * @param <T> the type of the values
 */
public interface PersistentDataType<T> {

	/** Byte arrays. */
	PersistentDataType<byte[]> BYTE_ARRAY = () -> byte[].class;
	/** Doubles. */
	PersistentDataType<Double> DOUBLE = () -> Double.class;
	/** Floats. */
	PersistentDataType<Float> FLOAT = () -> Float.class;
	/** Int arrays. */
	PersistentDataType<int[]> INTEGER_ARRAY = () -> int[].class;
	/** Ints. */
	PersistentDataType<Integer> INTEGER = () -> Integer.class;
	/** Long arrays. */
	PersistentDataType<long[]> LONG_ARRAY = () -> long[].class;
	/** Longs. */
	PersistentDataType<Long> LONG = () -> Long.class;
	/** Strings. */
	PersistentDataType<String> STRING = () -> String.class;

	/**
	 * Returns the class of the values.
	 * @return the class
	 */
	Class<T> getComplexType();
}

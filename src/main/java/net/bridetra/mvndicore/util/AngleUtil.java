package net.bridetra.mvndicore.util;

/**
 * Provides methods to normalize angles Minecraft uses
 */
public final class AngleUtil {
	
	/**
	 * Normalizes an angle within the 0-360 range.
	 * 
	 * @param angle unnormalized angle, such as {@link org.bukkit.Location#getYaw()}
	 * @return normalized angle
	 */
	public static float normalizeYaw(float angle) {
		// % keeps the dividend's sign, so the first remainder lies in (-360, 360) and adding 360
		// before the second brings every angle into [0, 360): -400 gives 320, 450 gives 90.
		return (angle % 360 + 360) % 360;
	}
	
	/**
	 * Normalizes an angle within the 0-180 range.
	 * 
	 * @param angle unnormalized angle, such as {@link org.bukkit.Location#getPitch()}
	 * @return normalized angle
	 */
	public static float normalizePitch(float angle) {
		// There is no wrapping: -90 gives 0 and 90 gives 180.
		return angle + 90;
	}
}

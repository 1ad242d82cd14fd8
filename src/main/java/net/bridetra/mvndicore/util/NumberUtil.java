package net.bridetra.mvndicore.util;

import java.util.Random;

public class NumberUtil {

    private static final Random RNG = new Random();
    
    /**
     * Generates a random floating point number between
     * the range. Ranges are dependent upon the
     * {@link Random#nextDouble} method.
     * 
     * @param min minimum value 
     * @param max maximum value
     * @return random number between the range
     */
    public static double getRandomNumber(double min, double max) {
    	// The result lies in [min, max). nextDouble throws IllegalArgumentException unless max is
    	// greater than min.
    	return RNG.nextDouble(max - min) + min;
    }
    
    /**
     * Generates a random integer between the
     * range, both ends included. Ranges are dependent upon the
     * {@link Random#nextInt} method.
     * 
     * @param min minimum value
     * @param max maximum value
     * @return random number between the range
     * 
     * @see #getRandomNumber(double, double)
     */
    public static int getRandomNumber(int min, int max) {
    	// The +1 makes max reachable: 1..100 calls nextInt(100), which gives 0..99, then adds 1.
    	// max must not be below min.
    	return RNG.nextInt((max - min) + 1) + min;
    }
    
    /**
     * Takes a {@code double} and rolls depending on
     * the random number found by
     * {@link #getRandomNumber(double, double)} with your
     * parameters.
     * 
     * @param probability [0-1] percent chance for it to happen
     * @return boolean sucess of the roll
     */
    public static boolean rollChance(double probability) {
    	double r = getRandomNumber(0.0, 1.0);
    	// r lies in [0, 1), so 1.0 or more always succeeds and negative values never do.
    	return r <= probability ? true : false;
    }
    
    /**
     * Takes an {@code int} and rolls depending on
     * the random number found by
     * {@link #getRandomNumber(int, int)} with your
     * parameters.
     * 
     * @param probability [1-100] percent chance for it to happen
     * @return boolean sucess of the roll
     */
    public static boolean rollChance(int probability) {
    	int r = getRandomNumber(1, 100);
    	// A value of 25 succeeds for 25 of the 100 values of r. 100 or more always succeeds, and 0
    	// or less never does.
    	return r <= probability ? true : false;
    }

}

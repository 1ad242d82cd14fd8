/*
 * Draws the random helpers many times to check their bounds, and rolls chances that must always or
 * never pass.
 */
package net.bridetra.mvndicore.util;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class NumberUtilTest {

	@Test
	void randomNumbersStayWithinBounds() {
		boolean sawMin = false, sawMax = false;
		for (int i = 0; i < 2000; i++) {
			double d = NumberUtil.getRandomNumber(2.0, 3.0);
			assertTrue(d >= 2.0 && d < 3.0);
			int n = NumberUtil.getRandomNumber(1, 3);
			assertTrue(n >= 1 && n <= 3);
			sawMin |= n == 1;
			sawMax |= n == 3;
		}
		// Seeing both 1 and 3 over 2000 draws shows the int range includes both ends, while the
		// doubles stay below 3.0.
		assertTrue(sawMin && sawMax);
	}

	@Test
	void rollChanceEdges() {
		for (int i = 0; i < 200; i++) {
			assertTrue(NumberUtil.rollChance(1.0));
			assertFalse(NumberUtil.rollChance(-0.1));
			assertTrue(NumberUtil.rollChance(100));
			assertFalse(NumberUtil.rollChance(0));
		}
	}
}

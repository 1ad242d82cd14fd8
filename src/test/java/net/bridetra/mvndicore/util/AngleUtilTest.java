/*
 * Checks that yaw wraps into one turn by whole 360s, as -400 + 720 = 320, and that pitch shifts up
 * by 90, so -90 to 90 becomes 0 to 180.
 */
package net.bridetra.mvndicore.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class AngleUtilTest {

	@Test
	void normalizeYawBringsEveryAngleIntoRange() {
		assertEquals(320f, AngleUtil.normalizeYaw(-400f));
		assertEquals(270f, AngleUtil.normalizeYaw(-90f));
		assertEquals(90f, AngleUtil.normalizeYaw(450f));
	}

	@Test
	void normalizePitchShiftsToZeroBased() {
		assertEquals(0f, AngleUtil.normalizePitch(-90f));
		assertEquals(180f, AngleUtil.normalizePitch(90f));
	}
}

/*
 * Checks ZodiacMath's longitude conversions against hand-computed values at boundary and negative
 * longitudes, covering zodiac indices, dasa periods, balances, sub-lords and degree text.
 */
package com.allalin.astrovakkiam;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ZodiacMathTest {

	@Test
	public void signStarPadaAtEdges() {
		// Parallel arrays hold one column per case; -45 expects the results for 45, which lies 5
		// degrees into star 3 (40 to 53.33), hence pada 2.
		double[] lon = { 0, 29.999, 30, -45, 359.9 };
		int[] sign = { 0, 0, 1, 1, 11 };
		int[] star = { 0, 2, 2, 3, 26 };
		int[] pada = { 1, 1, 2, 2, 4 };
		int[] lord = { 3, 3, 6, 6, 5 };
		for (int i = 0; i < lon.length; i++) {
			assertEquals(sign[i], ZodiacMath.getSignIndex(lon[i]));
			assertEquals(star[i], ZodiacMath.starIndex(lon[i]));
			assertEquals(pada[i], ZodiacMath.padham(lon[i]));
			assertEquals(lord[i], ZodiacMath.signLord(lon[i]));
		}
		assertEquals(3, ZodiacMath.starIndex(40));
	}

	@Test
	public void dasaLordsYearsAndOrder() {
		assertEquals(9, ZodiacMath.getDasaLord(0));
		assertEquals(4, ZodiacMath.getDasaLord(26));
		assertEquals(6, ZodiacMath.getDasaYears(1));
		assertEquals(7, ZodiacMath.getDasaYears(9));
		assertEquals(7300, ZodiacMath.getDasaDays(6));
		// Each order starts at the given lord and follows one fixed nine-lord cycle.
		assertEquals("9/6/1/2/3/8/5/7/4", ZodiacMath.subPeriodOrder(9));
		assertEquals("4/9/6/1/2/3/8/5/7", ZodiacMath.subPeriodOrder(4));
	}

	@Test
	public void balanceAndSubLord() {
		assertEquals(7, ZodiacMath.getDasaBalance(0), 1e-9);
		// -20/3 is halfway through star 0, so half of the 7-year full balance remains.
		assertEquals(3.5, ZodiacMath.getDasaBalance(-20 / 3.0), 1e-9);
		assertEquals("3/6/0", ZodiacMath.formatBalance(3.5));
		assertEquals("0/1/15", ZodiacMath.formatBalance(ZodiacMath.getDasaBalance(359.9)));
		assertEquals(9, ZodiacMath.getSubLordIndex(0));
		assertEquals(6, ZodiacMath.getSubLordIndex(0.78));
		assertEquals(5, ZodiacMath.getSubLordIndex(-45));
		assertEquals(7, ZodiacMath.getSubLordIndex(359.9));
	}

	@Test
	public void degreeTexts() {
		// 0.999 degrees is 59.94 minutes and 56.4 seconds, so seconds are truncated.
		assertEquals("29:59:56", ZodiacMath.degreeText(29.999));
		assertEquals("359:54:00", ZodiacMath.degreeText(359.9));
		assertEquals("15:30:00", ZodiacMath.formatPosition(-45.5));
	}
}

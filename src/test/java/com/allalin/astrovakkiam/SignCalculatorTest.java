/*
 * Checks SignCalculator's chart-sign methods for two longitudes. One is 100, which is 10 degrees
 * into Cancer. The other is -190, the negated form of 190, which is 10 degrees into Libra. Every
 * method takes a longitude and returns a whole sign number. A change to how these methods handle
 * sign boundaries or negative input must keep all twenty results below.
 */
package com.allalin.astrovakkiam;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SignCalculatorTest {

	@Test
	public void vargasOfAnEvenAndAnOddSign() {
		// 10 degrees of Cancer (even sign), and of Libra (odd sign) stored retrograde
		assertEquals(10, SignCalculator.signForChartB1(100, 5));
		assertEquals(3, SignCalculator.signForChartC(100));
		assertEquals(7, SignCalculator.signForChartD(100));
		assertEquals(6, SignCalculator.signForChartE(100));
		assertEquals(11, SignCalculator.signForChartF(100));
		assertEquals(2, SignCalculator.signForChartG(100));
		assertEquals(7, SignCalculator.signForChartH(100));
		assertEquals(5, SignCalculator.signForChartI(100));
		assertEquals(5, SignCalculator.signForChartJ(100));
		assertEquals(6, SignCalculator.signForChartK(100));

		// The same ten methods run again on the negated longitude.
		assertEquals(1, SignCalculator.signForChartB1(-190, 5));
		assertEquals(4, SignCalculator.signForChartC(-190));
		assertEquals(10, SignCalculator.signForChartD(-190));
		assertEquals(9, SignCalculator.signForChartE(-190));
		assertEquals(8, SignCalculator.signForChartF(-190));
		assertEquals(9, SignCalculator.signForChartG(-190));
		assertEquals(10, SignCalculator.signForChartH(-190));
		assertEquals(5, SignCalculator.signForChartI(-190));
		assertEquals(8, SignCalculator.signForChartJ(-190));
		assertEquals(9, SignCalculator.signForChartK(-190));
	}
}

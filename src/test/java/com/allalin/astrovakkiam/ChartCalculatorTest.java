package com.allalin.astrovakkiam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ChartCalculatorTest {

	TimeZone saved;

	@Before
	public void utc() {
		saved = TimeZone.getDefault();
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
	}

	@After
	public void restore() {
		TimeZone.setDefault(saved);
	}

	static ChartData chart(String when, String lat, String lon, String zone) {
		return ChartCalculator.compute("x", DateHelper.parseDateTime(when), "p", lat, lon, zone);
	}

	@Test
	public void sunAndAyanamsaAtJ2000() {
		// Meeus: L0 280.4665, M 357.529, C -0.0843, so the true Sun is 280.382; Lahiri 23.8571
		ChartData c = chart("01/01/2000 12:00:00", "0", "0", "0");
		assertEquals(23.857, c.ayanamsa, 0.01);
		assertEquals(256.525, c.longitude1, 0.05);
	}

	@Test
	public void marsRetrogradeAtItsOpposition() {
		// Mars was at opposition on 13 Oct 2020 (23 h UT), moving back from 9 Sep to 13 Nov. The
		// Sun entered Kanya on 16 Sep at 19:08 IST, after sunset, so Purattasi 1 was 17 Sep.
		ChartData c = chart("13/10/2020 12:00:00", "13.0827", "80.2707", "5.5");
		assertTrue(c.longitude3 < 0);
		assertEquals(180, Math.abs(ChartCalculator.diff(-c.longitude3, c.longitude1)), 1.5);
		assertEquals(ChartCalculator.PLANET_SHORT_NAMES[3], c.retrogradePlanets);
		assertEquals(6, c.tamilDate.month);
		assertEquals(27, c.tamilDate.day);
	}

	@Test
	public void bhavasEndHalfwayToTheNextMadhya() {
		// retrograde Saturn, in the 12th sign from lagna, lies past the 12th bhava's end
		ChartData c = chart("15/07/2020 18:00:00", "13.0827", "80.2707", "5.5");
		String[] s = ChartCalculator.PLANET_SHORT_NAMES;
		assertEquals(s[7] + "-1, " + s[8] + "-6, " + s[9] + "-12", c.bhavaChanges);
	}

	@Test
	public void chennaiOnThai12() {
		// 25 Jan 2021, a Monday; Thai began on 14 Jan, in Sarvari (34th year: Prabhava 1987)
		ChartData c = chart("25/01/2021 12:00:00", "13.0827", "80.2707", "5.5");
		assertEquals(2, c.weekday);
		assertEquals(10, c.tamilDate.month);
		assertEquals(12, c.tamilDate.day);
		assertEquals(34, c.tamilDate.year);
		ChartData r = ChartCalculator.compute("x", new Date(c.sunrise), "p", "13.0827", "80.2707", "5.5");
		assertEquals(0, ChartCalculator.diff(r.longitude0, r.longitude1), 2);
		int lord = ZodiacMath.getDasaLord(ZodiacMath.starIndex(c.longitude2));
		assertTrue(c.dasaOrder.startsWith(lord + "/"));
		assertEquals(c.dasaBalance, ZodiacMath.formatBalance(ZodiacMath.getDasaBalance(c.longitude2)));
		double run = ZodiacMath.getDasaYears(lord) - ZodiacMath.getDasaBalance(c.longitude2);
		assertEquals(run * 365.25, (c.birthTime - c.dasaStart) / 86400000.0, 3);
	}
}

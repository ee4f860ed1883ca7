package com.allalin.astrovakkiam;

/**
 * The chart rules. Every rule takes the absolute value of a longitude first, since a retrograde
 * planet is stored negative. Planets are numbered 1 Sun .. 9 Ketu.
 */
public class ZodiacMath {

	// Vimshottari lords in order, from Ashwini's (Ketu)
	static final int[] DASA_ORDER = { 9, 6, 1, 2, 3, 8, 5, 7, 4 };
	// dasa years of planets 1..9
	static final int[] DASA_YEARS = { 6, 10, 7, 17, 16, 20, 19, 18, 7 };
	// lords of Aries..Pisces
	static final int[] SIGN_LORDS = { 3, 6, 4, 2, 1, 4, 6, 3, 5, 7, 7, 5 };

	/** Sign 0..11. */
	public static int getSignIndex(double lon) {
		return (int) (Math.abs(lon) / 30);
	}

	/** Star 0..26, each 13°20'. */
	public static int starIndex(double lon) {
		return (int) (Math.abs(lon) * 3 / 40);
	}

	/** Pada 1..4 within the star, each 3°20'. */
	public static int padham(double lon) {
		return (int) (Math.abs(lon) * 3 / 10) % 4 + 1;
	}

	/** Dasa lord 1..9 of a star 0..26. */
	public static int getDasaLord(int star) {
		return DASA_ORDER[star % 9];
	}

	public static int getDasaYears(int planet) {
		return DASA_YEARS[planet - 1];
	}

	public static long getDasaDays(int planet) {
		return getDasaYears(planet) * 365L;
	}

	/** The nine lords from lord on, in Vimshottari order, as "p/p/../p". */
	public static String subPeriodOrder(int lord) {
		int k = 0;
		while (DASA_ORDER[k] != lord)
			k++;
		String s = "" + lord;
		for (int i = 1; i < 9; i++)
			s += "/" + DASA_ORDER[(k + i) % 9];
		return s;
	}

	/** Years of the birth dasa still to run: the part of the Moon's star not yet run. */
	public static double getDasaBalance(double moon) {
		double star = Math.abs(moon) * 3 / 40;
		return getDasaYears(getDasaLord((int) star)) * (1 - (star - (int) star));
	}

	/** Years as "y/m/d" (12 months of 30 days). */
	public static String formatBalance(double years) {
		int y = (int) years;
		double m = (years - y) * 12;
		int d = (int) ((m - (int) m) * 30);
		return y + "/" + (int) m + "/" + d;
	}

	/** degrees:minutes:seconds. */
	public static String degreeText(double value) {
		long s = (long) (Math.abs(value) * 3600);
		return String.format("%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
	}

	/** The degree within the sign as degrees:minutes:seconds. */
	public static String formatPosition(double lon) {
		return degreeText(Math.abs(lon) % 30);
	}

	/** Planet number of the sign's lord. */
	public static int signLord(double lon) {
		return SIGN_LORDS[getSignIndex(lon)];
	}

	/** KP sub lord 1..9: the star divided in Vimshottari proportions from its lord. */
	public static int getSubLordIndex(double lon) {
		double star = Math.abs(lon) * 3 / 40;
		double years = (star - (int) star) * 120;
		int k = (int) star % 9;
		while (years >= DASA_YEARS[DASA_ORDER[k] - 1]) {
			years -= DASA_YEARS[DASA_ORDER[k] - 1];
			k = (k + 1) % 9;
		}
		return DASA_ORDER[k];
	}
}

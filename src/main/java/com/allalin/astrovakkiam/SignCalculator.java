package com.allalin.astrovakkiam;

/**
 * The divisional (varga) signs of the charts tab, each 0..11. Aries (0) counts as an odd sign.
 */
public class SignCalculator {

	private static int sign(double lon) {
		return ZodiacMath.getSignIndex(lon);
	}

	// degrees within the sign
	private static double deg(double lon) {
		return Math.abs(lon) % 30;
	}

	/** D1 counted from the Sun's sign. */
	public static int signForChartB1(double lon, int sunSign) {
		return (sign(lon) - sunSign + 12) % 12;
	}

	/** D2 hora: odd signs Leo then Cancer, even signs Cancer then Leo. */
	public static int signForChartC(double lon) {
		boolean firstHalf = deg(lon) < 15;
		return (sign(lon) % 2 == 0) == firstHalf ? 4 : 3;
	}

	/** D3 drekkana: the sign, its 5th, its 9th. */
	public static int signForChartD(double lon) {
		return (sign(lon) + 4 * (int) (deg(lon) / 10)) % 12;
	}

	/** D4 chaturthamsa: the sign, its 4th, 7th, 10th. */
	public static int signForChartE(double lon) {
		return (sign(lon) + 3 * (int) (deg(lon) / 7.5)) % 12;
	}

	/** D7 saptamsa: odd signs from the sign, even signs from its 7th. */
	public static int signForChartF(double lon) {
		int s = sign(lon);
		return (s + (s % 2) * 6 + (int) (deg(lon) * 7 / 30)) % 12;
	}

	/** D10 dasamsa: odd signs from the sign, even signs from its 9th. */
	public static int signForChartG(double lon) {
		int s = sign(lon);
		return (s + (s % 2) * 8 + (int) (deg(lon) / 3)) % 12;
	}

	/** D12 dwadasamsa: from the sign itself. */
	public static int signForChartH(double lon) {
		return (sign(lon) + (int) (deg(lon) / 2.5)) % 12;
	}

	/** D16 shodasamsa: movable signs from Aries, fixed from Leo, dual from Sagittarius. */
	public static int signForChartI(double lon) {
		return (sign(lon) % 3 * 4 + (int) (deg(lon) * 16 / 30)) % 12;
	}

	/** D30 trimsamsa: Mars, Saturn, Jupiter, Mercury, Venus parts (reversed in even signs). */
	public static int signForChartJ(double lon) {
		double d = deg(lon);
		if (sign(lon) % 2 == 0)
			return d < 5 ? 0 : d < 10 ? 10 : d < 18 ? 8 : d < 25 ? 2 : 6;
		return d < 5 ? 1 : d < 12 ? 5 : d < 20 ? 11 : d < 25 ? 9 : 7;
	}

	/** D9 navamsa. */
	public static int signForChartK(double lon) {
		return (int) (Math.abs(lon) * 9 / 30) % 12;
	}
}

package com.allalin.astrovakkiam;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Turns typed birth details into a filled ChartData. Every epoch-ms value here is the local wall
 * clock at the place expressed in the JVM default zone (as DateHelper.parseDateTime and SunTimes
 * give it); the astronomical instant is those wall-clock fields minus the zone hours (UT).
 * Positions come from the low-precision orbital elements of P. Schlyter (a few arc-minutes).
 */
public class ChartCalculator {

	static final double RAD = Math.PI / 180.0;
	static final long DAY = 86400000L;
	// R.array.planets_short 1 Sun .. 9 Ketu, for the texts that the screens show as they are
	static final String[] PLANET_SHORT_NAMES = {"", "சூரி", "சந்", "செவ்", "புத", "குரு", "சுக்", "சனி", "ராகு", "கேது"};

	// N, dN, i, di, w, dw, a, e, de, M, dM per day from 2000 Jan 0.0 UT, for Mars, Mercury,
	// Jupiter, Venus, Saturn (planet numbers 3 to 7)
	static final double[][] ELEMENTS = {
		{49.5574, 2.11081E-5, 1.8497, -1.78E-8, 286.5016, 2.92961E-5, 1.523688, 0.093405, 2.516E-9, 18.6021, 0.5240207766},
		{48.3313, 3.24587E-5, 7.0047, 5.00E-8, 29.1241, 1.01444E-5, 0.387098, 0.205635, 5.59E-10, 168.6562, 4.0923344368},
		{100.4542, 2.76854E-5, 1.3030, -1.557E-7, 273.8777, 1.64505E-5, 5.20256, 0.048498, 4.469E-9, 19.8950, 0.0830853001},
		{76.6799, 2.46590E-5, 3.3946, 2.75E-8, 54.8910, 1.38374E-5, 0.723330, 0.006773, -1.302E-9, 48.0052, 1.6021302244},
		{113.6634, 2.38980E-5, 2.4886, -1.081E-7, 339.3939, 2.97661E-5, 9.55475, 0.055546, -9.499E-9, 316.9670, 0.0334442282}};

	static double sin(double deg) {
		return Math.sin(deg * RAD);
	}

	static double norm(double deg) {
		deg = deg % 360.0;
		return deg < 0 ? deg + 360.0 : deg;
	}

	/** Signed difference a - b folded into -180..180. */
	static double diff(double a, double b) {
		return norm(a - b + 180.0) - 180.0;
	}

	/** Days from 2000 Jan 0.0 UT of a wall-clock time at a place zone hours east. */
	static double days(long wall, double zone) {
		return (wall + TimeZone.getDefault().getOffset(wall)) / (double) DAY - zone / 24.0 - 10956.0;
	}

	/** Lahiri ayanamsa: 23.857092 degrees at J2000.0, moving with the general precession. */
	static double ayanamsa(double d) {
		double t = (d - 1.5) / 36525.0;
		return 23.857092 + 1.396971 * t + 0.0003086 * t * t;
	}

	/** Ecliptic rectangular position of an orbit, ecliptic and equinox of date. */
	static double[] orbit(double n, double i, double w, double a, double e, double m) {
		m = norm(m) * RAD;
		double ea = m;
		for (int k = 0; k < 10; k++)
			ea -= (ea - e * Math.sin(ea) - m) / (1 - e * Math.cos(ea));
		double xv = a * (Math.cos(ea) - e), yv = a * Math.sqrt(1 - e * e) * Math.sin(ea);
		double r = Math.hypot(xv, yv), u = Math.atan2(yv, xv) + w * RAD;
		n *= RAD;
		i *= RAD;
		return new double[] {r * (Math.cos(n) * Math.cos(u) - Math.sin(n) * Math.sin(u) * Math.cos(i)),
				r * (Math.sin(n) * Math.cos(u) + Math.cos(n) * Math.sin(u) * Math.cos(i))};
	}

	/** Tropical geocentric longitude of body 1 Sun, 2 Moon, 3..7 Mars..Saturn, 8 mean node. */
	static double tropical(int body, double d) {
		double ws = 282.9404 + 4.70935E-5 * d, ms = 356.0470 + 0.9856002585 * d;
		double[] s = orbit(0, 0, ws, 1, 0.016709 - 1.151E-9 * d, ms);
		double nm = 125.1228 - 0.0529538083 * d;
		if (body == 1)
			return norm(Math.atan2(s[1], s[0]) / RAD);
		if (body == 8)
			return norm(nm);
		if (body == 2) {
			double wm = 318.0634 + 0.1643573223 * d, mm = 115.3654 + 13.0649929509 * d;
			double[] p = orbit(nm, 5.1454, wm, 60.2666, 0.0549, mm);
			double lm = nm + wm + mm, dd = lm - ws - ms, f = lm - nm;
			return norm(Math.atan2(p[1], p[0]) / RAD - 1.274 * sin(mm - 2 * dd) + 0.658 * sin(2 * dd)
					- 0.186 * sin(ms) - 0.059 * sin(2 * mm - 2 * dd) - 0.057 * sin(mm - 2 * dd + ms)
					+ 0.053 * sin(mm + 2 * dd) + 0.046 * sin(2 * dd - ms) + 0.041 * sin(mm - ms)
					- 0.035 * sin(dd) - 0.031 * sin(mm + ms) - 0.015 * sin(2 * f - 2 * dd) + 0.011 * sin(mm - 4 * dd));
		}
		double[] q = ELEMENTS[body - 3];
		double[] p = orbit(q[0] + q[1] * d, q[2] + q[3] * d, q[4] + q[5] * d, q[6], q[7] + q[8] * d, q[9] + q[10] * d);
		double mj = ELEMENTS[2][9] + ELEMENTS[2][10] * d, mt = ELEMENTS[4][9] + ELEMENTS[4][10] * d, dl = 0;
		if (body == 5)
			dl = -0.332 * sin(2 * mj - 5 * mt - 67.6) - 0.056 * sin(2 * mj - 2 * mt + 21) + 0.042 * sin(3 * mj - 5 * mt + 21)
					- 0.036 * sin(mj - 2 * mt) + 0.022 * Math.cos((mj - mt) * RAD) + 0.023 * sin(2 * mj - 3 * mt + 52)
					- 0.016 * sin(mj - 5 * mt - 69);
		if (body == 7)
			dl = 0.812 * sin(2 * mj - 5 * mt - 67.6) - 0.229 * Math.cos((2 * mj - 4 * mt - 2) * RAD)
					+ 0.119 * sin(mj - 2 * mt - 3) + 0.046 * sin(2 * mj - 6 * mt - 69) + 0.014 * sin(mj - 3 * mt + 32);
		double c = Math.cos(dl * RAD), sn = Math.sin(dl * RAD);
		return norm(Math.atan2(p[0] * sn + p[1] * c + s[1], p[0] * c - p[1] * sn + s[0]) / RAD);
	}

	/** Tropical ascendant and MC from local sidereal time, latitude and obliquity. */
	static double[] angles(double d, double lat, double lon) {
		double t = (280.46061837 + 360.98564736629 * (d - 1.5) + lon) * RAD, e = (23.4393 - 3.563E-7 * d) * RAD;
		return new double[] {
				norm(Math.atan2(Math.cos(t), -(Math.sin(t) * Math.cos(e) + Math.tan(lat * RAD) * Math.sin(e))) / RAD),
				norm(Math.atan2(Math.sin(t), Math.cos(t) * Math.cos(e)) / RAD)};
	}

	public static ChartData compute(String name, Date birth, String place, String latitude, String longitude, String zone) {
		double lat = Double.parseDouble(latitude), lon = Double.parseDouble(longitude), tz = Double.parseDouble(zone);
		ChartData c = new ChartData();
		c.name = name;
		c.detail1 = place;
		c.detail2 = latitude;
		c.detail3 = longitude;
		c.detail4 = zone;
		c.birthTime = birth.getTime();
		double d = days(c.birthTime, tz), ayan = ayanamsa(d);
		c.ayanamsa = ayan;

		double[] l = new double[11];
		for (int p = 1; p <= 8; p++) {
			l[p] = norm(tropical(p, d) - ayan);
			if (p >= 3 && p <= 7 && diff(tropical(p, d + 0.5), tropical(p, d - 0.5)) < 0) {
				l[p] = -l[p];
				c.retrogradePlanets += " " + PLANET_SHORT_NAMES[p];
			}
		}
		c.retrogradePlanets = c.retrogradePlanets.trim().replace(" ", ", ");
		l[9] = norm(l[8] + 180.0);

		// Sripati: the quadrants from lagna to IC and from IC to the descendant, each trisected
		double[] a = angles(d, lat, lon), b = new double[12];
		double s1 = norm(a[1] + 180.0 - a[0]) / 3.0, s2 = 60.0 - s1;
		for (int h = 0; h < 12; h++)
			b[h] = norm((h / 3 % 2 == 0 ? a[0] + h % 3 * s1 : a[1] + 180.0 + h % 3 * s2) + 180.0 * (h / 6) - ayan);
		l[0] = b[0];

		// Bhava changes as detailscr writes them: house i+1 ends halfway from its madhya to the
		// next, and a planet whose bhava is not its sign's house from lagna is listed
		double[] bhavaEnds = new double[13];
		for (int i = 0; i < 13; i++)
			bhavaEnds[i] = norm(b[i % 12] + norm(b[(i + 1) % 12] - b[i % 12]) / 2.0);
		for (int p = 1; p < 10; p++) {
			double x = Math.abs(l[p]);
			int house = 0, sign = (ZodiacMath.getSignIndex(x) - ZodiacMath.getSignIndex(l[0]) + 12) % 12 + 1;
			for (int j = 0; j < 12 && house == 0; j++)
				if (bhavaEnds[j] < bhavaEnds[j + 1] ? bhavaEnds[j] < x && x <= bhavaEnds[j + 1] : x > bhavaEnds[j] || x <= bhavaEnds[j + 1])
					house = (j + 1) % 12 + 1;
			if (house != sign)
				c.bhavaChanges += " " + PLANET_SHORT_NAMES[p] + "-" + house;
		}
		c.bhavaChanges = c.bhavaChanges.trim().replace(" ", ", ");

		SunTimes st = new SunTimes();
		st.calculateTimes(new Date(c.birthTime), lat * 3600.0, lon * 3600.0, tz * 3600.0, 1);
		st.calculateTimes(new Date(c.birthTime), lat * 3600.0, lon * 3600.0, tz * 3600.0, 0);
		c.sunrise = st.sunriseMillis;
		c.sunset = st.sunsetMillis;
		DateHelper dh = new DateHelper();
		dh.setTimeInMillis(c.sunrise);
		String rise = dh.formatTime(true);
		dh.setTimeInMillis(c.sunset);
		c.suryaDetails = rise + "/" + dh.formatTime(true);

		Calendar cal = Calendar.getInstance();
		cal.setTime(birth);
		c.weekday = cal.get(Calendar.DAY_OF_WEEK);

		// Mandhi: lagna at the start of Gulika's eighth, the (8 - weekday)th of the day or the
		// ((10 - weekday) % 7 + 1)th of the night; before sunrise it is the previous day's night
		int w = c.weekday, part = 8 - w;
		long start = c.sunrise, span = c.sunset - c.sunrise;
		if (c.birthTime < c.sunrise || c.birthTime >= c.sunset) {
			start = c.sunset;
			if (c.birthTime < c.sunrise) {
				w = w == 1 ? 7 : w - 1;
				start -= DAY;
			}
			part = (10 - w) % 7 + 1;
			span = DAY - span;
		}
		l[10] = norm(angles(days(start + (part - 1) * span / 8, tz), lat, lon)[0] - ayan);

		// Tamil date: the month is the Sun's sign at the day's sunset; its day 1 is the first day
		// at whose sunset the Sun is in that sign, counting local dates
		double ds = days(c.sunset, tz), di = ds;
		int sign = (int) (norm(tropical(1, ds) - ayanamsa(ds)) / 30.0);
		for (int k = 0; k < 4; k++)
			di -= diff(tropical(1, di) - ayanamsa(di), sign * 30) / 0.9856;
		di += tz / 24.0;
		ds += tz / 24.0;
		double first = Math.floor(di) + (di - Math.floor(di) > ds - Math.floor(ds) ? 1 : 0);
		c.tamilDate.month = sign + 1;
		c.tamilDate.day = (int) (Math.floor(d + tz / 24.0) - first) + 1;
		int year = cal.get(Calendar.YEAR);
		if (cal.get(Calendar.MONTH) < Calendar.MAY && sign > 7)
			year--;
		c.tamilDate.year = ((year - 1987) % 60 + 60) % 60 + 1;

		// Dasa, by the recipe of detailscr and MatchMDetail: birth plus the balance, less the
		// full years of the birth dasa lord
		int lord = ZodiacMath.getDasaLord(ZodiacMath.starIndex(l[2]));
		c.dasaBalance = ZodiacMath.formatBalance(ZodiacMath.getDasaBalance(l[2]));
		c.dasaOrder = ZodiacMath.subPeriodOrder(lord);
		String[] bal = c.dasaBalance.split("/");
		dh.setTimeInMillis(c.birthTime);
		dh.addDays(Integer.valueOf(bal[2]));
		dh.addMonths(Integer.valueOf(bal[1]));
		dh.addYears(Integer.valueOf(bal[0]));
		dh.addYears(-ZodiacMath.getDasaYears(lord));
		c.dasaStart = dh.getTimeMillis();

		c.longitude0 = l[0]; c.longitude1 = l[1]; c.longitude2 = l[2]; c.longitude3 = l[3];
		c.longitude4 = l[4]; c.longitude5 = l[5]; c.longitude6 = l[6]; c.longitude7 = l[7];
		c.longitude8 = l[8]; c.longitude9 = l[9]; c.longitude10 = l[10];
		c.bhava1 = b[0]; c.bhava2 = b[1]; c.bhava3 = b[2]; c.bhava4 = b[3]; c.bhava5 = b[4]; c.bhava6 = b[5];
		c.bhava7 = b[6]; c.bhava8 = b[7]; c.bhava9 = b[8]; c.bhava10 = b[9]; c.bhava11 = b[10]; c.bhava12 = b[11];
		return c;
	}
}

package com.allalin.astrovakkiam;

/**
 * One computed chart. Longitudes are sidereal degrees; a retrograde planet is stored negative.
 */
public class ChartData {
	// 0 lagna, 1 Sun, 2 Moon, 3 Mars, 4 Mercury, 5 Jupiter, 6 Venus, 7 Saturn, 8 Rahu, 9 Ketu, 10 Mandhi
	public double longitude0, longitude1, longitude2, longitude3, longitude4, longitude5;
	public double longitude6, longitude7, longitude8, longitude9, longitude10;
	// bhava madhya of houses 1..12
	public double bhava1, bhava2, bhava3, bhava4, bhava5, bhava6;
	public double bhava7, bhava8, bhava9, bhava10, bhava11, bhava12;
	public long birthTime, sunrise, sunset, dasaStart;
	// 1 Sunday .. 7 Saturday
	public int weekday;
	public double ayanamsa;
	public TamilDate tamilDate = new TamilDate();
	public String name = "";
	// place, latitude, longitude, time zone, time correction, as typed
	public String detail1 = "", detail2 = "", detail3 = "", detail4 = "", detail5 = "";
	public String suryaDetails = "";
	public String retrogradePlanets = "";
	public String bhavaChanges = "";
	public String dasaBalance = "";
	public String dasaOrder = "";

	/** Tamil solar date: year 1..60 in the cycle, month 1..12 from Chithirai, day from 1. */
	public static class TamilDate {
		public int year, month, day;
	}
}

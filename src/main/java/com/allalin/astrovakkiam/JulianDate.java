package com.allalin.astrovakkiam;

import java.util.Date;

/**
 * One (civil) day represented as a number.  For instance, Noon on 1 January 4713 B.C. is julian day 0.
 */
class JulianDate implements Cloneable, Comparable {
	
	private long julianDay;
	
	/**
	 * Days in each month (non-leap)
	 */
	private static final int DAYS_IN_MONTH[] = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
	
	/**
	 * Days in each month (leap)
	 */
	private static final int DAYS_IN_MONTH_LEAP[] = {31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
	
	/**
	 * Get the julian date for today (epoch)
	 */
	protected JulianDate()
	{
		//number of epochs finds the number of days passed since January 1, 1970, using long division.
		//Julian Day 2440588 is January 1, 1970.
		julianDay = (long) Math.floor(new Date().getTime() / (24*3600*1000)) + 2440588;
	}
	
	/**
	 * Get the julian day number from a calendar date
	 * @param month The month (Jan is 1, Feb is 2, etc)
	 * @param day The day of the month.
	 * @param year The year
	 */
	protected JulianDate(int month, int day, int year)
	{
		// Only the month range and day bounds are checked; the leap rule below is the plain
		// every-fourth-year rule.
		if(month < 1 || month > 12) {
			throw new IllegalArgumentException("Error");
		}
		if(day < 0) {
			throw new IllegalArgumentException("Error " + day);
		}
		if(year % 4 == 0)
		{
			if(day > DAYS_IN_MONTH_LEAP[month-1]) {
				throw new IllegalArgumentException("Error " + day + " Error " + month);
			}
		}
		else
		{
			if(day > DAYS_IN_MONTH[month-1]) {
				throw new IllegalArgumentException("Error " + day + " Error " + month);
			}
		}
		
		// Integer division makes a equal to 1 for January and February and 0 otherwise, so the
		// year starts in March; for example month 1 gives a = 1 and m = 10.
		int a = (int) Math.floor((14-month)/12);
		int y = year+4800-a;
		int m = month + 12*a - 3;
		// The month term counts the days before month m from March; for example m = 10 gives
		// (153*10 + 2)/5 = 306.
		// The century terms make it the Gregorian calendar's count, as the epoch-based constructor.
		this.julianDay = day + (long) Math.floor(((153*m + 2)/5)) + 365*y + (long) Math.floor(y/4) - y/100 + y/400 - 32045;
	}
	
	/**
	 * Constructor
	 * @param julianDay The julian day number, not negative
	 */
	protected JulianDate(long julianDay)
	{
		if(julianDay < 0)
		{
			throw new IllegalArgumentException("Error");
		}
		this.julianDay = julianDay;
	}
	
	/**
	 * Get the Julian Day number
	 */
	protected long getJulianDay()
	{
		return julianDay;
	}
	
	/**
	 * Get the day of the week.  The week begins on Sunday (index 0).
	 * 0 = sunday, 6 = saturday.
	 * @return  The index of the day of the week
	 */
	protected int getWeekday()
	{
		//julian day 0 are Monday (Index 1)
		int temp = (int) (julianDay % 7) + 1;
		if(temp == 7)
			temp = 0;
		return temp;
	}

	@Override
	public Object clone()
	{
		return new JulianDate(julianDay);
	}
	
	@Override
	public int compareTo(Object another) {
		try {
			// The difference is cast to int, which is exact only while the two day numbers lie
			// within the int range of each other.
			return (int) (julianDay - ((JulianDate) another).getJulianDay());
		} catch(ClassCastException cce) {
			// Rethrows with the original message when the argument is not a JulianDate.
			throw new ClassCastException(cce.toString());
		}
	}
	
}

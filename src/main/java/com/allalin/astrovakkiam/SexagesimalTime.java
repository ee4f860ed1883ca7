/*
 * Mutable time or angle split into degrees, minutes, seconds and subseconds, with a separate sign
 * flag. add returns a new sum with one carry per unit, and isLaterThan compares only minutes and
 * seconds.
 */
package com.allalin.astrovakkiam;

public class SexagesimalTime {

	public int degrees;
	public int minutes;
	public int seconds;
	public boolean negative;
	public int subseconds;

	SexagesimalTime()
	{
		degrees = 0;
		minutes = 0;
		seconds = 0;
		subseconds = 0;
	}

	SexagesimalTime(int d, int m, int s, int ss)
	{
		degrees = d;
		minutes = m;
		seconds = s;
		subseconds = ss;
	}

	public boolean isLaterThan(SexagesimalTime time)
	{
		// Degrees, subseconds and negative are ignored, so 1 degree 0 minutes 5 seconds is not
		// later than 0 degrees 0 minutes 10 seconds (5 against 10).
		long t1 = minutes * 60 + seconds;
		long t2 = time.minutes * 60 + time.seconds;

		return t1 > t2;
	}

	public SexagesimalTime add(SexagesimalTime t)
	{
		SexagesimalTime result = new SexagesimalTime(0, 0, 0, 0);
		result.subseconds = subseconds + t.subseconds;
		result.seconds = seconds + t.seconds;
		result.minutes = minutes + t.minutes;
		result.degrees = degrees + t.degrees;

		//fix any out-of-range
		if(result.subseconds >= 60)
		{
			// Each unit carries at most once: 45 plus 50 subseconds gives 35 and one extra second.
			result.subseconds = result.subseconds - 60;
			result.seconds++;
		}
		if(result.seconds >= 60)
		{
			result.minutes++;
			result.seconds = result.seconds - 60;
		}
		if(result.minutes >= 60)
		{
			result.degrees++;
			result.minutes = result.minutes - 60;
		}
		return result;
	}
}

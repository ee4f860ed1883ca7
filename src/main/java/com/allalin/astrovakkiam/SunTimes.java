/*
 * Computes a sunrise or sunset instant for one date and place. calculateTimes reduces the given
 * Date to midnight and turns the date into a day count from J2000.0 with julianDay. It passes that
 * count, with latitude and longitude divided by 3600, to computeEventTime, which refines the
 * event's universal time in degrees until it settles. The result becomes hours, is shifted by the
 * zone offset, wrapped into 0 to 24 and added to midnight. sunEvent 1 selects sunrise, both for
 * the hour-angle sign and for which fields get the result.
 */
package com.allalin.astrovakkiam;

import java.util.Calendar;
import java.util.Date;

public class SunTimes{
	


	 final double PI = 3.14159265358979;
	  final double TWO_PI = 6.28318530717958;
	  final double RAD_TO_DEG = 57.2957795130823;
	  final double DEG_TO_RAD = 0.0174532925199433;
	/**
	 * calculateTimes sets this to a copy of the result, so sunrise and sunset stay apart even when
	 * the caller passes one Date object for both.
	 */
	public Date sunrise ;  /////// Date Time in #millisecond since January 1, 1970 GMT
    public Date sunset ;   //////// Date Time in #millisecond since January 1, 1970 GMT
    /**
     * Stays 0 until calculateTimes runs for this event.
     */
    public long sunriseMillis ;  /////// sunrise time in #millisecond since January 1, 1970 GMT
    public long sunsetMillis ;   //////// sunset time in #millisecond since January 1, 1970 GMT
   

    // constructor
    SunTimes() {
        sunrise = new Date();
        sunriseMillis = 0;
        sunsetMillis = 0;
    }

    private double sinDeg(double deg)
    {
      return Math.sin(deg * DEG_TO_RAD);
    }

    // days relative to J2000.0; tz is not used
    private double julianDay(int year , int month , int day , int hours , int minutes
                      , int seconds , int tz)
    {
      double dateCode = year * 10000 + month * 100 + day;
      // January and February count as months 13 and 14 of the previous year, so 2000-01-01 enters
      // the formula as 1999, month 13.
      if (month <= 2)
      {
        month += 12;
        year--;
      }

      // The year terms use integer division. For 1999, month 13, day 1: 4 - 19 + 499 + (729635 -
      // 730548.5) + 428 + 1 = -0.5, which is midnight before J2000.0.
      return year / 400 - year / 100 + year / 4
          + (year * 365 - 730548.5)
          + (int) (30.6001 * (month + 1))
          + day
          + (hours + minutes / 60 + seconds / 3600) / 24;
    }

    private double cosDeg(double deg)
    {
      return  Math.cos(deg * DEG_TO_RAD);
    }

    private double normalizeDegrees(double deg)
    {
      // Subtracts whole turns truncated toward zero, so the sign is kept: 370 gives 10 and -370
      // gives -10.
      return deg - (int) (deg / 360.0) * 360;
    }

    private double asinDeg(double deg)
    {
      // Takes a sine value from -1 to 1 and returns its angle in degrees through atan(x / sqrt(1 -
      // x²)).
      return RAD_TO_DEG * Math.atan(deg / Math.sqrt(-deg * deg + 1));
    }

    private double acosDeg(double deg)
    {
      // Computes 90° minus the arcsine, because 2·atan(1) is π/2. The result lies between 0 and
      // 180 degrees.
      return RAD_TO_DEG * (Math.atan(-deg / Math.sqrt(-deg * deg + 1)) + 2 * Math.atan(1));
    }
////// mainMethod for sunrise and sunSet.
    // sunEvent = 1 -> Sunrise, otherwise sunset
    public double computeEventTime(double dayInJulianTime
    		,double latitude
    		,double longitude
    		,int sunEvent)
    {
    	System.out.println("Inside Sunrise"+ dayInJulianTime+" lat&lon="+latitude+":"+longitude);
    	// UTold starts at 0 and UTnew at 180, so the loop test passes on the first pass. UT is in
    	// degrees, and 360 is one day.
    	double UTold = 0.0;
        double UTnew = 180.0;
        
        double sinAltitude = Math.sin(0.0 * DEG_TO_RAD);
        double sin_latitude = sinDeg(latitude);
        double cos_latitude = cosDeg(latitude);
        double hourAngleSign = (sunEvent == 1 ? 1.0 : -1.0);
    	// Stops once two estimates differ by 0.1° or less, which is about 24 seconds of time.
    	while (Math.abs(UTnew - UTold) > 0.1)
    	{
	        // Adds the UT estimate as a fraction of a day, so each pass evaluates the sun at the
	        // current guess.
	        double daysAtGuess = UTold/360.0 + dayInJulianTime;
	        double T = daysAtGuess/ 36525.0;
	        System.out.println("utold="+UTold+" T="+T+" days="+daysAtGuess+" Days/36525 = "+(daysAtGuess/ 36525.0));
	        // Mean longitude L, mean anomaly G, ecliptic longitude lambda, equation of time E in
	        // degrees, and obliquity, each in terms of centuries T.
	        double L = normalizeDegrees(280.46 + (36000.77 * T));
	        double G = 357.528 + (35999.05 * T);
	       
	        double lambda = L + 1.915 * sinDeg(G)  ;
	        lambda = lambda +(0.02 * sinDeg(2* G));
	        double E = -1.915 * sinDeg(G) - 0.02 * sinDeg(2 * G) + 2.466 * sinDeg(2 * lambda) - 0.053 * sinDeg(4 * lambda);
	        double obl = 23.4393 - 0.13 * T;
	        double UT = UTold;
	        
	        
	        double gha = UT - 180 + E;
	        double declination = asinDeg(sinDeg(obl) * sinDeg(lambda));
	        
	        // Cosine of the hour angle at which the sun's altitude has sine sinAltitude, from
	        // declination and latitude.
	        double c = (sinAltitude - sinDeg(declination) * sin_latitude) / (cosDeg(declination) * cos_latitude);
	         System.out.println("*********************");
	         System.out.println(0.0);
	         System.out.println(sinAltitude);
	         System.out.println(sin_latitude);
	         System.out.println(cos_latitude);
	         System.out.println(sinDeg(declination));
	         System.out.println(cosDeg(declination));
	         System.out.println("**********************");
	         
	        double act = acosDeg(c);
	        
	        // Out of range means the altitude is never reached that day. act is pinned to 0 or 180
	        // in place of acosDeg's result.
	        if ( c > 1) {
	        	act = 0;
	        }
	        if ( c < -1) {
	        	act = 180;
	        }
	        
	        // For a sunrise, hourAngleSign is +1 and the hour angle is subtracted. For a sunset it is
	        // -1 and the hour angle is added.
	        UTnew = normalizeDegrees(UT - (gha + longitude + hourAngleSign * act));
	          
	        System.out.println("==================================");
	        System.out.println("T="+T);
	        System.out.println("L="+L);
	        System.out.println("G="+G);
	        System.out.println("lambda="+lambda);
	        System.out.println("E="+E);
	        System.out.println("Obl="+obl);
	        System.out.println("gha="+gha);
	        System.out.println("Delta="+declination);
	        System.out.println("C="+c);
	        System.out.println("Act="+act);
	        
	        
	        System.out.println("UTnew ="+UTnew);
	        System.out.println("---------------------------------");
	        // UTold takes the new estimate, UTnew keeps the previous one for the convergence test
	        UTold = UTnew;
	        UTnew = UT;
    	}
         return UTold;
    }


    public void calculateTimes( Date mydate
    							, double latitude
    							, double longitude
    							, double eastTime
    							, int sunEvent)
    {
    	Calendar mCalendar = Calendar.getInstance();
    	mCalendar.setTime(mydate);
    	int day = mCalendar.get(Calendar.DAY_OF_MONTH);
        int month = mCalendar.get(Calendar.MONTH); // January is 0
        int year = mCalendar.get(Calendar.YEAR);
        // Gives midnight in the default time zone. The millisecond field is kept from mydate.
        mCalendar.set(year, month, day, 0, 0, 0);
        long today = mCalendar.getTimeInMillis();
        // Calendar months are zero-based, so 1 is added here.
        double txtdj2000 = julianDay(year,month + 1,day,0,0,0,1);
        System.out.println("Txtdj2000="+txtdj2000);
        
        // Example: latitude 36000 gives 10.0, and eastTime 19800 gives 5.5 hours of offset.
        double latitudeDeg = latitude / 3600.0;
        double longitudeDeg = longitude / 3600.0;
        double zoneHours = eastTime / 3600.0;

        double  sunTimeInDays = computeEventTime(txtdj2000, latitudeDeg,longitudeDeg, sunEvent);

        // 15 degrees of UT is one hour, so 90° plus a 5.5-hour offset gives 11.5.
        double hour = sunTimeInDays / 15.0 + zoneHours;
        // Wraps only once, which is enough because hour stays within one day of the range.
        if (hour < 0)       //// adjust 0 hours to +ve value
            hour += 24;
        if (hour >= 24)     //// adjust 24 hours to -ve value
            hour -= 24;

        double min = hour - (int) hour;
        int sec = (int) (min * 60 - (int) min * 60) * 60;
               
        // Converts hours to milliseconds, so 11.5 becomes 41,400,000 ms past midnight.
        long H = (long) (hour * 3600000);
        mCalendar.setTimeInMillis(H+today);
             
         
        // Overwrites the caller's Date in place, as well as storing a copy in a field.
        mydate.setTime(mCalendar.getTimeInMillis());
		
        if (sunEvent == 1)
        {
            this.sunrise = new Date(mydate.getTime());
            sunriseMillis = mCalendar.getTimeInMillis();
        }
        else
        {
           this.sunset = new Date(mydate.getTime());
           sunsetMillis = mCalendar.getTimeInMillis();
        }
          
    }

}

/*
 * Wraps one Calendar, set to the current time when the helper is built, which the instance methods
 * read, shift and format. parseDateTime is a separate static parser. Callers set the moment with
 * setDate or setTimeInMillis and move it with addYears, addMonths or addDays. They then read
 * single fields or build strings. formatAgeSince and getAge count the years, months and days
 * between two calendars, borrowing 30 days per month.
 */
package com.allalin.astrovakkiam;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateHelper {
	Calendar calendar = Calendar.getInstance();
	
	DateHelper() {
	}
	
	/**
	 * Expects 24-hour text such as "05/03/2020 14:30:00". On a ParseException the stack trace is
	 * printed and the current time is returned instead.
	 */
	public static Date parseDateTime(String strDate) {
		DateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		Date date =  new Date();
		try {
			date = df.parse(strDate);
			
		} catch (ParseException e) {

			e.printStackTrace();
		}
		return date;
	}
	
	/**
	 * Uses Calendar's numbering, where Sunday is 1 and Saturday is 7.
	 */
	public int getDayOfWeek() {
		return calendar.get(Calendar.DAY_OF_WEEK);
	}
	
	/**
	 * now is this helper's calendar itself, not a copy. Fields are subtracted, then a negative day
	 * borrows 30 from the month and a negative month borrows 12 from the year. If set lies after
	 * the calendar, the result is all zeros. Example: calendar 5 March 2020, set 20 January 2018.
	 * Day -15 becomes 15 and month 2 becomes 1, with year 2, giving "2y 1m 15d".
	 */
	public String formatAgeSince(Calendar set) {
		Calendar now = calendar;
		int day = now.get(Calendar.DAY_OF_MONTH)
				- set.get(Calendar.DAY_OF_MONTH);
		int month = now.get(Calendar.MONTH) - set.get(Calendar.MONTH);
		int year = now.get(Calendar.YEAR) - set.get(Calendar.YEAR);

		if (day < 0) {
			day = 30 + day;
			month--;
		}
		if (month < 0) {
			month = 12 + month;
			year--;
		}

		if (year < 0) {
			year = 0;
			month = 0;
			day = 0;
		}
		return Integer.toString(year) + "y " + Integer.toString(month) + "m "
				+ Integer.toString(day) + "d";

	}
	
	/**
	 * HOUR is the 12-hour field, running 0 to 11, and no part is zero-padded. For example,
	 * 14:05:09 gives "2:5:9 PM", or "2:5 PM" without seconds.
	 */
	public String formatTime(boolean useSeconds) {
		int hour = calendar.get(Calendar.HOUR);
		int minute = calendar.get(Calendar.MINUTE);
		int second = calendar.get(Calendar.SECOND);
		String amPm = "AM";
		if(calendar.get(Calendar.AM_PM) == Calendar.PM) {
			amPm = "PM";
		}
		return useSeconds? hour + ":" + minute + ":" + second +" " +  amPm:
			hour + ":" + minute +" " +  amPm;
	}
	
	public void addYears(int years) {
		calendar.add(Calendar.YEAR, years);
	}
	
	/**
	 * month is 1-based and is turned into Calendar's 0-based field. Hour and minute become 0,
	 * while seconds and milliseconds keep their previous values.
	 */
	public void setDate(int day, int month, int year) {
		calendar.set(year, month - 1, day, 0, 0);
	}
	
	public void setTimeInMillis(long millis) {
		calendar.setTimeInMillis(millis);
	}
	
	public int getDayOfMonth() {
		return calendar.get(Calendar.DAY_OF_MONTH);
	}
	
	/**
	 * Reads every field, shifts the 0-based month, carries one year when it leaves the range, and
	 * writes everything back with set. The lenient calendar rolls any remaining out-of-range month
	 * into the year. Example: November (10) plus 3 gives 13, wrapped to 1 with year+1, which is
	 * February of the next year. A day past the new month's end rolls forward, so 31 January plus
	 * one month lands in early March. Milliseconds are left as they were.
	 */
	public void addMonths(int totalMonths) {
		int year = calendar
				.get(Calendar.YEAR);
		int month = calendar
				.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);
		int second = calendar.get(Calendar.SECOND);
		
		month = month + totalMonths;
		if(month > 12) {
			month = month - 12;
			year ++;
		} else if(month <= 0) {
			month = month + 12;
			year --;
		}
		calendar.set(year, month, day, hour, minute, second);
		
	}
	
	public long getTimeMillis() {
		return calendar.getTimeInMillis();
	}
	/**
	 * Example: 25 January plus 10 gives day 35, so day 5 of the next month, 5 February. 3 March
	 * minus 5 gives day -2, so 28 February. A month index of 12 left after the carry is resolved
	 * by the lenient set into January of the next year.
	 */
	public void addDays(int totalDays) {
		int year = calendar
				.get(Calendar.YEAR);
		int month = calendar
				.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);
		int second = calendar.get(Calendar.SECOND);
		day = day + totalDays;
		// Months count 30 days here, but a 31st with no days added stays where it is.
		if (day > 30 && totalDays > 0) {
			day = day - 30;
			month++;
			if (month > 12) {
				month = month - 12;
				year++;
			}
		} else if (day <= 0) {
			day = day + 30;
			month--;
			if (month <= 0) {
				month = month + 12;
				year--;
			}
		}
		calendar.set(year, month, day, hour, minute, second);
	}
	
	/**
	 * 0-based: January is 0.
	 */
	public int getMonth() {
		return calendar.get(Calendar.MONTH);
	}
	
	public int getYear() {
		return calendar.get(Calendar.YEAR);
	}
	
	/**
	 * Adds 1 so the month prints as 1–12. The result is unpadded day/month/year, such as
	 * "5/3/2020".
	 */
	public String formatDate() {
		int year = calendar
				.get(Calendar.YEAR);
		int month = calendar
				.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		if(month == 0) {
			month = 12;
			year = year - 1;
		}
		return day + "/" + month + "/"  + year;
	}
	
	/**
	 * Joins the formatDate layout with the 12-hour time used by formatTime with seconds, e.g.
	 * "5/3/2020 2:5:9 PM".
	 */
	public String formatDateTime() {
		int year = calendar
				.get(Calendar.YEAR);
		int month = calendar
				.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		int hour = calendar.get(Calendar.HOUR);
		int minute = calendar.get(Calendar.MINUTE);
		int second = calendar.get(Calendar.SECOND);
		String amPm = "AM";
		if(calendar.get(Calendar.AM_PM) == Calendar.PM) {
			amPm = "PM";
		}
		return day + "/" + month + "/"  + year + " " + hour + ":" + minute + ":" + second + " " + amPm;
	}
	
	/**
	 * Same arithmetic as formatAgeSince, with fixed roles. The end is a fresh Calendar at the
	 * current time, and the start is this helper's calendar, e.g. a birth date set through
	 * setDate.
	 */
	public String getAge() {
		Calendar now = Calendar.getInstance();
		Calendar set = calendar;
		int day = now.get(Calendar.DAY_OF_MONTH)
				- set.get(Calendar.DAY_OF_MONTH);
		int month = now.get(Calendar.MONTH) - set.get(Calendar.MONTH);
		int year = now.get(Calendar.YEAR) - set.get(Calendar.YEAR);

		if (day < 0) {
			day = 30 + day;
			month--;
		}
		if (month < 0) {
			month = 12 + month;
			year--;
		}

		if (year < 0) {
			year = 0;
			month = 0;
			day = 0;
		}
		return Integer.toString(year) + "y " + Integer.toString(month) + "m "
				+ Integer.toString(day) + "d";

	}
}

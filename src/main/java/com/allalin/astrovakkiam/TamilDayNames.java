package com.allalin.astrovakkiam;

import android.content.Context;

/** Weekday names: dayName(0) is Sunday .. dayName(6) Saturday. */
public class TamilDayNames {
	private final String[] weekdays;

	public TamilDayNames(Context context) {
		// weekdays is indexed 1..7 by Calendar.DAY_OF_WEEK
		weekdays = context.getResources().getStringArray(R.array.weekdays);
	}

	public String dayName(int day) {
		return weekdays[day + 1];
	}
}

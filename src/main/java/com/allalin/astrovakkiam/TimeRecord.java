/*
 * A plain record of start, birth and end times as longs, plus a name and a sub-period string,
 * handed over through PendingHolder.
 */
package com.allalin.astrovakkiam;

public class TimeRecord {
	long startTime;
	long birthTime;
	String subPeriods;
	long endTime;
	String name;

	TimeRecord() {
	}
}

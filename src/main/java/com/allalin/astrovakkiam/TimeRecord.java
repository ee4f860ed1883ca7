package com.allalin.astrovakkiam;

public class TimeRecord {
	long startTime;
	long endTime;
	String name;

	TimeRecord() {
	}
}

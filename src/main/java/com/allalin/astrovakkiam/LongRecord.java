/*
 * Parses a comma-separated string of twelve integers into the public long fields value1 to
 * value12, in order.
 */
package com.allalin.astrovakkiam;

public class LongRecord {

	public long value1, value2, value3, value4, value5, value6, value7, value8, value9, value10, value11, value12; 

	public void parse(String longString)
	{
		// Fewer than twelve fields throws ArrayIndexOutOfBoundsException, extra fields are
		// ignored, and a field with spaces or non-digits such as " 5" throws
		// NumberFormatException.
		String[] parsedString = longString.split(",");
		
		value1 = Long.valueOf(parsedString[0]).longValue();
		value2 = Long.valueOf(parsedString[1]).longValue();
		value3 = Long.valueOf(parsedString[2]).longValue();
		value4 = Long.valueOf(parsedString[3]).longValue();
		value5 = Long.valueOf(parsedString[4]).longValue();
		value6 = Long.valueOf(parsedString[5]).longValue();
		value7 = Long.valueOf(parsedString[6]).longValue();
		value8 = Long.valueOf(parsedString[7]).longValue();
		value9 = Long.valueOf(parsedString[8]).longValue();
		value10 = Long.valueOf(parsedString[9]).longValue();
		value11 = Long.valueOf(parsedString[10]).longValue();
		value12 = Long.valueOf(parsedString[11]).longValue();
	}

}

/*
 * Splits a comma-separated string and parses its first three entries into first, second and third.
 */
package com.allalin.astrovakkiam;

public class LongTriple {
	
	public long first, second, third;

	public void parse(String longString)
	{
		String[] parsedString = longString.split(",");
		
		first = Long.valueOf(parsedString[0]).longValue();
		second = Long.valueOf(parsedString[1]).longValue();
		third = Long.valueOf(parsedString[2]).longValue();
	}
}

/*
 * Holds one ChartData, created by the constructor, plus an index; copyFrom overwrites that chart's
 * eleven longitude fields from another chart.
 */
package com.allalin.astrovakkiam;

public class ChartHolder2 {

	private int index = 0;
	public ChartData chart;
	
	ChartHolder2()
	{
		index = 0;
		chart = new ChartData();
	}
	
	public void setIndex(int i)
	{
		index = i;
	}

	/**
	 * Assigns longitude0 to longitude10 one at a time into the held chart instead of replacing the
	 * object, so any code holding this chart sees the new values.
	 */
	public void copyFrom(ChartData other) {
		chart.longitude0 = other.longitude0;
		chart.longitude1 = other.longitude1;
		chart.longitude2 = other.longitude2;
		chart.longitude3 = other.longitude3;
		chart.longitude4 = other.longitude4;
		chart.longitude5 = other.longitude5;
		chart.longitude6 = other.longitude6;
		chart.longitude7 = other.longitude7;
		chart.longitude8 = other.longitude8;
		chart.longitude9 = other.longitude9;
		chart.longitude10 = other.longitude10;
	}	
}

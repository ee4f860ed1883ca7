package com.allalin.astrovakkiam;

/**
 * Keeps its own ChartData so a copied chart stays the same when the source object is changed
 * later.
 */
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
	 * Copies each position field one at a time, so a field added to ChartData must also be added
	 * here.
	 */
	public void copyFrom(ChartData other) {
		chart.lagna = other.lagna;
		chart.sun = other.sun;
		chart.moon = other.moon;
		chart.mars = other.mars;
		chart.mercury = other.mercury;
		chart.jupiter = other.jupiter;
		chart.venus = other.venus;
		chart.saturn = other.saturn;
		chart.rahu = other.rahu;
		chart.ketu = other.ketu;
		chart.mandhi = other.mandhi;
	}	
}

/*
 * Keeps a primary and a secondary chart in static fields shared by all instances. The setters are
 * instance methods, but they write the shared slots. Each getter returns null until its slot is
 * set.
 */
package com.allalin.astrovakkiam;

public class ChartPairHolder {
	private static ChartData primaryChart = null;
	private static ChartData secondaryChart = null;
	
	public static ChartData getPrimaryChart() {
		return primaryChart;
	}
	
	public static ChartData getSecondaryChart() {
		return secondaryChart;
	}
	
	public void setPrimaryChart(ChartData c) {
		primaryChart = c;
	}
	
	public void setSecondaryChart(ChartData c) {
		secondaryChart = c;
	}

}

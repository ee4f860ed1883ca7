/*
 * Keeps one chart in a static field, so every instance and the static getter share it. getChart
 * returns null until setChart has run.
 */
package com.allalin.astrovakkiam;

public class ChartHolder {
	private static ChartData chart = null;
	
	public static ChartData getChart() {
		return chart;
	}
	
	public void setChart(ChartData c) {
		chart = c;
	}

}

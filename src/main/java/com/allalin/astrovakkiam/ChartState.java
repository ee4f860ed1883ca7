/*
 * Owns a chart created by its constructor. copyChart fills that chart from another one while
 * keeping the same object.
 */
package com.allalin.astrovakkiam;

public class ChartState {

	private int value = 0;
	public ChartData chart;

	ChartState() {
		value = 0;
		chart = new ChartData();
	}

	public void setValue(int v) {
		value = v;
	}

	/**
	 * Copies longitude0 through longitude10 field by field into the owned chart. The object stays
	 * the same while its eleven longitudes take c's values. c must not be null.
	 */
	public void copyChart(ChartData c) {
		chart.longitude0 = c.longitude0;
		chart.longitude1 = c.longitude1;
		chart.longitude2 = c.longitude2;
		chart.longitude3 = c.longitude3;
		chart.longitude4 = c.longitude4;
		chart.longitude5 = c.longitude5;
		chart.longitude6 = c.longitude6;
		chart.longitude7 = c.longitude7;
		chart.longitude8 = c.longitude8;
		chart.longitude9 = c.longitude9;
		chart.longitude10 = c.longitude10;
	}

}

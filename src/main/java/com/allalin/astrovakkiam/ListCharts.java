/*
 * Shows the chart from ChartHolder as a list of eleven ChartState rows. Each row holds its own
 * copy of the chart and a value, and ChartAdapter receives the rows along with the screen width.
 * The first row gets value 1, the second 2 and the other nine 3.
 */
package com.allalin.astrovakkiam;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ListView;

import java.util.ArrayList;

public class ListCharts extends Activity
{
	ChartData chart;

	@Override
	public void onCreate(Bundle savedInstanceState)	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chlist);
		chart = ChartHolder.getChart();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Width in pixels of the default display, read before the adapter is built.
		float devWidth = dm.widthPixels;
		ArrayList<ChartState> chartItems=buildChartItems(chart);
		ListView lv = (ListView) findViewById(R.id.ListViewCharts);
		// A divider height of 0 leaves no gap between rows.
		lv.setDividerHeight(0);

		lv.setAdapter(new ChartAdapter(this,chartItems, devWidth));
	}


	/**
	 * Each item is a new ChartState filled by copyChart before setValue, so the list holds eleven
	 * separate objects; rows 3 to 11 all get value 3.
	 */
	private ArrayList<ChartState> buildChartItems(ChartData chart)	{
		ArrayList<ChartState> chListArray = new ArrayList<ChartState>();		
		ChartState chItem=new ChartState(); 
		chItem.copyChart(chart);
		chItem.setValue(1);
		chListArray.add(chItem);
		
		chItem=new ChartState(); 
		chItem.copyChart(chart);
		chItem.setValue(2);
		chListArray.add(chItem);
		
		chItem=new ChartState(); 
		chItem.copyChart(chart);
		chItem.setValue(3);
		chListArray.add(chItem);
		
		chItem=new ChartState(); 
		chItem.copyChart(chart);
		chItem.setValue(3);
		chListArray.add(chItem);
		
		chItem=new ChartState(); 
		chItem.copyChart(chart);
		chItem.setValue(3);
		chListArray.add(chItem);
		
		
		chItem=new ChartState(); 
		chItem.copyChart(chart);
		chItem.setValue(3);
		chListArray.add(chItem);
		
		chItem=new ChartState(); 
		chItem.copyChart(chart);
		chItem.setValue(3);
		chListArray.add(chItem);

		chItem=new ChartState(); 
		chItem.copyChart(chart);
		chItem.setValue(3);
		chListArray.add(chItem);
		
		
		chItem=new ChartState(); 
		chItem.copyChart(chart);
		chItem.setValue(3);
		chListArray.add(chItem);
		
		chItem=new ChartState(); 
		chItem.copyChart(chart);
		chItem.setValue(3);
		chListArray.add(chItem);
		
		chItem=new ChartState(); 
		chItem.copyChart(chart);
		chItem.setValue(3);
		chListArray.add(chItem);
		return chListArray;
	}
}

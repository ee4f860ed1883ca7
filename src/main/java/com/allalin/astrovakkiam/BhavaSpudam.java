/*
 * Shows a four-column table for the twelve houses of the chart from ChartHolder: house number,
 * start cusp, mid-point and end cusp, each formatted by ZodiacMath.degreeText. onCreate first
 * turns the twelve house centres into cusps. It then adds a header row of four names from the
 * DrikBhava string array, followed by one row per house. Each row's start and end are the cusps on
 * either side of that house's centre. Its mid-point is recomputed from those two cusps rather than
 * taken from chartData.
 */
package com.allalin.astrovakkiam;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

public class BhavaSpudam extends Activity {
	/**
	 * Set in onCreate from ChartHolder before any cusps are computed.
	 */
	ChartData chartData ;
	
/**
 * Loads the array on every call. num must be a valid index into DrikBhava, or the array access
 * throws.
 */
private String getBhavaName(int num){
	String[] bhavaNames=getResources().getStringArray(R.array.DrikBhava);
	return bhavaNames[num];
}




@Override
public void onCreate(Bundle savedInstanceState){
	super.onCreate(savedInstanceState);
	setContentView(R.layout.emptytable);
	chartData=ChartHolder.getChart();
	System.out.println("Lagna Within PadhamScr "+chartData.longitude0);

	double[] bhavaCentre= new double[] {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
	double[] bhavaChalit= new double[] {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
	
	bhavaCentre[0]=chartData.bhava1;
	bhavaCentre[1]=chartData.bhava2;
	bhavaCentre[2]=chartData.bhava3;
	bhavaCentre[3]=chartData.bhava4;
	bhavaCentre[4]=chartData.bhava5;
	bhavaCentre[5]=chartData.bhava6;
	bhavaCentre[6]=chartData.bhava7;
	bhavaCentre[7]=chartData.bhava8;
	bhavaCentre[8]=chartData.bhava9;
	bhavaCentre[9]=chartData.bhava10;
	bhavaCentre[10]=chartData.bhava11;
	bhavaCentre[11]=chartData.bhava12;
	bhavaCentre[12]=chartData.bhava1;
	
	
	// This uses the same cusp rule as BPalangal: centre plus half the forward arc to the
	// next centre, with 360 added across 0°. Example: 350 to 20 gives a cusp of 5.
	for(int i=12;i>=0;i--){
		int next=(i+1)%12;
		double diff=(bhavaCentre[next]>bhavaCentre[i])?(bhavaCentre[next]-bhavaCentre[i]):(bhavaCentre[next]+360-bhavaCentre[i]);
		bhavaChalit[i]=bhavaCentre[i]+(diff/2);
		
		if(bhavaChalit[i]>360){
			
			bhavaChalit[i]=bhavaChalit[i]-360;
		}
		
					
		
		
	}
	
	
	// Index 12 repeats index 0, so each row can read the cusp after prev even when prev is 11.
	bhavaChalit[12]=bhavaChalit[0];
	TableLayout tl = (TableLayout) findViewById(R.id.mytable);
	tl.setStretchAllColumns(true);
	// The weight sum of 4 matches the four cells in each row.
	tl.setWeightSum(4f);
	float scale = getBaseContext().getResources().getDisplayMetrics().density;
	// Converts 100 dp to pixels, rounding by adding 0.5 before truncation. At density 2.0 that is
	// 200.5, giving 200.
	int heightStretched=(int) (100 * scale + 0.5f);
	android.view.ViewGroup.LayoutParams tableRowParams=new
			android.view.ViewGroup.LayoutParams
			(android.view.ViewGroup.LayoutParams.FILL_PARENT, 
			heightStretched);
	
	TextView bhavaNo;
	TextView bhavaAlpha;
	TextView bhavaMid;
	TextView bhavaOmega;
	
	

	// MAIN TABLE ROW
	
	  TextView bhavaName1 = new TextView(this);
	  TextView bhavaName2 = new TextView(this);
	  TextView bhavaName3 = new TextView(this);
	  TextView bhavaName4 = new TextView(this);
	  // The header labels come from array indexes 1 to 4, not 0.
	  bhavaName1.setText(getBhavaName(1));
	  bhavaName2.setText(getBhavaName(2));
	  bhavaName3.setText(getBhavaName(3));
	  bhavaName4.setText(getBhavaName(4));
	  Typeface myFont = Typeface.createFromAsset(getAssets(), "fonts/DAWN-110.TTF");
	  bhavaName1.setTypeface(myFont);
	  bhavaName2.setTypeface(myFont);
	  bhavaName3.setTypeface(myFont);
	  bhavaName4.setTypeface(myFont);
	  bhavaName1.setTextColor(Color.MAGENTA);
	  bhavaName2.setTextColor(Color.MAGENTA);
	  bhavaName3.setTextColor(Color.MAGENTA);
	  bhavaName4.setTextColor(Color.MAGENTA);
	  bhavaName1.setPadding(0, 6, 6, 0);
	  bhavaName2.setPadding(0, 6, 6, 0);
	  bhavaName3.setPadding(0, 6, 6, 0);
	  bhavaName4.setPadding(0, 6, 6, 0);
	  TableRow tRow = new TableRow(this);
	  tRow.setLayoutParams(tableRowParams);
	  tRow.addView(bhavaName1);
	  tRow.addView(bhavaName2);
	  tRow.addView(bhavaName3);
	  tRow.addView(bhavaName4);
	  tRow.setLayoutParams(tableRowParams);
	  tl.addView(tRow, tableRowParams);
	

	  
	for (int i = 0; i < 12; i++) {
	    
	   	  
	 	 
	    // House i+1 runs from cusp prev to cusp prev+1. For i = 0, prev is 11, so house 1 runs
	    // from the cusp between houses 12 and 1 to index 12, which equals index 0.
	    int prev=(i==0)?11:i-1;
	    double tempAlpha=bhavaChalit[prev];
	    double tempOmega=bhavaChalit[prev+1];
	    double tempMid=0;
	    
	   
	    	
	    	tempMid=((tempAlpha+tempOmega)/2.0);
	    	
	    	if(tempMid>=360)
	    		tempMid=tempMid-360;
			
			// When the start is above the end, the house crosses 0° and the plain average lands on
			// the opposite side, so 180 is subtracted. Example: 350 and 20 average to 185, which
			// becomes 5. 340 and 10 average to 175, which becomes -5, and the next step turns that
			// into 355.
			if(tempAlpha>tempOmega)
				tempMid=tempMid-180;
			
			if(tempMid<0){
				tempMid=tempMid+360;
			}
	    	
	    	
	        
	    
	    
	    TableRow tableRow = new TableRow(this);
	    // Row ids run from 100 for house 1 to 111 for house 12.
	    tableRow.setId(i+100);
	 
	    
	    bhavaNo=new TextView(this);
	    bhavaNo.setText(" "+(i+1));
	    
	    bhavaAlpha = new TextView(this);
	    bhavaAlpha.setText(ZodiacMath.degreeText(tempAlpha));

	   	     
	    bhavaMid=new TextView(this);
	    bhavaMid.setText(ZodiacMath.degreeText(tempMid));

	    bhavaOmega = new TextView(this);
	    bhavaOmega.setText(ZodiacMath.degreeText(tempOmega));

	    
	    bhavaNo.setBackgroundColor(Color.TRANSPARENT);
	    bhavaAlpha.setBackgroundColor(Color.TRANSPARENT);
	    bhavaMid.setBackgroundColor(Color.TRANSPARENT);
	    bhavaOmega.setBackgroundColor(Color.TRANSPARENT);
	    bhavaNo.setTextColor(Color.MAGENTA);
	    bhavaAlpha.setTextColor(Color.BLUE);
	    bhavaMid.setTextColor(Color.MAGENTA);
	    bhavaOmega.setTextColor(Color.BLUE);
	    bhavaNo.setPadding(2, 4, 4, 2);
	    bhavaAlpha.setPadding(2, 4, 4, 2);
	    bhavaMid.setPadding(2, 4, 4, 2);
	    bhavaOmega.setPadding(2, 4, 4, 2);
	    
	    tableRow.setLayoutParams(tableRowParams);	    
	   
	    tableRow.addView(bhavaNo);
	    tableRow.addView(bhavaAlpha);
	    tableRow.addView(bhavaMid);
	    tableRow.addView(bhavaOmega);
	    tl.addView(tableRow, tableRowParams);
	
	    
	}
}
}

/*
 * Activity that shows a table of chart points from the chart that ChartHolder currently holds.
 * onCreate first looks up four TextViews per row in the padhamtable layout, then applies a
 * typeface from assets and a font size from StorageHelper. After that it fills the first eleven
 * rows, lagna through mandhi. For each point it shows the name, the degree text, the star with its
 * padham and the star lord, all derived from one longitude through ZodiacMath. Every step runs
 * once, in onCreate, so the table is a snapshot of the chart at the time the screen is created.
 */
package com.allalin.astrovakkiam;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

public class padhamscr extends Activity {

	/**
	 * Each row has four views: name, degree, star with padham, and star lord, matching suffixes 1
	 * to 4 of the layout ids.
	 */
	TextView lagnaName, lagnaDegree, lagnaStar, lagnaLord;
	TextView sunName, sunDegree, sunStar, sunLord;
	TextView moonName, moonDegree, moonStar, moonLord;
	TextView marsName, marsDegree, marsStar, marsLord;
	TextView mercuryName, mercuryDegree, mercuryStar, mercuryLord;
	TextView jupiterName, jupiterDegree, jupiterStar, jupiterLord;
	TextView venusName, venusDegree, venusStar, venusLord;
	TextView saturnName, saturnDegree, saturnStar, saturnLord;
	TextView rahuName, rahuDegree, rahuStar, rahuLord;
	TextView ketuName, ketuDegree, ketuStar, ketuLord;
	TextView mandhiName, mandhiDegree, mandhiStar, mandhiLord;
	TextView pHeadName, pHeadDegree, pHeadStar, pHeadLord;
	/**
	 * Read from ChartHolder in onCreate; its fields longitude0 to longitude10 feed the eleven
	 * filled rows in that order.
	 */
	ChartData chart;
	

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
	    // The superclass must be created first, and the layout must be set before any findViewById
	    // call, or the lookups return null.
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.padhamtable);
	    
	    // The table shows whatever chart ChartHolder holds at this moment, so it must be set
	    // before this screen starts; a null chart makes the next line throw.
	    chart = ChartHolder.getChart();
	    System.out.println("Lagna Within PadhamScr "+ chart.longitude0);
	    
	    
	    // Each lookup casts the result to TextView; an id that is missing from padhamtable gives
	    // null, and the later setTypeface or setText call on it throws.
	    lagnaName = (TextView) findViewById(R.id.txtLagna1);
	    lagnaDegree = (TextView) findViewById(R.id.txtLagna2);
	    lagnaStar = (TextView) findViewById(R.id.txtLagna3);
	    lagnaLord = (TextView)findViewById(R.id.txtLagna4);
	    
	    sunName = (TextView) findViewById(R.id.txtSun1);
	    sunDegree = (TextView) findViewById(R.id.txtSun2);
	    sunStar = (TextView) findViewById(R.id.txtSun3);
	    sunLord = (TextView)findViewById(R.id.txtSun4);
	    
	    moonName = (TextView) findViewById(R.id.txtMoon1);
	    moonDegree = (TextView) findViewById(R.id.txtMoon2);
	    moonStar = (TextView) findViewById(R.id.txtMoon3);
	    moonLord = (TextView)findViewById(R.id.txtMoon4);
	    
	    marsName = (TextView) findViewById(R.id.txtMars1);
	    marsDegree = (TextView) findViewById(R.id.txtMars2);
	    marsStar = (TextView) findViewById(R.id.txtMars3);
	    marsLord = (TextView)findViewById(R.id.txtMars4);
	    
	    mercuryName = (TextView) findViewById(R.id.txtMercury1);
	    mercuryDegree = (TextView) findViewById(R.id.txtMercury2);
	    mercuryStar = (TextView) findViewById(R.id.txtMercury3);
	    mercuryLord = (TextView)findViewById(R.id.txtMercury4);
		
	    jupiterName = (TextView) findViewById(R.id.txtJupiter1);
	    jupiterDegree = (TextView) findViewById(R.id.txtJupiter2);
	    jupiterStar = (TextView) findViewById(R.id.txtJupiter3);
	    jupiterLord = (TextView)findViewById(R.id.txtJupiter4);
	    
	    venusName = (TextView) findViewById(R.id.txtVenus1);
	    venusDegree = (TextView) findViewById(R.id.txtVenus2);
	    venusStar = (TextView) findViewById(R.id.txtVenus3);
	    venusLord = (TextView)findViewById(R.id.txtVenus4);
	    
	    saturnName = (TextView) findViewById(R.id.txtSaturn1);
	    saturnDegree = (TextView) findViewById(R.id.txtSaturn2);
	    saturnStar = (TextView) findViewById(R.id.txtSaturn3);
	    saturnLord = (TextView)findViewById(R.id.txtSaturn4);
	    
	    rahuName = (TextView) findViewById(R.id.txtRahu1);
	    rahuDegree = (TextView) findViewById(R.id.txtRahu2);
	    rahuStar = (TextView) findViewById(R.id.txtRahu3);
	    rahuLord = (TextView)findViewById(R.id.txtRahu4);
	    
	    ketuName = (TextView) findViewById(R.id.txtKetu1);
	    ketuDegree = (TextView) findViewById(R.id.txtKetu2);
	    ketuStar = (TextView) findViewById(R.id.txtKetu3);
	    ketuLord = (TextView)findViewById(R.id.txtKetu4);
	    
	    mandhiName = (TextView) findViewById(R.id.txtMandhi1);
	    mandhiDegree = (TextView) findViewById(R.id.txtMandhi2);
	    mandhiStar = (TextView) findViewById(R.id.txtMandhi3);
	    mandhiLord = (TextView)findViewById(R.id.txtMandhi4);   
	    
	    pHeadName = (TextView) findViewById(R.id.txtPHead1);
	    pHeadDegree = (TextView) findViewById(R.id.txtPHead2);
	    pHeadStar = (TextView) findViewById(R.id.txtPHead3);
	    pHeadLord = (TextView)findViewById(R.id.txtPHead4);				    	   
	    
	    
	    // One typeface object is created from the asset and shared by all views. The degree views
	    // keep the default face, with pHeadDegree as the only exception.
	    Typeface myTypeface = Typeface.createFromAsset(this.getAssets(),"fonts/DAWN-110.TTF");
		lagnaName.setTypeface(myTypeface);
		lagnaStar.setTypeface(myTypeface);
		lagnaLord.setTypeface(myTypeface);
		sunName.setTypeface(myTypeface);
		sunStar.setTypeface(myTypeface);
		sunLord.setTypeface(myTypeface);
		moonName.setTypeface(myTypeface);
		moonLord.setTypeface(myTypeface);
		moonStar.setTypeface(myTypeface);
		marsName.setTypeface(myTypeface);
		marsStar.setTypeface(myTypeface);
		marsLord.setTypeface(myTypeface);
		mercuryName.setTypeface(myTypeface);
		mercuryStar.setTypeface(myTypeface);
		mercuryLord.setTypeface(myTypeface);
		jupiterName.setTypeface(myTypeface);
		jupiterStar.setTypeface(myTypeface);
		jupiterLord.setTypeface(myTypeface);
		venusName.setTypeface(myTypeface);
		venusStar.setTypeface(myTypeface);
		venusLord.setTypeface(myTypeface);
		saturnName.setTypeface(myTypeface);
		saturnStar.setTypeface(myTypeface);
		saturnLord.setTypeface(myTypeface);
		rahuName.setTypeface(myTypeface);
		rahuStar.setTypeface(myTypeface);
		rahuLord.setTypeface(myTypeface);
		ketuName.setTypeface(myTypeface);
		ketuLord.setTypeface(myTypeface);
		ketuStar.setTypeface(myTypeface);
		mandhiName.setTypeface(myTypeface);
		mandhiStar.setTypeface(myTypeface);
		mandhiLord.setTypeface(myTypeface);
		pHeadName.setTypeface(myTypeface);
		pHeadDegree.setTypeface(myTypeface);
		pHeadStar.setTypeface(myTypeface);
		pHeadLord.setTypeface(myTypeface);		
		
		
        //Text size formatting
        StorageHelper s = new StorageHelper();
        // The size comes from StorageHelper using the application context, and setTextSize treats
        // the number as scaled pixels, so it follows the user's font scale.
        int fontsize = s.getFontSize(getApplicationContext());
 		lagnaName.setTextSize(fontsize);
 		lagnaDegree.setTextSize(fontsize);
 		lagnaStar.setTextSize(fontsize);
 		lagnaLord.setTextSize(fontsize); 		
 		sunName.setTextSize(fontsize);
 		sunDegree.setTextSize(fontsize);
 		sunStar.setTextSize(fontsize);
 		sunLord.setTextSize(fontsize);
 		moonName.setTextSize(fontsize);
 		moonDegree.setTextSize(fontsize);
 		moonStar.setTextSize(fontsize);
 		moonLord.setTextSize(fontsize);
 		marsName.setTextSize(fontsize);
 		marsDegree.setTextSize(fontsize);
 		marsStar.setTextSize(fontsize);
 		marsLord.setTextSize(fontsize);
 		mercuryName.setTextSize(fontsize);
 		mercuryDegree.setTextSize(fontsize);
 		mercuryStar.setTextSize(fontsize);
 		mercuryLord.setTextSize(fontsize);
 		jupiterName.setTextSize(fontsize);
 		jupiterDegree.setTextSize(fontsize);
 		jupiterStar.setTextSize(fontsize);
 		jupiterLord.setTextSize(fontsize);
 		venusName.setTextSize(fontsize);
 		venusDegree.setTextSize(fontsize);
 		venusStar.setTextSize(fontsize);
 		venusLord.setTextSize(fontsize);
 		saturnName.setTextSize(fontsize);
 		saturnDegree.setTextSize(fontsize);
 		saturnStar.setTextSize(fontsize);
 		saturnLord.setTextSize(fontsize);
 		rahuName.setTextSize(fontsize);
 		rahuDegree.setTextSize(fontsize);
 		rahuStar.setTextSize(fontsize);
 		rahuLord.setTextSize(fontsize);
 		ketuName.setTextSize(fontsize);
 		ketuDegree.setTextSize(fontsize);
 		ketuStar.setTextSize(fontsize);
 		ketuLord.setTextSize(fontsize);
 		mandhiName.setTextSize(fontsize);
 		mandhiDegree.setTextSize(fontsize);
 		mandhiStar.setTextSize(fontsize);
 		mandhiLord.setTextSize(fontsize);
 		pHeadName.setTextSize(fontsize);
 		pHeadDegree.setTextSize(fontsize);
 		pHeadStar.setTextSize(fontsize);
 		pHeadLord.setTextSize(fontsize);	

	    // The three arrays are indexed in parallel. planets is indexed by row number i, so it
	    // needs at least eleven entries. stars and starlords_short are indexed by the star index
	    // ZodiacMath computes from a longitude, so both must cover every index it can return.
	    String[] planets = getResources().getStringArray(R.array.planets);
	    String[] planetsstar = getResources().getStringArray(R.array.stars);
	    String[] starlords = getResources().getStringArray(R.array.starlords_short);
	    // The loop visits i from 0 to 10 once each, and the switch picks the row's views for that
	    // i. i is also the index into planets, so the case order must match the order of names in
	    // R.array.planets.
	    for(int i=0;i<=10;i++){
	    	switch(i){
	     	case 0: 
	     		// Every case follows the same pattern: read one longitude, then set the name, the
	     		// degree text, the star name joined to its padham with a hyphen, and the star
	     		// lord.
	     		double lagnarasiOverall = chart.longitude0;
	     		lagnaName.setText(planets[i]);
	     		lagnaDegree.setText(ZodiacMath.degreeText(lagnarasiOverall));
	     		// The star index is computed twice from the same longitude, once here and once for
	     		// the lord on the next line, so the star and its lord always come from the same
	     		// index.
	     		lagnaStar.setText(planetsstar[ZodiacMath.starIndex(lagnarasiOverall)]+"-"+ZodiacMath.padham(lagnarasiOverall));
	     		lagnaLord.setText(starlords[ZodiacMath.starIndex(lagnarasiOverall)]);	     		
	     		break;   
	     	case 1: 
	     		double sunrasi = chart.longitude1;
	     		sunName.setText(planets[i]);
	     		sunDegree.setText(ZodiacMath.degreeText(sunrasi));
	     		sunStar.setText(planetsstar[ZodiacMath.starIndex(sunrasi)]+"-"+ZodiacMath.padham(sunrasi));
	     		sunLord.setText(starlords[ZodiacMath.starIndex(sunrasi)]);	     		
	     	    break;
	     	case 2: 
	     		double moonrasi = chart.longitude2;
	     		moonName.setText(planets[i]);
	     		moonDegree.setText(ZodiacMath.degreeText(moonrasi));
	     		moonStar.setText(planetsstar[ZodiacMath.starIndex(moonrasi)]+"-"+ZodiacMath.padham(moonrasi));
	     		moonLord.setText(starlords[ZodiacMath.starIndex(moonrasi)]);
	     		break;
	     	case 3: 
	     		double marsrasi = chart.longitude3;
	     		marsName.setText(planets[i]);
	     		marsDegree.setText(ZodiacMath.degreeText(marsrasi));
	     		marsStar.setText(planetsstar[ZodiacMath.starIndex(marsrasi)]+"-"+ZodiacMath.padham(marsrasi));
	     		marsLord.setText(starlords[ZodiacMath.starIndex(marsrasi)]);
	     		break;	     		
	     	case 4: 
	     		double mercuryrasi = chart.longitude4;
	     		mercuryName.setText(planets[i]);
	     		mercuryDegree.setText(ZodiacMath.degreeText(mercuryrasi));
	     		mercuryStar.setText(planetsstar[ZodiacMath.starIndex(mercuryrasi)]+"-"+ZodiacMath.padham(mercuryrasi));
	     		mercuryLord.setText(starlords[ZodiacMath.starIndex(mercuryrasi)]);
	     		break;   		
	     	case 5:
	     		double jupiterrasi = chart.longitude5;
	     		jupiterName.setText(planets[i]);
	     		jupiterDegree.setText(ZodiacMath.degreeText(jupiterrasi));
	     		jupiterStar.setText(planetsstar[ZodiacMath.starIndex(jupiterrasi)]+"-"+ZodiacMath.padham(jupiterrasi));
	     		jupiterLord.setText(starlords[ZodiacMath.starIndex(jupiterrasi)]);
	     		break;   
	     	case 6: 
	     		double venusrasi = chart.longitude6;
	     		venusName.setText(planets[i]);
	     		venusDegree.setText(ZodiacMath.degreeText(venusrasi));
	     		venusStar.setText(planetsstar[ZodiacMath.starIndex(venusrasi)]+"-"+ZodiacMath.padham(venusrasi));
	     		venusLord.setText(starlords[ZodiacMath.starIndex(venusrasi)]);
	     		break;   
	     	case 7: 
	     		double saturnrasi = chart.longitude7;
	     		saturnName.setText(planets[i]);
	     		saturnDegree.setText(ZodiacMath.degreeText(saturnrasi));
	     		saturnStar.setText(planetsstar[ZodiacMath.starIndex(saturnrasi)]+"-"+ZodiacMath.padham(saturnrasi));
	     		saturnLord.setText(starlords[ZodiacMath.starIndex(saturnrasi)]);
	     		break;   
	     	case 8:
	     		double rahurasi = chart.longitude8;
	     		rahuName.setText(planets[i]);
	     		rahuDegree.setText(ZodiacMath.degreeText(rahurasi));
	     		rahuStar.setText(planetsstar[ZodiacMath.starIndex(rahurasi)]+"-"+ZodiacMath.padham(rahurasi));
	     		rahuLord.setText(starlords[ZodiacMath.starIndex(rahurasi)]);
	     		break;       		
	     	case 9:
	     		// Same pattern as the other cases; only the local variable name lacks the rasi
	     		// suffix.
	     		double ketu = chart.longitude9;
	     		ketuName.setText(planets[i]);
	     		ketuDegree.setText(ZodiacMath.degreeText(ketu));
	     		ketuStar.setText(planetsstar[ZodiacMath.starIndex(ketu)]+"-"+ZodiacMath.padham(ketu));
	     		ketuLord.setText(starlords[ZodiacMath.starIndex(ketu)]);
	     		break;   
	     	case 10:
	     		// Last case: the loop bound of 10 ends here, so longitude10 is the highest field
	     		// this screen reads.
	     		double mandhirasi = chart.longitude10;
	     		mandhiName.setText(planets[i]);
	     		mandhiDegree.setText(ZodiacMath.degreeText(mandhirasi));
	     		mandhiStar.setText(planetsstar[ZodiacMath.starIndex(mandhirasi)]+"-"+ZodiacMath.padham(mandhirasi));
	     		mandhiLord.setText(starlords[ZodiacMath.starIndex(mandhirasi)]);
	     		break;   	     		     		         		          
	    	}
	    }
	
	}
}

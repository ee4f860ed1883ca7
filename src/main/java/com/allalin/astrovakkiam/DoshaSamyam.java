/*
 * Computes a weighted score for four chart bodies in each of two charts and compares the totals.
 * computeSamyam reduces one ChartData to four numbers. For each body it counts the body's house
 * from the lagna, moon and venus signs and adds weights for houses 1, 2, 4, 7, 8 and 12. It then
 * cuts that sum by a percentage chosen by the body's own sign. onCreate runs it on the secondary
 * chart for the female column and the primary chart for the male column, shows each part and
 * total, and rates the smaller total as a percentage of the larger.
 */
package com.allalin.astrovakkiam;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

public class DoshaSamyam extends Activity{
	TextView heading, description, femaleLabel, maleLabel, marsLabel, rahuLabel, sunLabel, saturnLabel, totalLabel;
	/**
	 * These value views get the stored text size in onCreate but, unlike the label views, not the
	 * custom typeface.
	 */
	TextView marsFemaleValue, rahuFemaleValue, sunFemaleValue, saturnFemaleValue, totalFemaleValue;
	TextView marsMaleValue, rahuMaleValue, sunMaleValue, saturnMaleValue, totalMaleValue, samyamPercent, samyamFinal;
	/**
	 * After onCreate it holds the primary chart, the last one passed to computeSamyam.
	 */
	ChartData chart;
	
	/**
	 * Reloads the samyam array from resources on every call; onCreate reads indices 0 through 11,
	 * so the array needs at least twelve entries or an ArrayIndexOutOfBoundsException is thrown.
	 */
	public String getSamyamText(int index)
	{
		String[] samyamText;
		
		samyamText = getResources().getStringArray(R.array.samyam);
		
		return samyamText[index];
		
	}
	/**
	 * Returns "mars/rahu/sun/saturn/" with each value in Java's double text form. String.split
	 * drops the trailing empty field and Double.valueOf reads the numbers back unchanged. Each raw
	 * sum is at most 1.75 times the body's largest lagna weight (Mars: 24+12+6 = 42), because
	 * every moon table is half its lagna table and every venus table a quarter.
	 */
	public String computeSamyam(ChartData chart)
	{
		// dif is reused for every house count below; each count is assigned before its switch, so
		// nothing carries over between steps.
		int lagna, moon, sun, mars, venus, saturn, sign, dif=0;
	    double marsValue=0, marsPercent=0, saturnValue=0, sunValue=0, rahuValue=0, percent=0;

	    // The house formulas below give 1 to 12 when these sign indices lie in 0 to 11.
	    lagna=ZodiacMath.getSignIndex(chart.longitude0);
	    moon=ZodiacMath.getSignIndex(chart.longitude2);
	    sun=ZodiacMath.getSignIndex(chart.longitude1);
	    mars=ZodiacMath.getSignIndex(chart.longitude3);
	    venus=ZodiacMath.getSignIndex(chart.longitude6);
	    saturn=ZodiacMath.getSignIndex(chart.longitude7);
	    
	    //--------------------------------------------------------
	    // Mars counted from lagna, moon and venus
	    if(mars<lagna) dif=((11-lagna)+mars)+2; else dif=(mars-lagna)+1;
	    System.out.println("\n==========================================");
	    // dif is Mars's house counted from the lagna, both signs counting as one: mars-lagna+1
	    // going forward, mars-lagna+13 when wrapping past the last sign. Lagna 10 and mars 2 give
	    // (11-10)+2+2 = 5, which has no case, so marsValue stays 0.
	    switch(dif)
	    {
			// Only houses 1, 2, 4, 7, 8 and 12 score; house 8 weighs most and house 12 least.
			case 1:	marsValue = 20;break;
			case 2:	marsValue = 12; break;
			case 4:	marsValue = 12; break;
			case 7:	marsValue = 20; break;
			case 8:	marsValue = 24; break;
			case 12:	marsValue = 4; break;
			default: break;
	    }
	    System.out.println("Mars with Lagna="+dif+" Mars Value="+marsValue);
	    //--------------------------------------------------------
	    if(mars<moon) dif=((11-moon)+mars)+2; else dif=mars-moon+1;
	    // The moon count adds to the lagna score rather than replacing it.
	    switch(dif)
	    {
			case 1:	marsValue = marsValue + 10; break;
			case 2:	marsValue = marsValue + 6; break;
			case 4:	marsValue = marsValue + 6; break;
			case 7:	marsValue = marsValue + 10; break;
			case 8:	marsValue = marsValue + 12; break;
			case 12:	marsValue = marsValue + 2; break;
			default: break;
	    }
	    System.out.println("Mars with Moon="+dif+" Mars Value="+marsValue);
	    //---------------------------------------------------------
		if(mars<venus) dif=((11-venus)+mars)+2; else dif=mars-venus+1;
		
		switch(dif)
		{
			case 1:	marsValue = marsValue + 5; break;
			case 2:	marsValue = marsValue + 3; break;
			case 4:	marsValue = marsValue + 3; break;
			case 7:	marsValue = marsValue + 5; break;
			case 8:	marsValue = marsValue + 6; break;
			case 12:	marsValue = marsValue + 1; break;
			default: break;
		}
		       
	    System.out.println("Mars with Venus="+dif+" Mars Value="+marsValue);
	    
	    //--------------------------------------------------------
	    // Deduction percentage by the sign Mars occupies
	    sign = ZodiacMath.getSignIndex(Math.abs(chart.longitude3))+1;	    
	    // sign runs 1 to 12, one more than the index, and is taken from the absolute longitude.
	    // The twelve signs are all listed, so default only runs outside that range and then leaves
	    // marsPercent at 0.
	    switch(sign)
		{
			case 1:	marsPercent = 75; break;
			case 8:	marsPercent = 50; break;
			case 4:	marsPercent = 0; break;
			case 10:	marsPercent = 100; break;
			case 5:	case 9:	case 12: marsPercent = 25; break;
			case 2:	case 7:	case 11: marsPercent = 12.5; break;
			case 3:	case 6:	marsPercent = 6.25; break;
			default: break;
		}
	    System.out.println("Mars with Rasi="+sign+" Deduction="+marsPercent);
	    System.out.println("===================================================");
	    // Example: Mars in house 8 from lagna (24), house 1 from moon (+10) and house 7 from venus
	    // (+5) totals 39. In sign 1 the 75 percent deduction is 29.25, leaving 9.75. Sign 4 keeps
	    // the full value and sign 10 leaves 0.
	    double marsDeduction=(marsPercent*marsValue)/100;
	    double marsFinal=marsValue-marsDeduction;
	    
	    //--------------------------------------------------------
	    // Saturn counted from lagna, moon and venus
		if(saturn<lagna) dif=((11-lagna)+saturn)+2; else dif=(saturn-lagna)+1;
		// Saturn repeats the same three counts with weights three quarters of Mars's (15 against
		// 20, 18 against 24).
		switch(dif)
		{
			case 1:	saturnValue = 15; break;
			case 2:	saturnValue = 9; break;
			case 4:	saturnValue = 9; break;
			case 7:	saturnValue = 15; break;
			case 8:	saturnValue = 18; break;
			case 12:	saturnValue = 3; break;
			default: break;
		}
		//---------------------------------------------------------------
	    if(saturn<moon) dif=((11-moon)+saturn)+2; else dif=saturn-moon+1;
	    switch(dif)
	    {
			case 1:	saturnValue = saturnValue + 7.5; break;
			case 2:	saturnValue = saturnValue + 4.5; break;
			case 4:	saturnValue = saturnValue + 4.5; break;
			case 7:	saturnValue = saturnValue + 7.5; break;
			case 8:	saturnValue = saturnValue + 9; break;
			case 12:	saturnValue = saturnValue + 1.5; break;
			default: break;
	    }
		//-------------------------------------------------------------
		if(saturn<venus) dif=((11-venus)+saturn)+2; else dif=saturn-venus+1;
		switch(dif)
		{
			case 1:	saturnValue = saturnValue + 3.75; break;
			case 2:	saturnValue = saturnValue + 2.25; break;
			case 4:	saturnValue = saturnValue + 2.25; break;
			case 7:	saturnValue = saturnValue + 3.75; break;
			case 8:	saturnValue = saturnValue + 4.5; break;
			case 12:	saturnValue = saturnValue + 0.75; break;
			default: break;
		}
		//---------------------------------------------------------------
	    sign = ZodiacMath.getSignIndex(Math.abs(chart.longitude7))+1;	    
	    // All twelve signs have a case; default runs only for a sign outside 1 to 12 and then
	    // takes marsDeduction, an amount, as the percentage.
	    switch(sign)
		{
			case 11:	percent = 75; break;
			case 10:	percent = 50; break;
			case 1:	percent = 0; break;
			case 7:	percent = 100; break;
			case 2:	case 3:	case 6: percent = 25; break;
			case 9:	case 12: percent = 12.5; break;
			case 4:	case 5:	case 8: percent = 6.25; break;
			default: percent = marsDeduction; break;
		}
	    // percent is shared by the Saturn, Sun and Rahu steps; each sign table assigns it before
	    // it is used.
	    double saturnDeduction=(percent*saturnValue)/100;
	    double saturnFinal=saturnValue-saturnDeduction;
		
		//------------------------------------------------------------------
	    // Sun counted from lagna, moon and venus
		if(sun<lagna) dif=((11-lagna)+sun)+2; else dif=(sun-lagna)+1;
		// Sun weights are half of Mars's: 10 for houses 1 and 7, 12 for house 8.
		switch(dif)
		{
			case 1:	sunValue = 10; break;
			case 2:	sunValue = 6; break;
			case 4:	sunValue = 6; break;
			case 7:	sunValue = 10; break;
			case 8:	sunValue = 12; break;
			case 12:	sunValue = 2; break;
			default: break;
		}
		//----------------------------------------------------------
		if(sun<moon) dif=((11-moon)+sun)+2; else dif=(sun-moon)+1;
		switch(dif)
		{
			case 1:	sunValue = sunValue + 5; break;
			case 2:	sunValue = sunValue + 3; break;
			case 4:	sunValue = sunValue + 3; break;
			case 7:	sunValue = sunValue + 5; break;
			case 8:	sunValue = sunValue + 6; break;
			case 12:	sunValue = sunValue + 1; break;
			default: break;
		}
		//----------------------------------------------------------	    
		if(sun<venus) dif=((11-venus)+sun)+2; else dif=(sun-venus)+1;
		switch(dif)
		{
			case 1:	sunValue = sunValue + 2.5; break;
			case 2:	sunValue = sunValue + 1.5; break;
			case 4:	sunValue = sunValue + 1.5; break;
			case 7:	sunValue = sunValue + 2.5; break;
			case 8:	sunValue = sunValue + 3; break;
			case 12:	sunValue = sunValue + 0.5; break;
			default: break;
		}
		//-----------------------------
	    sign = ZodiacMath.getSignIndex(chart.longitude1)+1;	 
	    // Unlike the Mars and Saturn steps, the Sun's sign comes from the raw longitude without
	    // Math.abs. All twelve signs have a case here too.
	    switch(sign)
		{
			case 5:	percent = 75; break;
			case 7:	percent = 0; break;
			case 1:	percent = 100; break;
			case 8:	case 9:	case 12: percent = 25; break;
			case 3:	case 4:	case 6: percent = 12.5; break;
			case 2:	case 10:	case 11: percent = 6.25; break;
			default: percent = saturnDeduction; break;
		}		
		// Example: a Sun value of 10 in sign 1 loses 100 percent and ends at 0, while in sign 7 it
		// keeps all 10.
		double sunDeduction=(percent*sunValue)/100;
		double sunFinal=sunValue-sunDeduction;

		//--------------------------------------------
		// Rahu counted from lagna, moon and venus
	    sign=ZodiacMath.getSignIndex(chart.longitude8);
	    // Rahu's index stays 0 to 11 (no +1) because it only feeds house counts, not a sign table.
	    // The moon and venus counts are computed up front and the lagna count inline in the switch
	    // below.
	    int rahuMoon=(sign<moon)?((11-moon)+sign)+2:(sign-moon)+1, rahuVenus=(sign<venus)?((11-venus)+sign)+2:(sign-venus)+1;
		switch((sign<lagna)?((11-lagna)+sign)+2:(sign-lagna)+1)
		{
			// Rahu weights are a quarter of Mars's lagna weights.
			case 1:	rahuValue = 5; break;
			case 2:	rahuValue = 3; break;
			case 4:	rahuValue = 3; break;
			case 7:	rahuValue = 5; break;
			case 8:	rahuValue = 6; break;
			case 12:	rahuValue = 1; break;
			default: break;
		}
		switch(rahuMoon)
		{
			case 1:	rahuValue = rahuValue + 2.5; break;
			case 2:	rahuValue = rahuValue + 1.5; break;
			case 4:	rahuValue = rahuValue + 1.5; break;
			case 7:	rahuValue = rahuValue + 2.5; break;
			case 8:	rahuValue = rahuValue + 3; break;
			case 12:	rahuValue = rahuValue + 0.5; break;
			default: break;
		}
		switch(rahuVenus)
		{
			case 1:	rahuValue = rahuValue + 1.25; break;
			case 2:	rahuValue = rahuValue + 0.75; break;
			case 4:	rahuValue = rahuValue + 0.75; break;
			case 7:	rahuValue = rahuValue + 1.25; break;
			case 8:	rahuValue = rahuValue + 1.5; break;
			case 12:	rahuValue = rahuValue + 0.25; break;
			default: break;
		}
	    
		// Rahu takes the Sun's percentage: percent still holds it, so percent*rahuValue/100 scales
		// Rahu by the same fraction.
		return marsFinal+"/"+(rahuValue-percent*rahuValue/100)+"/"+sunFinal+"/"+saturnFinal+"/";
	}
	@Override
	public void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dosha_samyam);

		heading = (TextView)findViewById(R.id.txtHeading);
		description = (TextView)findViewById(R.id.txtDesc);
		femaleLabel = (TextView)findViewById(R.id.lblFemale);
		maleLabel = (TextView)findViewById(R.id.lblMale);
		marsLabel = (TextView)findViewById(R.id.lblSev);
		marsFemaleValue = (TextView)findViewById(R.id.txtSevFVal);		
		marsMaleValue = (TextView)findViewById(R.id.txtSevMVal);
		
		rahuLabel = (TextView)findViewById(R.id.lblRah);
		rahuFemaleValue = (TextView)findViewById(R.id.txtRahFVal);
		rahuMaleValue = (TextView)findViewById(R.id.txtRahMVal);
		
		sunLabel = (TextView)findViewById(R.id.lblSun);
		sunFemaleValue = (TextView)findViewById(R.id.txtSunFVal);
		sunMaleValue = (TextView)findViewById(R.id.txtSunMVal);
		
		saturnLabel = (TextView)findViewById(R.id.lblSat);
		saturnFemaleValue = (TextView)findViewById(R.id.txtSatFVal);
		saturnMaleValue = (TextView)findViewById(R.id.txtSatMVal);
		
		totalLabel = (TextView)findViewById(R.id.lblTotal);
		totalFemaleValue = (TextView)findViewById(R.id.txtFTotal);
		totalMaleValue = (TextView)findViewById(R.id.txtMTotal);
		
		samyamPercent = (TextView)findViewById(R.id.txtSamyamPerc);
		samyamFinal = (TextView)findViewById(R.id.txtSamyamFinal);
		
		
		Typeface face=Typeface.createFromAsset(getAssets(), "fonts/DAWN-110.TTF");
		heading.setTypeface(face);
		description.setTypeface(face);
		femaleLabel.setTypeface(face);
		maleLabel.setTypeface(face);
		marsLabel.setTypeface(face);
		rahuLabel.setTypeface(face);
		sunLabel.setTypeface(face);
		saturnLabel.setTypeface(face);
		totalLabel.setTypeface(face);
		samyamPercent.setTypeface(face);
		samyamFinal.setTypeface(face);

		StorageHelper storageHelper=new StorageHelper();
		int fontSize=storageHelper.getFontSize(getApplicationContext());

		// A stored size under 12 is replaced by 16 and written back through StorageHelper before
		// use.
		if(fontSize < 12){
			storageHelper.setFontSize(getApplicationContext(), 16);
			fontSize=16;
		}
		
		// The heading is drawn two points larger than every other view.
		heading.setTextSize(fontSize+2);
		description.setTextSize(fontSize);
		femaleLabel.setTextSize(fontSize);
		maleLabel.setTextSize(fontSize);
		marsLabel.setTextSize(fontSize);
		marsFemaleValue.setTextSize(fontSize);
		marsMaleValue.setTextSize(fontSize);

		rahuLabel.setTextSize(fontSize);
		rahuFemaleValue.setTextSize(fontSize);
		rahuMaleValue.setTextSize(fontSize);

		sunLabel.setTextSize(fontSize);
		sunFemaleValue.setTextSize(fontSize);
		sunMaleValue.setTextSize(fontSize);

		saturnLabel.setTextSize(fontSize);
		saturnFemaleValue.setTextSize(fontSize);
		saturnMaleValue.setTextSize(fontSize);

		totalLabel.setTextSize(fontSize);
		totalFemaleValue.setTextSize(fontSize);
		totalMaleValue.setTextSize(fontSize);

		samyamPercent.setTextSize(fontSize);
		samyamFinal.setTextSize(fontSize);

		
		// Index 0 is the heading, 8 the description and 1 to 7 the column and row labels.
		// samyamPercent and samyamFinal get text 1 here, which is replaced once the totals are
		// known.
		heading.setText(getSamyamText(0));
		description.setText(getSamyamText(8));
		femaleLabel.setText(getSamyamText(1));
		maleLabel.setText(getSamyamText(2));
		marsLabel.setText(getSamyamText(3));
		rahuLabel.setText(getSamyamText(4));
		sunLabel.setText(getSamyamText(5));
		saturnLabel.setText(getSamyamText(6));
		totalLabel.setText(getSamyamText(7));
		samyamPercent.setText(getSamyamText(1));
		samyamFinal.setText(getSamyamText(1));
		
		
		// The secondary chart fills the female column; split positions 0 to 3 follow
		// computeSamyam's Mars, Rahu, Sun, Saturn order.
		chart=ChartPairHolder.getSecondaryChart();
		String str;
		double Sev, Rah, Sun, Sat;
		str = computeSamyam(chart);
		String[] femaleScores=str.split("/");
		System.out.println("String str="+str);
		System.out.println("0 = "+femaleScores[0]);

		Sev = Double.valueOf(femaleScores[0].toString());
		Rah = Double.valueOf(femaleScores[1].toString());
		Sun = Double.valueOf(femaleScores[2].toString());
		Sat = Double.valueOf(femaleScores[3].toString());

		// "%8.2f" pads to eight characters with two decimals, so 9.75 shows as "    9.75";
		// String.format uses the default locale, which may turn the decimal point into a comma.
		marsFemaleValue.setText(String.format("%8.2f", Sev)); 
		rahuFemaleValue.setText(String.format("%8.2f",Rah));
		sunFemaleValue.setText(String.format("%8.2f",Sun)); 
		saturnFemaleValue.setText(String.format("%8.2f",Sat));
		totalFemaleValue.setText(String.format("%8.2f",Sev+Rah+Sun+Sat)); 

		// The primary chart fills the male column and stays in the chart field.
		chart=ChartPairHolder.getPrimaryChart();
		str = computeSamyam(chart);
		
		String[] maleScores=str.split("/");
		System.out.println("String str="+str);
		System.out.println("0 = "+maleScores[0]);

		 Sev = Double.valueOf(maleScores[0].toString());
         Rah = Double.valueOf(maleScores[1].toString());
         Sun = Double.valueOf(maleScores[2].toString());
         Sat = Double.valueOf(maleScores[3].toString());

         marsMaleValue.setText(String.format("%8.2f", Sev));
         rahuMaleValue.setText(String.format("%8.2f", Rah));
         sunMaleValue.setText(String.format("%8.2f", Sun)); 
         saturnMaleValue.setText(String.format("%8.2f",Sat));
         totalMaleValue.setText(String.format("%8.2f", Sev+Rah+Sun+Sat)); 

         double pct, femaleTotal,maleTotal; 

         // These sums match the totals already shown in the two total views.
         femaleTotal=Double.valueOf(femaleScores[0].toString())+Double.valueOf(femaleScores[1].toString())+Double.valueOf(femaleScores[2].toString())+Double.valueOf(femaleScores[3].toString());
         maleTotal=Double.valueOf(maleScores[0].toString())+Double.valueOf(maleScores[1].toString())+Double.valueOf(maleScores[2].toString())+Double.valueOf(maleScores[3].toString());

         // Dividing the smaller total by the larger keeps pct between 0 and 100: totals 30 and 50
         // give 60, and equal totals give 100. If both are 0 the else branch divides 0 by 0 and
         // pct is NaN.
         if(maleTotal>femaleTotal)
         {
        	 pct=(femaleTotal/maleTotal) * 100;
        	 
         }else{
        	 pct=(maleTotal/femaleTotal) * 100;
         
         }
         
   	     samyamPercent.setText(getSamyamText(9)+" "+ String.format("%8.2f",pct ));
   	   
         // pct of about 50 or more shows text 11 in green; anything lower, NaN included, shows
         // text 10 in red.
         if(pct>=49.999)
         {
        	  samyamFinal.setText(getSamyamText(11));
     	      samyamFinal.setTextColor(Color.parseColor("#008f00"));  
         }else{
        	  samyamFinal.setText(getSamyamText(10));
     	      samyamFinal.setTextColor(Color.RED);  
         
         }
		
	}

}

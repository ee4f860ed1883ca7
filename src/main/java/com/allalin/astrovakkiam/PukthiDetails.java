/*
 * Lists the nine sub-periods of one dasa, with the date each ends and the age reached by then.
 * onCreate takes a TimeRecord from PendingHolder, whose subPeriods string gives the planet
 * indexes; the first index is also the dasa planet. Starting at the record's start time, the
 * shared DateHelper nayagam is advanced by each sub-period's length in turn, so every end date
 * depends on all the earlier ones. Rows are filled only where the end lies after the birth time,
 * and elapsedText formats the age shown.
 */
package com.allalin.astrovakkiam;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;

public class PukthiDetails extends Activity {
    
	TextView headerText;
	TimeRecord pukthiRecord;
	/**
	 * There are nine rows, each made of a button with the planet label, an end-date text and an
	 * age text; loop position i fills row i + 1.
	 */
	Button pukthiButton1,pukthiButton2,pukthiButton3,pukthiButton4,pukthiButton5,pukthiButton6,pukthiButton7,pukthiButton8,pukthiButton9;
	TextView pukthiText1,pukthiText2,pukthiText3,pukthiText4,pukthiText5,pukthiText6,pukthiText7,pukthiText8,pukthiText9;
	TextView dateText1,dateText2,dateText3,dateText4,dateText5,dateText6,dateText7,dateText8,dateText9;
	int pukthiPlanet = 0;
	String pukthiLabel = "";
	/**
	 * Replaced in onCreate by the values split from subPeriods.
	 */
	String[] pukthi = { "1", "2", "3", "4","5","6","7","8","9","10" };
	/**
	 * Running date cursor: it starts at the record's start time, and after each loop pass it holds
	 * that sub-period's end.
	 */
	DateHelper nayagam = new DateHelper();
	/**
	 * Slot i receives the start time of sub-period i.
	 */
	long[] pukthiStartTimes = {0,0,0,0,0,0,0,0,0};
	int dasaPlanet = 0;
	 
	private String planetName(final int planet){
	return getResources().getStringArray(R.array.planets)[planet];
    }
	
	/**
	 * The arguments are epoch milliseconds. Borrowing uses 30 days per month
	 * whatever the calendar month's length, so results are approximate. A negative year difference
	 * yields "-1y -1m -1d".
	 */
	private String elapsedText(long fromMillis,long toMillis){
		
		int days = -1;
		   int months = -1;
		   int years = -1;

		   Calendar c1 = Calendar.getInstance();
		   Calendar c2 = Calendar.getInstance();
		   c1.setTimeInMillis(fromMillis);
		   c2.setTimeInMillis(toMillis);
		   
		   // Fields are compared one by one and borrowed from: day 25 of one month to day 10 two
		   // months later gives days -15, which becomes 15 while months drop from 2 to 1, so the
		   // text is "0y 1m 15d".
		   days = c2.get(Calendar.DAY_OF_MONTH) - c1.get(Calendar.DAY_OF_MONTH);
		   months = c2.get(Calendar.MONTH) - c1.get(Calendar.MONTH);
		   years =  c2.get(Calendar.YEAR) - c1.get(Calendar.YEAR);
		   
		   if (days < 0) {
			   days += 30;
		        months--;
		   }
		   
		   if (months < 0){
			   months += 12;
		        years--;
		   }
		   
		   if(years <0 ){
			   years = -1;
			   months = -1;
			   days = -1;
		   }
	       
	      
		return Integer.toString(years) + "y "+Integer.toString(months) + "m "+Integer.toString(days) + "d";
		
	}
	
	/**
	 * Index 0 is the header suffix after the dasa planet's name; index 1 is the suffix after each
	 * sub-period planet's name.
	 */
	private String pukthiName(final int index){
		return getResources().getStringArray(R.array.PukthiDetails)[index];
	}
		
	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pukthi);
				
		headerText = (TextView) findViewById(R.id.txtPHEAD);
		pukthiButton1 = (Button) findViewById(R.id.btn_p1);
		pukthiButton2 = (Button) findViewById(R.id.btn_p2);
		pukthiButton3 = (Button) findViewById(R.id.btn_p3);
		pukthiButton4 = (Button) findViewById(R.id.btn_p4);
		pukthiButton5 = (Button) findViewById(R.id.btn_p5);
		pukthiButton6 = (Button) findViewById(R.id.btn_p6);
		pukthiButton7 = (Button) findViewById(R.id.btn_p7);
		pukthiButton8 = (Button) findViewById(R.id.btn_p8);
		pukthiButton9 = (Button) findViewById(R.id.btn_p9);
		
		final Typeface tamilFont = Typeface.createFromAsset(this.getAssets(), "fonts/DAWN-110.TTF");
		
		pukthiButton1.setTypeface(tamilFont);
		pukthiButton2.setTypeface(tamilFont);
		pukthiButton3.setTypeface(tamilFont);
		pukthiButton4.setTypeface(tamilFont);
		pukthiButton5.setTypeface(tamilFont);
		pukthiButton6.setTypeface(tamilFont);
		pukthiButton7.setTypeface(tamilFont);
		pukthiButton8.setTypeface(tamilFont);
		pukthiButton9.setTypeface(tamilFont);
		headerText.setTypeface(tamilFont);
		
		pukthiText1 = (TextView) findViewById(R.id.txt_p1);
		pukthiText2 = (TextView) findViewById(R.id.txt_p2);
		pukthiText3 = (TextView) findViewById(R.id.txt_p3);
		pukthiText4 = (TextView) findViewById(R.id.txt_p4);
		pukthiText5 = (TextView) findViewById(R.id.txt_p5);
		pukthiText6 = (TextView) findViewById(R.id.txt_p6);
		pukthiText7 = (TextView) findViewById(R.id.txt_p7);
		pukthiText8 = (TextView) findViewById(R.id.txt_p8);
		pukthiText9 = (TextView) findViewById(R.id.txt_p9);
		
		dateText1 = (TextView) findViewById(R.id.txt_a1);
		dateText2 = (TextView) findViewById(R.id.txt_a2);
		dateText3 = (TextView) findViewById(R.id.txt_a3);
		dateText4 = (TextView) findViewById(R.id.txt_a4);
		dateText5 = (TextView) findViewById(R.id.txt_a5);
		dateText6 = (TextView) findViewById(R.id.txt_a6);
		dateText7 = (TextView) findViewById(R.id.txt_a7);
		dateText8 = (TextView) findViewById(R.id.txt_a8);
		dateText9 = (TextView) findViewById(R.id.txt_a9);
		
		pukthiRecord = PendingHolder.takePending();
				
		// subPeriods must hold at least nine '/'-separated integers; each one is trimmed before it
		// is parsed.
		pukthi = pukthiRecord.subPeriods.split("/");
		
		nayagam = new DateHelper();
		
		nayagam.setTimeInMillis(pukthiRecord.startTime);
		
		dasaPlanet = Integer.valueOf(pukthi[0].toString().trim());
		
		// The dasa's total length in days; each sub-period takes a share of it in proportion to
		// its planet's years.
		long total = ZodiacMath.getDasaDays(dasaPlanet);
		long birthTime = pukthiRecord.birthTime;
		
		headerText.setText(planetName(dasaPlanet)+" "+pukthiName(0));
		String pukthiSuffix = pukthiName(1);
		
		for (int i = 0; i < 9; i++) {
		
			pukthiPlanet = Integer.valueOf(pukthi[i].toString().trim());
			
			pukthiLabel = planetName(pukthiPlanet) + " "+ pukthiSuffix;
			
			// The start of sub-period i is the cursor's value before this pass advances it.
			pukthiStartTimes[i] = nayagam.getTimeMillis();
			
			long pukthiYears = ZodiacMath.getDasaYears(pukthiPlanet);
											
			// Sub-period length in days, split into months of 30 days
			long pukthiDays = (total*pukthiYears)/120;
			
			// E.g. a total of 7300 days and 7 years give 51100 / 120 = 425 days (the fraction is
			// dropped), which is 14 months and 5 days; addMonths and addDays then move the cursor
			// by those amounts.
			long months = pukthiDays/30;
				
			long naal = pukthiDays%30;
			
			nayagam.addMonths((int) months);
			
			nayagam.addDays((int) naal);
			
			long times = nayagam.getTimeMillis();
				
			// Only sub-periods that end after the birth time are shown; earlier ones leave
			// their row unchanged. The elapsed text is the age at that sub-period's end.
			if(birthTime< times){
				
				// Each index has its own set of views, so position i in subPeriods always fills
				// row i + 1.
				if(i == 0){
					
				pukthiButton1.setText(pukthiLabel);
				pukthiText1.setText(nayagam.formatDate());
				dateText1.setText(elapsedText(birthTime, nayagam.getTimeMillis()));
				}
				
				if(i == 1){
					
					pukthiButton2.setText(pukthiLabel);
					pukthiText2.setText(nayagam.formatDate());
					dateText2.setText(elapsedText(birthTime, nayagam.getTimeMillis()));
					}
				
				if(i == 2){
					
					pukthiButton3.setText(pukthiLabel);
					pukthiText3.setText(nayagam.formatDate());
					dateText3.setText(elapsedText(birthTime, nayagam.getTimeMillis()));
					}
				
				if(i == 3){
					
					pukthiButton4.setText(pukthiLabel);
					pukthiText4.setText(nayagam.formatDate());
					dateText4.setText(elapsedText(birthTime, nayagam.getTimeMillis()));
					}
				
				if(i == 4){
					
					pukthiButton5.setText(pukthiLabel);
					pukthiText5.setText(nayagam.formatDate());
					dateText5.setText(elapsedText(birthTime, nayagam.getTimeMillis()));
					}
				
				if(i == 5){
					
					pukthiButton6.setText(pukthiLabel);
					pukthiText6.setText(nayagam.formatDate());
					dateText6.setText(elapsedText(birthTime, nayagam.getTimeMillis()));
					}
				
				if(i == 6){
					
					pukthiButton7.setText(pukthiLabel);
					pukthiText7.setText(nayagam.formatDate());
					dateText7.setText(elapsedText(birthTime, nayagam.getTimeMillis()));
					}
				
				if(i == 7){
					
					pukthiButton8.setText(pukthiLabel);
					pukthiText8.setText(nayagam.formatDate());
					dateText8.setText(elapsedText(birthTime, nayagam.getTimeMillis()));
					}
				
				if(i == 8){
					
					pukthiButton9.setText(pukthiLabel);
					pukthiText9.setText(nayagam.formatDate());
					dateText9.setText(elapsedText(birthTime, nayagam.getTimeMillis()));
					}
								
			}
			
		    }
		
		// Clicking the first row's button shows a short toast.
		pukthiButton1.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(final View v){
            Toast.makeText(getBaseContext(), "Welcome", Toast.LENGTH_SHORT).show();
            }
        });
		
		pukthiButton2.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(final View v){
            }
        });
		
	}
	
}

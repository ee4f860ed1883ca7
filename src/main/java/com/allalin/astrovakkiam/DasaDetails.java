/*
 * Shows the nine main periods of the chart held by ChartHolder, one row each, and lets the user
 * open a period's sub-periods. onCreate splits chart.dasaOrder into planet indices. It then walks
 * one DateHelper forward from chart.dasaStart by each planet's years. For each period it fills a
 * button with the planet name and a label, one text with the period's end date, and another with
 * the time elapsed from birth to that end. Each period's start time is kept in dasaTimes. A button
 * click copies that start, the birth time and the planet's sub-period order into the shared
 * TimeRecord, hands it to a PendingHolder and opens PukthiDetails.
 */
package com.allalin.astrovakkiam;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.Calendar;

public class DasaDetails extends Activity {

		/**
		 * Loads R.array.planets again on every call and indexes it directly, so p must be a valid
		 * position in that array or an ArrayIndexOutOfBoundsException is thrown.
		 */
		public String getPlanetName(int p){
			String [] planets	= getResources().getStringArray(R.array.planets);
			return	planets[p];
		}
		//---- labels from the DasaDetails array
		private	String	getDasaLabel(int s) {
			// Index 0 supplies the screen heading and index 1 the word appended to each planet
			// name on the buttons.
			String	[] strings	= getResources().getStringArray(R.array.DasaDetails);
			return	strings[s];
		}
		
		//---- text view stuff
	TextView	txtHead;
	/**
	 * Row n of the layout uses btnDn for the planet label, txtDn for the period's end date and
	 * txtAn for the elapsed time from birth.
	 */
	Button	btnD1,	btnD2,	btnD3,	btnD4,	btnD5,	btnD6,	btnD7,	btnD8,	btnD9;
	TextView	txtD1,	txtD2,	txtD3,	txtD4,	txtD5,	txtD6,	txtD7,	txtD8,	txtD9;
	TextView	txtA1,	txtA2,	txtA3,	txtA4,	txtA5,	txtA6,	txtA7,	txtA8,	txtA9;
	
		//----- TimeRecord for pukthi run
	TimeRecord selection = new TimeRecord();
	/**
	 * Scratch values, overwritten on every loop pass and on every click.
	 */
	int planetIndex	= 0;	String label	= "";
	ChartData chart;
	/**
	 * The default list is replaced by the split of chart.dasaOrder in onCreate, which must yield
	 * at least nine numeric entries.
	 */
	String[] dasaNumbers = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};
	/**
	 * Replaced by a fresh DateHelper in onCreate before any use.
	 */
	DateHelper	calc= new DateHelper();

	/**
	 * Start time in millis of each of the nine periods. It stays all zero until the loop in
	 * onCreate runs, and the click handlers read it.
	 */
	long[] dasaTimes = {0, 0, 0, 0, 0, 0, 0, 0, 0};

	//---- elapsed years, months and days between two times
	private	String	formatDuration(long t1, long t2){
		// Subtracts date, month and year fields separately and borrows a 30-day month and a
		// 12-month year. For example, 31 Jan 2000 to 1 Mar 2010 gives dd = -30, then 0 with mm 2
		// to 1, and yy 10, so the result is "10y 1m 0d".
		int		dd, mm, yy = -1;
		Calendar from = Calendar.getInstance();
		Calendar to = Calendar.getInstance();
		from.setTimeInMillis(t1);	to.setTimeInMillis(t2);
		dd= to.get(Calendar.DATE)  - from.get(Calendar.DATE);
		mm= to.get(Calendar.MONTH) - from.get(Calendar.MONTH);
		yy= to.get(Calendar.YEAR)  - from.get(Calendar.YEAR);
		if (dd < 0) { dd = dd + 30;	mm--; }
		if (mm < 0) { mm = mm + 12;	yy--; }
		// An end before the start yields "-1y -1m -1d" rather than negative mixed fields.
		if (yy < 0) { dd = -1; mm = -1; yy=-1; }
		
		return Integer.toString(yy) + "y " + Integer.toString(mm) +"m " + Integer.toString(dd) + "d";
	}
	//--------------------------------------------------------------------------------------
	@Override
	public
	void	onCreate(Bundle icicle) {
			//----- layout
		super.onCreate(icicle);
		setContentView(R.layout.dasa);
			//------ referenc stuff
		txtHead = (TextView)findViewById(R.id.txtDHEAD);
		// The heading must be set after setContentView, since findViewById returns views of the
		// inflated layout only.
		txtHead.setText(getDasaLabel(0));

		btnD1	= (Button)findViewById(R.id.btn_D1);
		btnD2	= (Button)findViewById(R.id.btn_D2);
		btnD3	= (Button)findViewById(R.id.btn_D3);
		btnD4	= (Button)findViewById(R.id.btn_D4);
		btnD5	= (Button)findViewById(R.id.btn_D5);
		btnD6	= (Button)findViewById(R.id.btn_D6);
		btnD7	= (Button)findViewById(R.id.btn_D7);
		btnD8	= (Button)findViewById(R.id.btn_D8);
		btnD9	= (Button)findViewById(R.id.btn_D9);
			//-------
		Typeface FontDawn = Typeface.createFromAsset((this).getAssets(), "fonts/DAWN-110.TTF");
		// All nine buttons and the heading share the one typeface loaded from assets.
		btnD1.setTypeface(FontDawn);	btnD2.setTypeface(FontDawn);	btnD3.setTypeface(FontDawn);
		btnD4.setTypeface(FontDawn);	btnD5.setTypeface(FontDawn);	btnD6.setTypeface(FontDawn);
		btnD7.setTypeface(FontDawn);	btnD8.setTypeface(FontDawn);	btnD9.setTypeface(FontDawn);
		txtHead.setTypeface(FontDawn);
			//------ ref for date textviews
		txtD1	= (TextView)findViewById(R.id.txt_D1);
		txtD2	= (TextView)findViewById(R.id.txt_D2);
		txtD3	= (TextView)findViewById(R.id.txt_D3);
		txtD4	= (TextView)findViewById(R.id.txt_D4);
		txtD5	= (TextView)findViewById(R.id.txt_D5);
		txtD6	= (TextView)findViewById(R.id.txt_D6);
		txtD7	= (TextView)findViewById(R.id.txt_D7);
		txtD8	= (TextView)findViewById(R.id.txt_D8);
		txtD9	= (TextView)findViewById(R.id.txt_D9);
			//------ ref for ages textviews
		txtA1	= (TextView)findViewById(R.id.txt_A1);
		txtA2	= (TextView)findViewById(R.id.txt_A2);
		txtA3	= (TextView)findViewById(R.id.txt_A3);
		txtA4	= (TextView)findViewById(R.id.txt_A4);
		txtA5	= (TextView)findViewById(R.id.txt_A5);
		txtA6	= (TextView)findViewById(R.id.txt_A6);
		txtA7	= (TextView)findViewById(R.id.txt_A7);
		txtA8	= (TextView)findViewById(R.id.txt_A8);
		txtA9	= (TextView)findViewById(R.id.txt_A9);
			//------ ref for the chart data
		chart	= ChartHolder.getChart();
			//-------- compute maha dasas
		dasaNumbers	= chart.dasaOrder.split("/");
		calc = new DateHelper ();
		// The walk starts at the chart's first period start, not at birth, so ages are measured
		// against birthTime separately.
		calc.setTimeInMillis(chart.dasaStart);
		long birthTime= chart.birthTime;	//-------- time of birth
		String dasaStr = getDasaLabel(1);
		// The loop runs exactly nine times, matching the nine rows and the nine dasaTimes slots.
		for (int i1=0 ; i1 < 9; i1++){
			// A non-numeric entry throws NumberFormatException here.
			planetIndex	= Integer.valueOf(dasaNumbers[i1].toString().trim());
			label	= getPlanetName(planetIndex) + " " + dasaStr;
			// The start is recorded before addYears moves calc to the period's end, so dasaTimes
			// holds starts while the rows show ends.
			dasaTimes[i1] = calc.getTimeMillis();
			calc.addYears(ZodiacMath.getDasaYears(planetIndex));
			
			// Only one of these branches matches per pass. Each reads calc after addYears, so the
			// date and age shown are those at the end of the period.
			if (i1==0){	btnD1.setText(label); txtD1.setText(calc.formatDate()); txtA1.setText(formatDuration(birthTime, calc.getTimeMillis()));
			}
			if (i1==1){	btnD2.setText(label); txtD2.setText(calc.formatDate()); txtA2.setText(formatDuration(birthTime, calc.getTimeMillis()));
			}
			if (i1==2){	btnD3.setText(label); txtD3.setText(calc.formatDate()); txtA3.setText(formatDuration(birthTime, calc.getTimeMillis()));
			}
			if (i1==3){	btnD4.setText(label); txtD4.setText(calc.formatDate()); txtA4.setText(formatDuration(birthTime, calc.getTimeMillis()));
			}
			if (i1==4){	btnD5.setText(label); txtD5.setText(calc.formatDate()); txtA5.setText(formatDuration(birthTime, calc.getTimeMillis()));
			}
			if (i1==5){	btnD6.setText(label); txtD6.setText(calc.formatDate()); txtA6.setText(formatDuration(birthTime, calc.getTimeMillis()));
			}
			if (i1==6){	btnD7.setText(label); txtD7.setText(calc.formatDate()); txtA7.setText(formatDuration(birthTime, calc.getTimeMillis()));
			}
			if (i1==7){	btnD8.setText(label); txtD8.setText(calc.formatDate()); txtA8.setText(formatDuration(birthTime, calc.getTimeMillis()));
			}
			if (i1==8){	btnD9.setText(label); txtD9.setText(calc.formatDate()); txtA9.setText(formatDuration(birthTime, calc.getTimeMillis()));
			}		
		}
			//--------- wait for maha dasa selections: 
		btnD1.setOnClickListener(
		new View.OnClickListener() {
		// The first button uses index 0. Buttons 2 to 9 repeat this body with indices 1 to 8.
		@Override
		public void onClick(View view) {
				planetIndex	= Integer.valueOf(dasaNumbers[0].toString().trim());
				// The same TimeRecord instance is mutated on every click, so it always holds the
				// latest selection.
				selection.startTime = dasaTimes[0];
				selection.birthTime = chart.birthTime;	
				// Sub-periods follow the order that ZodiacMath gives for the period's own planet.
				selection.subPeriods = ZodiacMath.subPeriodOrder(planetIndex);
				//--- set pending for next page
				Intent intent = new Intent(DasaDetails.this, PukthiDetails.class);
				// The intent carries no extras, so setPending is called before startActivity.
				PendingHolder Ph	= new PendingHolder();
				Ph.setPending(selection);
				DasaDetails.this.startActivity(intent);
				}
		});
		btnD2.setOnClickListener(
				new Button.OnClickListener() {
					@Override
					public void onClick(View view) {
				planetIndex	= Integer.valueOf(dasaNumbers[1].toString().trim());
				selection.startTime = dasaTimes[1];
				selection.birthTime = chart.birthTime;	
					selection.subPeriods = ZodiacMath.subPeriodOrder(planetIndex);
					Intent intent = new Intent(DasaDetails.this, PukthiDetails.class);
					//--- set pending for next page
					PendingHolder Ph	= new PendingHolder();
					Ph.setPending(selection);
					DasaDetails.this.startActivity(intent);
					}
					});
		btnD3.setOnClickListener(
				new Button.OnClickListener() {
					@Override
					public void onClick(View view) {
				planetIndex	= Integer.valueOf(dasaNumbers[2].toString().trim());
				selection.startTime = dasaTimes[2];
				selection.birthTime = chart.birthTime;	
					selection.subPeriods = ZodiacMath.subPeriodOrder(planetIndex);
					Intent intent = new Intent(DasaDetails.this, PukthiDetails.class);
					//--- set pending for next page
					PendingHolder Ph	= new PendingHolder();
					Ph.setPending(selection);
					DasaDetails.this.startActivity(intent);
							}
							});
		btnD4.setOnClickListener(
				new Button.OnClickListener() {
					@Override
					public void onClick(View view) {
				planetIndex	= Integer.valueOf(dasaNumbers[3].toString().trim());
				selection.startTime = dasaTimes[3];
				selection.birthTime = chart.birthTime;	
						selection.subPeriods = ZodiacMath.subPeriodOrder(planetIndex);
						Intent intent = new Intent(DasaDetails.this, PukthiDetails.class);
					//--- set pending for next page
						PendingHolder Ph	= new PendingHolder();
						Ph.setPending(selection);
						DasaDetails.this.startActivity(intent);
					}
				});
		btnD5.setOnClickListener(
				new Button.OnClickListener() {
					@Override
					public void onClick(View view) {
				planetIndex	= Integer.valueOf(dasaNumbers[4].toString().trim());
				selection.startTime = dasaTimes[4];
				selection.birthTime = chart.birthTime;	
						selection.subPeriods = ZodiacMath.subPeriodOrder(planetIndex);
						Intent intent = new Intent(DasaDetails.this, PukthiDetails.class);
					//--- set pending for next page
						PendingHolder Ph	= new PendingHolder();
						Ph.setPending(selection);
						DasaDetails.this.startActivity(intent);
					}
				});
		btnD6.setOnClickListener(
				new Button.OnClickListener() {
					@Override
					public void onClick(View view) {
				planetIndex	= Integer.valueOf(dasaNumbers[5].toString().trim());
				selection.startTime = dasaTimes[5];
				selection.birthTime = chart.birthTime;	
						selection.subPeriods = ZodiacMath.subPeriodOrder(planetIndex);
						Intent intent = new Intent(DasaDetails.this, PukthiDetails.class);
					//--- set pending for next page
						PendingHolder Ph	= new PendingHolder();
						Ph.setPending(selection);
						DasaDetails.this.startActivity(intent);
					}
				});
		btnD7.setOnClickListener(
				new Button.OnClickListener() {
					@Override
					public void onClick(View view) {
				planetIndex	= Integer.valueOf(dasaNumbers[6].toString().trim());
				selection.startTime = dasaTimes[6];
				selection.birthTime = chart.birthTime;	
						selection.subPeriods = ZodiacMath.subPeriodOrder(planetIndex);
						Intent intent = new Intent(DasaDetails.this, PukthiDetails.class);
					//--- set pending for next page
						PendingHolder Ph	= new PendingHolder();
						Ph.setPending(selection);
						DasaDetails.this.startActivity(intent);
					}
				});
		btnD8.setOnClickListener(
				new Button.OnClickListener() {
					@Override
					public void onClick(View view) {
				planetIndex	= Integer.valueOf(dasaNumbers[7].toString().trim());
				selection.startTime = dasaTimes[7];
				selection.birthTime = chart.birthTime;	
						selection.subPeriods = ZodiacMath.subPeriodOrder(planetIndex);
						Intent intent = new Intent(DasaDetails.this, PukthiDetails.class);
					//--- set pending for next page
						PendingHolder Ph	= new PendingHolder();
						Ph.setPending(selection);
						DasaDetails.this.startActivity(intent);
					}
				});
		btnD9.setOnClickListener(
				new Button.OnClickListener() {
					@Override
					public void onClick(View view) {
				planetIndex	= Integer.valueOf(dasaNumbers[8].toString().trim());
				selection.startTime = dasaTimes[8];
				selection.birthTime = chart.birthTime;	
						selection.subPeriods = ZodiacMath.subPeriodOrder(planetIndex);
						Intent intent = new Intent(DasaDetails.this, PukthiDetails.class);
					//--- set pending for next page
						PendingHolder Ph	= new PendingHolder();
						Ph.setPending(selection);
						DasaDetails.this.startActivity(intent);
					}
				});
		
	}
}

/*
 * Shows a table of muhurtha dates read from 36 string-array resources. onCreate sets the layout
 * and calls populateMuhurthaTable. That method adds a blue header row, then for each array a
 * divider row of dashes and one row per listed entry. Each entry is a backtick-separated record
 * holding a date, a weekday index, a Tamil month number and day, a time and a one-digit marker.
 * Entries with month 0 are left out, and the marker sets the row's color and the letter in its
 * last cell.
 */
package com.allalin.astrovakkiam;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

public class MuhurthaList extends Activity{
	/**
	 * Index i must fall within weekdays_sh; fields[2] from the data rows is passed straight in as this
	 * index.
	 */
	public String getWeekdayShortName(int i) {
		return getResources().getStringArray(R.array.weekdays_sh)[i];
	}
	/**
	 * setContentView must run first so table_main exists; a second call would append another full
	 * copy of the rows.
	 */
	public void populateMuhurthaTable(){
		TableLayout table = (TableLayout) findViewById(R.id.table_main);
		TableRow header = new TableRow(this);
		
		// The header has six cells, the last one blank, while data rows have five cells.
		TextView tvTitle = new TextView(this);
		tvTitle.setText("           தேதி        ");
		tvTitle.setTextColor(Color.BLUE);
		header.addView(tvTitle);
		
		tvTitle = new TextView(this);tvTitle.setText(" கிழமை ");
		tvTitle.setTextColor(Color.BLUE);
		header.addView(tvTitle);
		
		tvTitle = new TextView(this);
		tvTitle.setText("         தமிழ்  தேதி    ");
		tvTitle.setTextColor(Color.BLUE);
		header.addView(tvTitle);
		
		tvTitle = new TextView(this);
		tvTitle.setText("        நேரம்     ");
		tvTitle.setTextColor(Color.BLUE);
		header.addView(tvTitle);
		
		tvTitle = new TextView(this);tvTitle.setText("பட்சம்");
		tvTitle.setTextColor(Color.BLUE);
		header.addView(tvTitle);
		
		tvTitle = new TextView(this);tvTitle.setText(" ");
		tvTitle.setTextColor(Color.BLUE);
		header.addView(tvTitle);
		
		table.addView(header);
		String[] srrDate;
		StorageHelper store=new StorageHelper();
		int font = store.getFontSize(getApplicationContext());
		
		// One pass per array: the switch maps i from 0 to 35 to muhurtha1 through muhurtha36, so
		// every case replaces the assignment above it.
		for (int i = 0; i < 36; i++) {
		srrDate = getResources().getStringArray(R.array.muhurtha1);
		switch(i)
		{
			case 0: srrDate = getResources().getStringArray(R.array.muhurtha1);break;
			case 1: srrDate = getResources().getStringArray(R.array.muhurtha2);break;
			case 2: srrDate = getResources().getStringArray(R.array.muhurtha3);break;
			case 3: srrDate = getResources().getStringArray(R.array.muhurtha4);break;
			case 4: srrDate = getResources().getStringArray(R.array.muhurtha5);break;
			case 5: srrDate = getResources().getStringArray(R.array.muhurtha6);break;
			case 6: srrDate = getResources().getStringArray(R.array.muhurtha7);break;
			case 7: srrDate = getResources().getStringArray(R.array.muhurtha8);break;
			case 8: srrDate = getResources().getStringArray(R.array.muhurtha9);break;
			case 9: srrDate = getResources().getStringArray(R.array.muhurtha10);break;
			case 10: srrDate = getResources().getStringArray(R.array.muhurtha11);break;
			case 11: srrDate = getResources().getStringArray(R.array.muhurtha12);break;
			case 12: srrDate = getResources().getStringArray(R.array.muhurtha13);break;
			case 13: srrDate = getResources().getStringArray(R.array.muhurtha14);break;
			case 14: srrDate = getResources().getStringArray(R.array.muhurtha15);break;
			case 15: srrDate = getResources().getStringArray(R.array.muhurtha16);break;
			case 16: srrDate = getResources().getStringArray(R.array.muhurtha17);break;
			case 17: srrDate = getResources().getStringArray(R.array.muhurtha18);break;
			case 18: srrDate = getResources().getStringArray(R.array.muhurtha19);break;
			case 19: srrDate = getResources().getStringArray(R.array.muhurtha20);break;
			case 20: srrDate = getResources().getStringArray(R.array.muhurtha21);break;
			case 21: srrDate = getResources().getStringArray(R.array.muhurtha22);break;
			case 22: srrDate = getResources().getStringArray(R.array.muhurtha23);break;
			case 23: srrDate = getResources().getStringArray(R.array.muhurtha24);break;
			case 24: srrDate = getResources().getStringArray(R.array.muhurtha25);break;
			case 25: srrDate = getResources().getStringArray(R.array.muhurtha26);break;
			case 26: srrDate = getResources().getStringArray(R.array.muhurtha27);break;
			case 27: srrDate = getResources().getStringArray(R.array.muhurtha28);break;
			case 28: srrDate = getResources().getStringArray(R.array.muhurtha29);break;
			case 29: srrDate = getResources().getStringArray(R.array.muhurtha30);break;
			case 30: srrDate = getResources().getStringArray(R.array.muhurtha31);break;
			case 31: srrDate = getResources().getStringArray(R.array.muhurtha32);break;
			case 32: srrDate = getResources().getStringArray(R.array.muhurtha33);break;
			case 33: srrDate = getResources().getStringArray(R.array.muhurtha34);break;
			case 34: srrDate = getResources().getStringArray(R.array.muhurtha35);break;
			case 35: srrDate = getResources().getStringArray(R.array.muhurtha36);break;
		}
		
		TableRow tr = new TableRow(this);  
		TextView tvDate;
		// Divider row of six dash cells, placed before each array's entries.
		tvDate = new TextView(this);tvDate.setText("-");
		tr.addView(tvDate);tvDate = new TextView(this);tvDate.setText("-");
		tr.addView(tvDate);tvDate = new TextView(this);tvDate.setText("-");
		tr.addView(tvDate);tvDate = new TextView(this);tvDate.setText("-");
		tr.addView(tvDate);tvDate = new TextView(this);tvDate.setText("-");
		tr.addView(tvDate);tvDate = new TextView(this);tvDate.setText("-");
		tr.addView(tvDate);
		table.addView(tr);
		
		String[] fields;
		
		TextView tVal;
		Typeface type = Typeface.createFromAsset(getAssets(),"fonts/DAWN-110.TTF");
		// Reads exactly the first 15 entries, so each array needs at least 15 of them; each entry
		// needs at least seven backtick fields, and index 0 is not used here.
		for (int j = 0; j < 15; j++) {
			fields = srrDate[j].trim().split("`");
			
			// Month 0 skips the entry, and a non-numeric month throws NumberFormatException out of
			// onCreate.
			if(Integer.parseInt(fields[3].trim())!=0){
				TableRow tRow = new TableRow(this);
				tVal = new TextView(this);tVal.setText(fields[1]);
				tVal.setGravity(Gravity.LEFT);
				tRow.addView(tVal);
				tVal = new TextView(this);tVal.setText(fields[2]);
				tVal.setGravity(Gravity.LEFT);
				tVal.setTypeface(type);
				// fields[2] is a 0-based index into weekdays_sh, and its name replaces the raw
				// text set just above.
				tVal.setText(this.getWeekdayShortName(Integer.parseInt(fields[2].trim())));
				tRow.addView(tVal);
				tVal = new TextView(this);tVal.setText(fields[3]);
				tVal.setGravity(Gravity.LEFT);
				tVal.setTypeface(type);
				// Month numbers start at 1; for example fields[3] = 3 and fields[4] = 15 give
				// Tamilmonth[2] followed by -15.
				tVal.setText(getResources().getStringArray(R.array.Tamilmonth)[Integer.parseInt(fields[3].trim())-1]+"-"+fields[4].trim());
				tRow.addView(tVal);
				tVal = new TextView(this);tVal.setText(fields[5]);
				tVal.setGravity(Gravity.LEFT);
				tVal.setTypeface(type);
				tRow.addView(tVal);
				tVal = new TextView(this);tVal.setText(fields[6]);
				tVal.setGravity(Gravity.LEFT);
				tVal.setTypeface(type);
				tRow.addView(tVal);
				// tVal is the row's fifth cell. Marker 1 colors all five cells blue and shows one
				// letter; any other value colors them dark red and shows the other letter.
				if(Integer.parseInt(fields[6].trim())==1)
				{	for(int m=0;m<5;m++){
					((TextView) tRow.getChildAt(m)).setTextColor(Color.BLUE);
				}
					tVal.setText("வ");}
				else
				{for(int m=0;m<5;m++){
					((TextView) tRow.getChildAt(m)).setTextColor(Color.rgb(50, 0, 0));
				}
				tVal.setText("தே");}
				
				((TextView) tRow.getChildAt(0)).setTextSize(font);
				((TextView) tRow.getChildAt(1)).setTextSize(font);
				((TextView) tRow.getChildAt(2)).setTextSize(font);
				((TextView) tRow.getChildAt(3)).setTextSize(font);
				((TextView) tRow.getChildAt(4)).setTextSize(font);
				
				table.addView(tRow);
			}
			}
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.muhurthascr);
		populateMuhurthaTable();
		
	}
}

package com.allalin.astrovakkiam;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Calendar;

public class DasaPukthiTable extends Activity {
	@Override
	protected
	void	onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
			// Layout file set
		setContentView(R.layout.dasapukthiview);
		chart	= ChartHolder.getChart();
			// Create items for the list of rows
		rows	= new ArrayList<DasaPeriod>();
		fillRows();
		listView	= (ListView) findViewById(R.id.mainListView);
		DasaAdapter	myadapter= new DasaAdapter(this, R.layout.dasapukthirow, rows);
		listView.setAdapter(myadapter);
	}

	ChartData chart;	// input
    private ArrayList<DasaPeriod> rows;
    private ListView listView;
    
	private void fillRows()	{
		String	dasas	= chart.dasaOrder;
		// The running start of each dasa, in millis; it moves to each dasa's end.
		long	dasaStartMillis	= chart.dasaStart;
		Calendar birthTime	= Calendar.getInstance();
		birthTime.setTimeInMillis(chart.birthTime);
		DateHelper limit	= new DateHelper(); // birth date without time of day
		DateHelper	accum	= new DateHelper();
		// DateHelper.setDate takes a 1-based month, so one is added to the 0-based Calendar.MONTH.
		limit.setDate(birthTime.get(Calendar.DATE), birthTime.get(Calendar.MONTH) + 1, birthTime.get(Calendar.YEAR));
		// Periods ending on or before this midnight-of-birth time are dropped from the table.
		Long birthDayStart	= limit.getTimeMillis();
		int p, d;
		long	dasaDays, localDasa;
		String	line;
			//-------------------
		String[] strings = dasas.split("/");
		String[] subStrings;
		accum.setTimeInMillis(dasaStartMillis);
			//-------------------
		for (int i1=0; i1 < 9; i1++) {	//	d1 to d9
			// Each dasa starts where the previous one ended, because dasaStartMillis is updated
			// after the inner loop.
			accum.setTimeInMillis(dasaStartMillis);	//	reset for dasa
			line	= strings[i1];		//	dasa planet
			d	= Integer.valueOf(line.toString().trim());
			dasaDays	= ZodiacMath.getDasaDays(d);	//	dasa length
			line	= ZodiacMath.subPeriodOrder(d);	//	sub periods
			subStrings	= line.split("/");
			//-------------------
			for (int i2=0; i2 < 9; i2++) {	// Need d2's to d9's
				line	= subStrings[i2];		// sub planet
				p	= Integer.valueOf(line.toString().trim());
				//-------------------
				localDasa	= dasaDays * ZodiacMath.getDasaYears(p);
				long pukthiDays	= localDasa/120;
				// Integer division loses the remainder of localDasa/120, so small periods can
				// round down to zero days.
				accum.addMonths((int)(pukthiDays/30));	//	30-day months
				accum.addDays((int)(pukthiDays%30));	//	remaining days
					//	compare with birth date
				if (birthDayStart < accum.getTimeMillis())	{
					DasaPeriod item = new DasaPeriod();
					item.dasaPlanet	= getPlanetName(d);
					item.subPlanet	= getPlanetName(p);
					item.endDate	= accum.formatDate();
					item.age	= accum.formatAgeSince(birthTime);
					rows.add(item);
				}
			}//	next sub dasa
			// Kept so the next dasa begins exactly at this one's last sub-period end.
			dasaStartMillis	= accum.getTimeMillis();	//	save dasa end
		}//	next dasa
	}
		
	public String getPlanetName(int p){
		String [] planets	= getResources().getStringArray(R.array.planets);
		return	planets[p];
	}   
}

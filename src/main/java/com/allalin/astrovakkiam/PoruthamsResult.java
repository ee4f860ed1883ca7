/*
 * Shows a compatibility table for two charts as a list. onCreate takes the primary (boy) and
 * secondary (girl) charts from ChartPairHolder and builds a key from their moon padas. It finds
 * that key's line in the raw poruthams table and reads one digit per row from the text after '='.
 * Digits 0 to 10 give the result of each of the 11 poruthams, and digit 11 is the overall
 * star-match code. The private helpers turn star and sign indexes into the names shown beside each
 * result, and all rows are handed to a PoruthamAdapter.
 */
package com.allalin.astrovakkiam;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;

public class PoruthamsResult extends Activity {
    
	ChartData boyChart, girlChart;
	ListView poruthamsList;
	ArrayList<ListRow> rows = new ArrayList<ListRow>();
	
	private String signName(final int sign){
		return getResources().getStringArray(R.array.signs)[sign];
	}
	
	private String signLord(final int sign){
		return getResources().getStringArray(R.array.signlords)[sign];
	}
	
	private String starName(final int star){
		return getResources().getStringArray(R.array.stars)[star];
	}
	private String yoniName(final int star){
		return getResources().getStringArray(R.array.yoninames)[star];
	}
	private String nakshatraMatchDesc(final int index){
		return getResources().getStringArray(R.array.naksmatchok)[index];
	}
	private String poruthamDesc(final int index){
		return getResources().getStringArray(R.array.poruthamdesc)[index];
	}
	/**
	 * Splits the 27 star indexes into three groups of nine: the first listed set maps to 1, the
	 * second to 2, and all others (0, 4, 6, 7, 12, 14, 16, 21, 26) to 0. E.g. star 13 gives
	 * ganamnames[2].
	 */
	private String ganamName(final int star){
		int no;
		
		switch (star) {
		case 1: no = 1; break;
		case 3: no = 1; break;
		case 5: no = 1; break;
		case 10: no = 1; break;
		case 11: no = 1; break;
		case 19: no = 1; break;
		case 20: no = 1; break;
		case 24: no = 1; break;
		case 25: no = 1; break;
		
		case 2: no = 2; break;
		case 8: no = 2; break;
		case 9: no = 2; break;
		case 13: no = 2; break;
		case 15: no = 2; break;
		case 17: no = 2; break;
		case 18: no = 2; break;
		case 22: no = 2; break;
		case 23: no = 2; break;
		
		default: no = 0; 
			break;
		}
		
		return getResources().getStringArray(R.array.ganamnames)[no];
	}
	/**
	 * Uses the same three-group scheme with its own sets: star 13 gives 1, star 14 gives 2 and
	 * star 0 gives 0.
	 */
	private String nadiName(final int star){
		int no;
		switch (star) {
		case 1: no = 1; break;
		case 4: no = 1; break;
		case 7: no = 1; break;
		case 10: no = 1; break;
		case 13: no = 1; break;
		case 16: no = 1; break;
		case 19: no = 1; break;
		case 22: no = 1; break;
		case 25: no = 1; break;
		
		case 2: no = 2; break;
		case 3: no = 2; break;
		case 8: no = 2; break;
		case 9: no = 2; break;
		case 14: no = 2; break;
		case 15: no = 2; break;
		case 20: no = 2; break;
		case 21: no = 2; break;
		case 26: no = 2; break;
		
		default: no = 0;
			break;
		}
		
		return getResources().getStringArray(R.array.nadinames)[no];
	}
	
	/**
	 * Uses five groups: four lists of six stars map to 3, 2, 1 and 4, and the remaining stars 4,
	 * 13 and 22 fall to 0.
	 */
	private String rajjuName(final int star){
		int no;
		switch (star) {
		
		case 1: no = 3; break;
		case 7: no = 3; break;
		case 10: no = 3; break;
		case 16: no = 3; break;
		case 19: no = 3; break;
		case 25: no = 3; break;
		
		case 2: no = 2; break;
		case 6: no = 2; break;
		case 11: no = 2; break;
		case 15: no = 2; break;
		case 20: no = 2; break;
		case 24: no = 2; break;
		
		case 3: no = 1; break;
		case 5: no = 1; break;
		case 12: no = 1; break;
		case 14: no = 1; break;
		case 21: no = 1; break;
		case 23: no = 1; break;
		
		
		case 0: no = 4; break;
		case 8: no = 4; break;
		case 9: no = 4; break;
		case 17: no = 4; break;
		case 18: no = 4; break;
		case 26: no = 4; break;
		
		default: no = 0;
			break;
		}
		
		return getResources().getStringArray(R.array.rajjunames)[no];
	}
	public String poruthamName(final int index){
		return getResources().getStringArray(R.array.poruthams)[index];
	}
	public String matchResult(final int index){
		return getResources().getStringArray(R.array.matchresults)[index];
	}
	public String matchingHeading(final int index){
		return getResources().getStringArray(R.array.matchinghead)[index];
	}
	
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resultporutham);
       
        poruthamsList = (ListView) findViewById(R.id.listPoruthams);
    	poruthamsList.setDividerHeight(1);
    	poruthamsList.setFocusable(false);
    	poruthamsList.setFocusableInTouchMode(false);
    	
    	girlChart = ChartPairHolder.getSecondaryChart();
    	boyChart = ChartPairHolder.getPrimaryChart();
    	
    	int boyPada = PadaCalculator.getPadaNumber(boyChart.longitude2);
    	int girlPada = PadaCalculator.getPadaNumber(girlChart.longitude2);
    		
    	// The key reads e.g. "M3F1" for boy pada 3 and girl pada 1, and findLine looks up the
    	// table line for it.
    	String kuripu = "M"+boyPada+"F"+girlPada;
    	
    	RawTableReader reader = new RawTableReader();
    	
    	String line = reader.findLine(this, R.raw.poruthams, kuripu);
    	   	
    	line =(line+"=");
    	// split[1], the text after the first '=', becomes matchednumbers; it needs at least 12
    	// digits, since indexes 0 to 11 are read.
    	String[] split = line.split("=");
        
    	String matchednumbers = split[1].toString();
        
    	// Rows of spaces act as blank spacer headers around the column heading row, whose last
    	// field is "6".
    	rows.add(new SectionHeader("                                                                                                                "));
    	
    	    	
    	rows.add(new PoruthamResult(matchingHeading(0), matchingHeading(1), matchingHeading(2), matchingHeading(3),
    		matchingHeading(4), "6"));
    	
    	rows.add(new SectionHeader("                                                                                                                "));
    	
    	// The star and sign indexes both come from each chart's moon longitude.
    	int girlNak = ZodiacMath.starIndex(girlChart.longitude2);
    	int boyNak = ZodiacMath.starIndex(boyChart.longitude2);
    	
    	int girlRasi = ZodiacMath.getSignIndex(girlChart.longitude2);
    	int boyRasi = ZodiacMath.getSignIndex(boyChart.longitude2);
    	
    	 // Digit 11 is the overall star-match code; it is read again after the loop to pick the
    	 // closing description.
    	 int nakshatraMatch = Integer.valueOf(matchednumbers.substring(11, 12));
    	
    	 for (int i = 0; i < 11; i++) { 
    		 boolean linematch = true;
    		 
    		String poruthamName =poruthamName(i); 
    		String matchInfo = "";
    		String girlName = "";
    		String boyName = "";
    		String desc = "";
    		
    		// Digit i is this porutham's result code; it picks the matchresults text and is stored
    		// as the row's last field.
    		int match = Integer.valueOf(matchednumbers.substring(i, i+1));
    		
    		// Same star: only matching poruthams are listed
    		if(girlNak  == boyNak){ 
    			// The first else pairs with if(match > 0). With the same star and code 0, nothing
    			// is assigned, linematch keeps its initial true, and every row is shown.
    			if(nakshatraMatch >0) 
    				if(match >0) linematch = true;
    				else linematch = false;
    		}else linematch = true;
    		
    		if(linematch){
    			
    			matchInfo = matchResult(match); 
	    		// The porutham decides which names fill the girl and boy columns: star names for
	    		// 0, 2, 3 and 10, ganam for 1, yoni for 4, sign names for 5 and 7, sign lords for
	    		// 6, rajju for 8 and nadi for 9.
	    		if (i ==0) {
					girlName = starName(girlNak).toString();
					boyName = starName(boyNak).toString();
				} else if(i == 1){
					girlName = ganamName(girlNak).toString();
					boyName = ganamName(boyNak).toString();
				}	else if(i == 2 || i==3 || i==10){
					girlName = starName(girlNak).toString();
					boyName = starName(boyNak).toString();
				}	else if(i == 4){
					girlName = yoniName(girlNak).toString();
					boyName = yoniName(boyNak).toString();
				}else if(i == 5 || i==7){
					girlName = signName(girlRasi);
					boyName = signName(boyRasi);
				}else if(i == 6){
					girlName = signLord(girlRasi).toString();
					boyName = signLord(boyRasi).toString();
				}else if(i == 8){
					girlName = rajjuName(girlNak).toString();
					boyName = rajjuName(boyNak).toString();
				}else if(i == 9){
					girlName = nadiName(girlNak).toString();
					boyName = nadiName(boyNak).toString();
				}
	    		
	    		 desc = poruthamDesc(i).toString();
	    		 
	    		rows.add(new PoruthamResult(poruthamName, matchInfo, girlName, boyName, desc,String.valueOf(match)));
	    		    		
    		}
    		
		}
    	
    	// A fixed section header comes before the overall star-match description chosen by digit
    	// 11.
    	rows.add(new SectionHeader("\u0ba4\u0b9a\u0bb5\u0bbf\u0ba4 \u0baa\u0bca\u0bb0\u0bc1\u0ba4\u0bcd\u0ba4\u0b99\u0bcd\u0b95\u0bb3\u0bcd"));
    	String na = nakshatraMatchDesc(Integer.valueOf(matchednumbers.substring(11, 12))).toString();
    	rows.add(new SectionHeader(na));
    	
    	PoruthamAdapter listAdapter = new PoruthamAdapter(PoruthamsResult.this,rows);
		poruthamsList.setAdapter(listAdapter);
		
		
	}
}

/*
 * Shows one screen of birth-time almanac details taken from the chart in ChartHolder. onCreate
 * first binds each label and value TextView, then applies the Tamil asset font and the stored font
 * size. It then loads the chart into panchang and fills each value in turn: sunrise and sunset
 * times, nalikas since sunrise, the Tamil date and weekday, the thithi, paksha and karanam from
 * the moon-sun angle, and then the yoga, yogi stars, planets near the sun and name letters. sunGap
 * reads panchang, so it gives a result only after onCreate has set that field.
 */
package com.allalin.astrovakkiam;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

public class OtherInfo extends Activity {
    
	/**
	 * Fields whose names start with h hold the row labels; the rest hold the computed values,
	 * paired by name, such as hsRiseText with sunriseText.
	 */
	TextView hsRiseText, hsSetText, hBchangeText, hRetroText, hThithiText;
	TextView hPakshaText, hYogaText, hKaranaText, hYogiText, hAstaText, hLettersText;
	TextView sunriseText, sunsetText, bChangeText, retroText, thithiText, nalikaText;
	TextView pakshaText, yogaText, karanaText, yogiText, astaText, lettersText;
	TextView hNalikaText, hTamilDateText, hWeekdayText;
	TextView tamilDateText, weekdayText; 
	
	/**
	 * Set in onCreate; the angle and orb calculations below treat longitude1 as the sun and
	 * longitude2 as the moon.
	 */
	ChartData panchang;
	
	/**
	 * Indexes the planets_short array; an index past its end throws
	 * ArrayIndexOutOfBoundsException. The asta list calls it with indexes 2 to 7.
	 */
	public String planetShortName(final int planet){
		
		return getResources().getStringArray(R.array.planets_short)[planet];
		
	}
	
	/**
	 * Called once, at the end of onCreate, with the moon's star index.
	 */
	public String nameLetter(final int letter){
		
		return getResources().getStringArray(R.array.NameLetters)[letter];
		
	}
	
	// The shorter arc between the sun and a planet, so 355 and 5 are 10 apart, not 350.
	private double sunGap(final double planet){
		
		// Reads panchang.longitude1, so panchang must be loaded first; e.g. sun 350 and planet 8
		// give a raw gap of 342 and a result of 18.
		final double gap = Math.abs(Math.abs(panchang.longitude1) - Math.abs(planet));
		return Math.min(gap, 360 - gap);
		
	}
	
	
	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.oinfo);
		
		// Labels are read from the OtherInfo array by fixed position, so it needs at least 18
		// entries; indexes 5 to 7 and 14 are not read here.
		String labels[] = getResources().getStringArray(R.array.OtherInfo);
		
		hsRiseText = (TextView) findViewById(R.id.txtHsrise);
		hsSetText = (TextView) findViewById(R.id.txtHsset);
		hNalikaText = (TextView) findViewById(R.id.txtHNalika);
		hTamilDateText = (TextView) findViewById(R.id.txtHtamildate);
		hWeekdayText = (TextView) findViewById(R.id.txtHtamilyear);
		hRetroText = (TextView) findViewById(R.id.txtHretro);
		hBchangeText = (TextView) findViewById(R.id.txtHbchange);
		hThithiText = (TextView) findViewById(R.id.txtHthithi);
		hPakshaText = (TextView) findViewById(R.id.txtHpaksha);
		hYogaText = (TextView) findViewById(R.id.txtHyoga);
		hKaranaText = (TextView) findViewById(R.id.txtHkarana);
		hYogiText = (TextView) findViewById(R.id.txtHyogi);
		hAstaText = (TextView) findViewById(R.id.txtHasta);
		hLettersText = (TextView) findViewById(R.id.txtHLetters);
		
		sunriseText = (TextView) findViewById(R.id.txt_Sunrise);
		sunsetText = (TextView) findViewById(R.id.txt_Sunset);
		nalikaText = (TextView) findViewById(R.id.txt_Nalika);
		tamilDateText = (TextView) findViewById(R.id.txt_TamilDate);
		weekdayText = (TextView) findViewById(R.id.txt_TamilYear);
		retroText = (TextView) findViewById(R.id.txt_Retro);
		bChangeText = (TextView) findViewById(R.id.txt_Bchange);
		thithiText = (TextView) findViewById(R.id.txt_Thithi);
		pakshaText = (TextView) findViewById(R.id.txt_Paksha);
		yogaText = (TextView) findViewById(R.id.txt_Yoga);
		karanaText = (TextView) findViewById(R.id.txt_Karana);
		yogiText = (TextView) findViewById(R.id.txt_Yogi);
		astaText = (TextView) findViewById(R.id.txt_Asta);
		lettersText = (TextView) findViewById(R.id.txt_Letters);
		
		
		// All label views and most value views get this font; the sunrise, sunset and nalika
		// values keep the layout's typeface.
		final Typeface tamilFont = Typeface.createFromAsset(this.getAssets(), "fonts/DAWN-110.TTF");
		
		hsRiseText.setTypeface(tamilFont);
		hsSetText.setTypeface(tamilFont);
		hNalikaText.setTypeface(tamilFont);
		hTamilDateText.setTypeface(tamilFont);
		hWeekdayText.setTypeface(tamilFont);
		hRetroText.setTypeface(tamilFont);
		hBchangeText.setTypeface(tamilFont);
		hThithiText.setTypeface(tamilFont);
		hPakshaText.setTypeface(tamilFont);
		hYogaText.setTypeface(tamilFont);
		hKaranaText.setTypeface(tamilFont);
		hYogiText.setTypeface(tamilFont);
		hAstaText.setTypeface(tamilFont);
		hLettersText.setTypeface(tamilFont);
		
		tamilDateText.setTypeface(tamilFont);
		weekdayText.setTypeface(tamilFont);
		retroText.setTypeface(tamilFont);
		bChangeText.setTypeface(tamilFont);
		thithiText.setTypeface(tamilFont);
		pakshaText.setTypeface(tamilFont);
		yogaText.setTypeface(tamilFont);
		karanaText.setTypeface(tamilFont);
		yogiText.setTypeface(tamilFont);
		astaText.setTypeface(tamilFont);
		lettersText.setTypeface(tamilFont);
		
		hsRiseText.setText(labels[0]);
		hsSetText.setText(labels[1]);
		hNalikaText.setText(labels[2]);
		hTamilDateText.setText(labels[3]);
		hWeekdayText.setText(labels[4]);
		hRetroText.setText(labels[8]);
		hBchangeText.setText(labels[9]);
		hPakshaText.setText(labels[11]);
		hThithiText.setText(labels[10]);
		hYogaText.setText(labels[12]);
		hKaranaText.setText(labels[13]);
		hYogiText.setText(labels[15]);
		hAstaText.setText(labels[16]);
		hLettersText.setText(labels[17]);
		
		// Labels and values share the stored size, except the sunrise and sunset times, which are
		// set two sp smaller.
		int fontSize = new StorageHelper().getFontSize(this.getApplicationContext());
		
		hsRiseText.setTextSize(fontSize);
		hsSetText.setTextSize(fontSize);
		hNalikaText.setTextSize(fontSize);
		hTamilDateText.setTextSize(fontSize);
		hWeekdayText.setTextSize(fontSize);

		hRetroText.setTextSize(fontSize);
		hBchangeText.setTextSize(fontSize);
		hThithiText.setTextSize(fontSize);
		hPakshaText.setTextSize(fontSize);
		hYogaText.setTextSize(fontSize);
		hKaranaText.setTextSize(fontSize);
		hYogiText.setTextSize(fontSize);
		hAstaText.setTextSize(fontSize);
		hLettersText.setTextSize(fontSize);
		
		
		sunriseText.setTextSize(fontSize-2);
		sunsetText.setTextSize(fontSize-2);
		tamilDateText.setTextSize(fontSize);
		weekdayText.setTextSize(fontSize);
		retroText.setTextSize(fontSize);
		bChangeText.setTextSize(fontSize);
		thithiText.setTextSize(fontSize);
		pakshaText.setTextSize(fontSize);
		yogaText.setTextSize(fontSize);
		karanaText.setTextSize(fontSize);
		yogiText.setTextSize(fontSize);
		astaText.setTextSize(fontSize);
		lettersText.setTextSize(fontSize);
		
		// This must run before any use of panchang, including every sunGap call below.
		panchang = ChartHolder.getChart(); 
		DateHelper calendar = new DateHelper();
		
		// One DateHelper is reused for both times; each setTimeInMillis replaces the previous time
		// before it is formatted.
		calendar.setTimeInMillis(panchang.sunrise);
		sunriseText.setText(calendar.formatTime(true));
		
		calendar.setTimeInMillis(panchang.sunset);
		sunsetText.setText(calendar.formatTime(true));
		
		// Nalikas from sunrise to birth time, 2.5 nalikas per hour
		double nalikas = ((double)(panchang.birthTime - panchang.sunrise))/(1000 * 60 * 60) * 2.5;
		// A birth before sunrise counts back from 60 nalikas. E.g. birth 2 hours before sunrise
		// gives 60 - 5 = 55, while 3 hours after sunrise gives 7.5.
		if(nalikas<0){
			nalikas = (60) - ((double)(panchang.sunrise - panchang.birthTime))/(1000 * 60 * 60) * 2.5;
		}
		final String time = ZodiacMath.degreeText(nalikas);
		nalikaText.setText(time);
		
		
		String bchanges = panchang.bhavaChanges;
		// Empty or all-space text is replaced by the nilvalue string; the field must not be null,
		// since trim is called on it.
		if(bchanges.trim().length() == 0)
			bchanges = getResources().getString(R.string.nilvalue);
		
		bChangeText.setText(bchanges);
		
		String retro = panchang.retrogradePlanets;
		if(retro.trim().length() == 0)
			retro = getResources().getString(R.string.nilvalue);
		
		retroText.setText(retro); 
		
		
		// Wrapping keeps the angle in 0 to 360 when the moon's longitude is below the sun's, e.g.
		// moon 10 and sun 350 give -340 + 360 = 20.
		double nClong = panchang.longitude2 - panchang.longitude1;
		if(nClong < 0)
			nClong = nClong + 360; 
		 
		// The cast applies before the division, so this is whole degrees divided by 12 in integer
		// arithmetic: 100.7 gives 100 / 12 = 8 and a count of 9. Counts 1 to 29 are used directly
		// as the index; a count of 30 (angle from 348 up) maps to index 0.
		int thithiCount = 1 +((int)nClong / 12);
		int thithiIndex = 0;
		if(thithiCount < 30)
			thithiIndex = thithiCount;
		
		String[] tamilMonth = getResources().getStringArray(R.array.Tamilmonth);
		String[] tamilYear = getResources().getStringArray(R.array.TamilYear); 
		
		// The tamilDate year and month are 1-based, hence the minus one on each; the day is shown
		// as it is.
		tamilDateText.setText(tamilYear[panchang.tamilDate.year-1]+", "+tamilMonth[panchang.tamilDate.month-1] + "-"+panchang.tamilDate.day);
		
		TamilDayNames tamilDayname = new TamilDayNames(this);
		
		// weekday is 1-based here; dayName receives it minus one.
		weekdayText.setText(tamilDayname.dayName((panchang.weekday - 1)));
		
		String[] thithis = getResources().getStringArray(R.array.thithis);
		
		thithiText.setText(thithis[thithiIndex]);
		
		String[] paksha = getResources().getStringArray(R.array.Patcham);
		
		// Indexes 1 to 15 (up to the full moon) select the first paksha name; 16 to 29 and 0 (the
		// new moon) select the second.
		if(thithiIndex >=1 && thithiIndex<=15)
			pakshaText.setText(paksha[0]);
		else
			pakshaText.setText(paksha[1]);
	
		String[] karanam = getResources().getStringArray(R.array.Karanam);
		
		int karanamIndex = -1;
		
		if(nClong < 0)
			nClong = nClong + 360; 
		
		// Karanam index from the moon-sun angle in six-degree steps
		if(nClong <= 6){
			// Angles up to 6 give index 10. From 6 to 342, the indexes 0 to 6 repeat every 42
			// degrees (seven steps of six), e.g. 100 falls in 96 to 102 and gives 1. The last
			// three steps give 7, 8 and 9, so the Karanam array needs 11 entries.
			karanamIndex = 10;
		}else if(nClong >6 && nClong<=12 || nClong >48 && nClong<=54 || nClong >90 && nClong<=96 || nClong >132 && nClong<=138 || nClong >174 && nClong<=180 
				|| nClong >216 && nClong<=222 || nClong >258 && nClong<=264 || nClong >300 && nClong<=306
				){
			karanamIndex = 0;
		}else if(nClong >12 && nClong<=18 || nClong >54 && nClong<=60 || nClong >96 && nClong<=102 || nClong >138 && nClong<=144 || nClong >180 && nClong<=186 
				|| nClong >222 && nClong<=228 || nClong >264 && nClong<=270 || nClong >306 && nClong<=312
				){
			karanamIndex = 1;
		}else if(nClong >18 && nClong<=24 || nClong >60 && nClong<=66 || nClong >102 && nClong<=108 || nClong >144 && nClong<=150 || nClong >186 && nClong<=192 
				|| nClong >228 && nClong<=234 || nClong >270 && nClong<=276 || nClong >312 && nClong<=318
				){
			karanamIndex = 2;
		}else if(nClong >24 && nClong<=30 || nClong >66 && nClong<=72 || nClong >108 && nClong<=114 || nClong >150 && nClong<=156 || nClong >192 && nClong<=198 
				|| nClong >234 && nClong<=240 || nClong >276 && nClong<=282 || nClong >318 && nClong<=324
				){
			karanamIndex = 3;
		}else if(nClong >30 && nClong<=36 || nClong >72 && nClong<=78 || nClong >114 && nClong<=120 || nClong >156 && nClong<=162 || nClong >198 && nClong<=204 
				|| nClong >240 && nClong<=246 || nClong >282 && nClong<=288 || nClong >324 && nClong<=330
				){
			karanamIndex = 4;
		}else if(nClong >36 && nClong<=42 || nClong >78 && nClong<=84 || nClong >120 && nClong<=126 || nClong >162 && nClong<=168 || nClong >204 && nClong<=210 
				|| nClong >246 && nClong<=252 || nClong >288 && nClong<=294 || nClong >330 && nClong<=336
				){
			karanamIndex = 5;
		}else if(nClong >42 && nClong<=48 || nClong >84 && nClong<=90 || nClong >126 && nClong<=132 || nClong >168 && nClong<=174 || nClong >210 && nClong<=216 
				|| nClong >252 && nClong<=258 || nClong >294 && nClong<=300 || nClong >336 && nClong<=342
				){
			karanamIndex = 6;
		}else if(nClong >342 && nClong<=348){
			karanamIndex = 7;
		}else if(nClong >348 && nClong<=354){
			karanamIndex = 8;
		}else{
			karanamIndex = 9;
		}
	
		karanaText.setText(karanam[karanamIndex]);
		
		// A single wrap is enough while both longitudes stay below 360, since their sum is then
		// below 720.
		double moonSunSum = panchang.longitude2 + panchang.longitude1;
		if(moonSunSum >= 360.000000)	moonSunSum = moonSunSum - 360;
		
		// Divides the sum into 27 bands of about 13.33 degrees; e.g. a sum of 50 gives 3.75 and
		// index 3.
		int yogaIndex = (int)(moonSunSum/13.333334);
		String[] yogam = getResources().getStringArray(R.array.YogamNames);
		
		yogaText.setText(yogam[yogaIndex]);
		
		// The yogi and avayogi stars are 7 and 21 places after the yoga index, wrapped once past
		// 26: yoga 24 gives 31 - 27 = 4 and 45 - 27 = 18.
		int yogiStar = (yogaIndex + 7);
		int avayogiStar = (yogaIndex + 21);
		
		if(yogiStar > 26)	yogiStar = yogiStar - 27;
		if(avayogiStar > 26)	avayogiStar = avayogiStar - 27;
		String[] starlords = getResources().getStringArray(R.array.starlords);
		yogiText.setText(starlords[yogiStar]+"/"+starlords[avayogiStar]); 
		
		// Each planet from index 2 to 7 is added when it lies within its own orb of the sun: 12,
		// 17, 13, 11, 9 and 15 degrees in that order. Trimming removes the leading spaces, and
		// each single space between names then becomes a comma, so two hits read "A, B".
		String astamangal = " ";
		if(sunGap(panchang.longitude2) <=12 ) astamangal = astamangal +"  "+planetShortName(2);
		if(sunGap(panchang.longitude3) <=17 ) astamangal = astamangal +" "+planetShortName(3);
		if(sunGap(panchang.longitude4) <=13 ) astamangal = astamangal +" "+planetShortName(4);
		if(sunGap(panchang.longitude5) <=11 ) astamangal = astamangal +" "+planetShortName(5);
		if(sunGap(panchang.longitude6) <=9 ) astamangal = astamangal +" "+planetShortName(6);
		if(sunGap(panchang.longitude7) <=15 ) astamangal = astamangal +" "+planetShortName(7);
		
		astamangal = astamangal.trim();
		astamangal = astamangal.replace(" ", ", ");
		
		// When no planet is within its orb, the list is empty and the nilvalue string is shown.
		if(astamangal.trim().length() == 0)
			astamangal = getResources().getString(R.string.nilvalue);
		
		astaText.setText(astamangal);
		
		// The name letters are chosen by the star index of the moon's longitude.
		String letters = nameLetter(ZodiacMath.starIndex(panchang.longitude2));
		lettersText.setText(letters);
		
	
		
	}
}

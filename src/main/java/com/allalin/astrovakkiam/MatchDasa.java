/*
 * Shows two nine-row tables of planetary periods, one for each chart held by ChartPairHolder: the
 * secondary chart fills the female rows, then the primary chart fills the male rows. For each
 * chart, the "/"-separated dasaOrder gives the planet sequence. A DateHelper starts at the chart's
 * dasaStart and advances by each planet's years from ZodiacMath, and each row shows the planet
 * label, the period's end date and the age reached by then. chartData is reassigned between the
 * two passes, and getDasaGap reads it, so each pass depends on chartData naming its own chart.
 */
package com.allalin.astrovakkiam;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import java.util.Calendar;

public class MatchDasa extends Activity {

	TextView txtFhead;
	TextView txtMhead;
	/**
	 * Female period labels, each a planet name plus the detail text. The lblMd views below hold
	 * the same for the male chart.
	 */
	TextView lblD1;
	TextView lblD2;
	TextView lblD3;
	TextView lblD4;
	TextView lblD5;
	TextView lblD6;
	TextView lblD7;
	TextView lblD8;
	TextView lblD9;

	TextView lblMd1;
	TextView lblMd2;
	TextView lblMd3;
	TextView lblMd4;
	TextView lblMd5;
	TextView lblMd6;
	TextView lblMd7;
	TextView lblMd8;
	TextView lblMd9;

	/**
	 * txtD and txtA hold the female end dates and ages. txtMd and txtMa below hold the male ones.
	 */
	TextView txtD1;
	TextView txtD2;
	TextView txtD3;
	TextView txtD4;
	TextView txtD5;
	TextView txtD6;
	TextView txtD7;
	TextView txtD8;
	TextView txtD9;

	TextView txtA1;
	TextView txtA2;
	TextView txtA3;
	TextView txtA4;
	TextView txtA5;
	TextView txtA6;
	TextView txtA7;
	TextView txtA8;
	TextView txtA9;

	TextView txtMd1;
	TextView txtMd2;
	TextView txtMd3;
	TextView txtMd4;
	TextView txtMd5;
	TextView txtMd6;
	TextView txtMd7;
	TextView txtMd8;
	TextView txtMd9;

	TextView txtMa1;
	TextView txtMa2;
	TextView txtMa3;
	TextView txtMa4;
	TextView txtMa5;
	TextView txtMa6;
	TextView txtMa7;
	TextView txtMa8;
	TextView txtMa9;

	/**
	 * This holds the secondary chart during the female pass and the primary chart during the male
	 * pass.
	 */
	ChartData chartData;

	// The age at the end of a period, counted from birth (as DasaDetails does).
	private String getDasaGap(long dasaStart, long dasaEnd) {
		// The age is measured from chartData.birthTime, so this must be called only while
		// chartData is the chart whose periods are being filled in.
		DateHelper end = new DateHelper();
		end.setTimeInMillis(dasaEnd);
		Calendar birth = Calendar.getInstance();
		birth.setTimeInMillis(chartData.birthTime);
		return end.formatAgeSince(birth);
	}

	/**
	 * Index 0 is the female header, 1 is the male header, and 2 is the text placed after each
	 * planet name.
	 */
	private String getMatchDasaDetail(int pos) {
		return getResources().getStringArray(R.array.matchdasadetails)[pos];
	}

	/**
	 * The planet number taken from dasaOrder must be a valid index into the planets array,
	 * otherwise ArrayIndexOutOfBoundsException is thrown.
	 */
	public String getPlanetName(int planet) {
		return getResources().getStringArray(R.array.planets)[planet];
	}

	/**
	 * Scratch values shared by both loops and overwritten on each iteration.
	 */
	int planetNumber = 0;
	String label = "";
	DateHelper dasaCalculator;
	/**
	 * A placeholder. onCreate replaces it with the split dasaOrder before any element is read.
	 */
	String[] dasaSequence = { "1", "2", "3", "4", "5", "6", "7", "8", "9", "10" };
	/**
	 * Holds the start instant of each of the nine periods. The male pass overwrites the values
	 * written by the female pass.
	 */
	long[] dasaTimes;

	public MatchDasa() {
		dasaCalculator = new DateHelper();
		dasaTimes = new long[9];
		for (int i = 0; i < 9; i++)
			dasaTimes[i] = 0;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.match_dasa);

		txtFhead = (TextView) findViewById(R.id.txtFhead);
		txtMhead = (TextView) findViewById(R.id.txtMhead);
		txtFhead.setText(getMatchDasaDetail(0));
		txtMhead.setText(getMatchDasaDetail(1));
		StorageHelper sh = new StorageHelper();
		// This is the size saved by the main menu's text-size dialog, 12 to 20. It is applied only
		// to the period labels.
		int textSize = sh.getFontSize(getApplicationContext());
		lblD1 = (TextView) findViewById(R.id.lbl_D1);
		lblD2 = (TextView) findViewById(R.id.lbl_D2);
		lblD3 = (TextView) findViewById(R.id.lbl_D3);
		lblD4 = (TextView) findViewById(R.id.lbl_D4);
		lblD5 = (TextView) findViewById(R.id.lbl_D5);
		lblD6 = (TextView) findViewById(R.id.lbl_D6);
		lblD7 = (TextView) findViewById(R.id.lbl_D7);
		lblD8 = (TextView) findViewById(R.id.lbl_D8);
		lblD9 = (TextView) findViewById(R.id.lbl_D9);

		lblMd1 = (TextView) findViewById(R.id.lbl_MD1);
		lblMd2 = (TextView) findViewById(R.id.lbl_MD2);
		lblMd3 = (TextView) findViewById(R.id.lbl_MD3);
		lblMd4 = (TextView) findViewById(R.id.lbl_MD4);
		lblMd5 = (TextView) findViewById(R.id.lbl_MD5);
		lblMd6 = (TextView) findViewById(R.id.lbl_MD6);
		lblMd7 = (TextView) findViewById(R.id.lbl_MD7);
		lblMd8 = (TextView) findViewById(R.id.lbl_MD8);
		lblMd9 = (TextView) findViewById(R.id.lbl_MD9);
		Typeface tf;

		// Loaded once and shared by all label and header views. The font file must exist in
		// assets, or createFromAsset throws.
		tf = Typeface.createFromAsset(getAssets(), "fonts/DAWN-110.TTF");

		lblD1.setTypeface(tf);
		lblD2.setTypeface(tf);
		lblD3.setTypeface(tf);
		lblD4.setTypeface(tf);
		lblD5.setTypeface(tf);
		lblD6.setTypeface(tf);
		lblD7.setTypeface(tf);
		lblD8.setTypeface(tf);
		lblD9.setTypeface(tf);
		lblMd1.setTypeface(tf);
		lblMd2.setTypeface(tf);
		lblMd3.setTypeface(tf);
		lblMd4.setTypeface(tf);
		lblMd5.setTypeface(tf);
		lblMd6.setTypeface(tf);
		lblMd7.setTypeface(tf);
		lblMd8.setTypeface(tf);
		lblMd9.setTypeface(tf);
		lblD1.setTextSize(textSize);
		lblD2.setTextSize(textSize);
		lblD3.setTextSize(textSize);
		lblD4.setTextSize(textSize);
		lblD5.setTextSize(textSize);
		lblD6.setTextSize(textSize);
		lblD7.setTextSize(textSize);
		lblD8.setTextSize(textSize);
		lblD9.setTextSize(textSize);
		lblMd1.setTextSize(textSize);
		lblMd2.setTextSize(textSize);
		lblMd3.setTextSize(textSize);
		lblMd4.setTextSize(textSize);
		lblMd5.setTextSize(textSize);
		lblMd6.setTextSize(textSize);
		lblMd7.setTextSize(textSize);
		lblMd8.setTextSize(textSize);
		lblMd9.setTextSize(textSize);
		txtFhead.setTypeface(tf);
		txtMhead.setTypeface(tf);

		txtD1 = (TextView) findViewById(R.id.txt_D1);
		txtD2 = (TextView) findViewById(R.id.txt_D2);
		txtD3 = (TextView) findViewById(R.id.txt_D3);
		txtD4 = (TextView) findViewById(R.id.txt_D4);
		txtD5 = (TextView) findViewById(R.id.txt_D5);
		txtD6 = (TextView) findViewById(R.id.txt_D6);
		txtD7 = (TextView) findViewById(R.id.txt_D7);
		txtD8 = (TextView) findViewById(R.id.txt_D8);
		txtD9 = (TextView) findViewById(R.id.txt_D9);

		txtA1 = (TextView) findViewById(R.id.txt_A1);
		txtA2 = (TextView) findViewById(R.id.txt_A2);
		txtA3 = (TextView) findViewById(R.id.txt_A3);
		txtA4 = (TextView) findViewById(R.id.txt_A4);
		txtA5 = (TextView) findViewById(R.id.txt_A5);
		txtA6 = (TextView) findViewById(R.id.txt_A6);
		txtA7 = (TextView) findViewById(R.id.txt_A7);
		txtA8 = (TextView) findViewById(R.id.txt_A8);
		txtA9 = (TextView) findViewById(R.id.txt_A9);

		txtMd1 = (TextView) findViewById(R.id.txt_MD1);
		txtMd2 = (TextView) findViewById(R.id.txt_MD2);
		txtMd3 = (TextView) findViewById(R.id.txt_MD3);
		txtMd4 = (TextView) findViewById(R.id.txt_MD4);
		txtMd5 = (TextView) findViewById(R.id.txt_MD5);
		txtMd6 = (TextView) findViewById(R.id.txt_MD6);
		txtMd7 = (TextView) findViewById(R.id.txt_MD7);
		txtMd8 = (TextView) findViewById(R.id.txt_MD8);
		txtMd9 = (TextView) findViewById(R.id.txt_MD9);

		txtMa1 = (TextView) findViewById(R.id.txt_MA1);
		txtMa2 = (TextView) findViewById(R.id.txt_MA2);
		txtMa3 = (TextView) findViewById(R.id.txt_MA3);
		txtMa4 = (TextView) findViewById(R.id.txt_MA4);
		txtMa5 = (TextView) findViewById(R.id.txt_MA5);
		txtMa6 = (TextView) findViewById(R.id.txt_MA6);
		txtMa7 = (TextView) findViewById(R.id.txt_MA7);
		txtMa8 = (TextView) findViewById(R.id.txt_MA8);
		txtMa9 = (TextView) findViewById(R.id.txt_MA9);

		// Female

		chartData = ChartPairHolder.getSecondaryChart();

		// dasaOrder needs at least nine "/"-separated integers. For example, "3/4/5/…" lists
		// planets 3, 4 and 5 first. Fewer entries cause ArrayIndexOutOfBoundsException, and a
		// non-number causes NumberFormatException.
		dasaSequence = chartData.dasaOrder.split("/");
		dasaCalculator = new DateHelper();
		// The calculator advances cumulatively, so each period begins exactly where the previous
		// one ended.
		dasaCalculator.setTimeInMillis(chartData.dasaStart);
		long dasaStart = chartData.dasaStart;
		String dasaText = getMatchDasaDetail(2);
		for (int i = 0; i < 9; i++) {
			planetNumber = Integer.valueOf(dasaSequence[i].toString().trim());
			label = getPlanetName(planetNumber) + " " + dasaText;
			// Recorded before addYears, so this is the start of period i.
			dasaTimes[i] = dasaCalculator.getTimeMillis();
			// After this call the calculator holds the period's end. A first period of 7 years
			// ends 7 years after dasaStart, and the second period starts from that instant.
			dasaCalculator.addYears(ZodiacMath.getDasaYears(planetNumber));
			// Both the date and the age are read after addYears, so each row shows when its period
			// ends, not when it starts.
			if (i == 0) {
				lblD1.setText(label);
				txtD1.setText(dasaCalculator.formatDate());
				txtA1.setText(getDasaGap(dasaStart, dasaCalculator.getTimeMillis()));
			}
			if (i == 1) {
				lblD2.setText(label);
				txtD2.setText(dasaCalculator.formatDate());
				txtA2.setText(getDasaGap(dasaStart, dasaCalculator.getTimeMillis()));
			}
			if (i == 2) {
				lblD3.setText(label);
				txtD3.setText(dasaCalculator.formatDate());
				txtA3.setText(getDasaGap(dasaStart, dasaCalculator.getTimeMillis()));
			}
			if (i == 3) {
				lblD4.setText(label);
				txtD4.setText(dasaCalculator.formatDate());
				txtA4.setText(getDasaGap(dasaStart, dasaCalculator.getTimeMillis()));
			}
			if (i == 4) {
				lblD5.setText(label);
				txtD5.setText(dasaCalculator.formatDate());
				txtA5.setText(getDasaGap(dasaStart, dasaCalculator.getTimeMillis()));
			}
			if (i == 5) {
				lblD6.setText(label);
				txtD6.setText(dasaCalculator.formatDate());
				txtA6.setText(getDasaGap(dasaStart, dasaCalculator.getTimeMillis()));
			}
			if (i == 6) {
				lblD7.setText(label);
				txtD7.setText(dasaCalculator.formatDate());
				txtA7.setText(getDasaGap(dasaStart, dasaCalculator.getTimeMillis()));
			}
			if (i == 7) {
				lblD8.setText(label);
				txtD8.setText(dasaCalculator.formatDate());
				txtA8.setText(getDasaGap(dasaStart, dasaCalculator.getTimeMillis()));
			}
			// The last row's end date is dasaStart plus the years of all nine listed planets.
			if (i == 8) {
				lblD9.setText(label);
				txtD9.setText(dasaCalculator.formatDate());
				txtA9.setText(getDasaGap(dasaStart, dasaCalculator.getTimeMillis()));
			}
		}

		// Male

		chartData = ChartPairHolder.getPrimaryChart();

		// chartData now names the primary chart, so the getDasaGap calls below measure ages from
		// the male birth time.
		dasaSequence = chartData.dasaOrder.split("/");
		// A new calculator, so the male timeline starts at its own dasaStart rather than
		// continuing from the female end date.
		dasaCalculator = new DateHelper();
		dasaCalculator.setTimeInMillis(chartData.dasaStart);
		dasaStart = chartData.dasaStart;
		dasaText = getMatchDasaDetail(2);

		for (int i = 0; i < 9; i++) {
			planetNumber = Integer.valueOf(dasaSequence[i].toString().trim());
			label = getPlanetName(planetNumber) + " " + dasaText;
			// Overwrites the female start instants stored in the first pass.
			dasaTimes[i] = dasaCalculator.getTimeMillis();
			dasaCalculator.addYears(ZodiacMath.getDasaYears(planetNumber));
			if (i == 0) {
				lblMd1.setText(label);
				txtMd1.setText(dasaCalculator.formatDate());
				txtMa1.setText(getDasaGap(dasaStart, dasaCalculator.getTimeMillis()));
			}

			if (i == 1) {
				lblMd2.setText(label);
				txtMd2.setText(dasaCalculator.formatDate());
				txtMa2.setText(getDasaGap(dasaStart, dasaCalculator.getTimeMillis()));
			}
			if (i == 2) {
				lblMd3.setText(label);
				txtMd3.setText(dasaCalculator.formatDate());
				txtMa3.setText(getDasaGap(dasaStart, dasaCalculator.getTimeMillis()));
			}

			if (i == 3) {
				lblMd4.setText(label);
				txtMd4.setText(dasaCalculator.formatDate());
				txtMa4.setText(getDasaGap(dasaStart, dasaCalculator.getTimeMillis()));
			}
			if (i == 4) {
				lblMd5.setText(label);
				txtMd5.setText(dasaCalculator.formatDate());
				txtMa5.setText(getDasaGap(dasaStart, dasaCalculator.getTimeMillis()));
			}
			if (i == 5) {
				lblMd6.setText(label);
				txtMd6.setText(dasaCalculator.formatDate());
				txtMa6.setText(getDasaGap(dasaStart, dasaCalculator.getTimeMillis()));
			}
			if (i == 6) {
				lblMd7.setText(label);
				txtMd7.setText(dasaCalculator.formatDate());
				txtMa7.setText(getDasaGap(dasaStart, dasaCalculator.getTimeMillis()));
			}
			if (i == 7) {
				lblMd8.setText(label);
				txtMd8.setText(dasaCalculator.formatDate());
				txtMa8.setText(getDasaGap(dasaStart, dasaCalculator.getTimeMillis()));
			}
			// The last male row, built the same way as the female rows, ending at dasaStart plus
			// all nine periods.
			if (i == 8) {
				lblMd9.setText(label);
				txtMd9.setText(dasaCalculator.formatDate());
				txtMa9.setText(getDasaGap(dasaStart, dasaCalculator.getTimeMillis()));
			}
		}

	}
}

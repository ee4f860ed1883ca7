/*
 * Computes and displays a points grid for a birth chart. onCreate takes the shared chart and
 * builds seven tables, one for each tablePlanet value from 1 to 7. In each table, eight
 * contributor positions (longitude1 to longitude7 and longitude0) become sign indices, and each
 * contributor marks a 1 in every sign that sits at one of that table's fixed house counts from it;
 * wrapSign keeps those indices in 0 to 11. Each table shows eight mark rows plus a per-sign total
 * row, and those totals also feed a running grand total. An eighth table then lists every table's
 * totals and the grand totals.
 */
package com.allalin.astrovakkiam;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

/**
 * Ashta Varga chart activity. Populates the Ashta Varga tables from the
 * current chart data.
 */
public class AstaVarga extends Activity {

	// Encapsulates all of the planet data
	ChartData chart;

	// keep values from 0 to 11
	public int wrapSign(int sign) {
		// A single correction step in each direction: any value from -12 to 23 comes back in 0 to
		// 11, while something like -13 or 24 would stay out of range. onCreate passes p + s - 1,
		// which stays within 0 to 22 as long as the sign index p is 0 to 11, so one step is
		// enough. For example, p = 10 and s = 4 give 13, which becomes 1.
		if (sign < 0) {
			sign += 12;
		}

		// A negative input comes out of the branch above at 11 or less, so at most one of the two
		// branches changes any given value.
		if (sign > 11) {
			sign -= 12;
		}

		return sign;
	}

	/**
	 * Looks up the short label at the given position in planets_short and reloads the array from
	 * resources on every call. onCreate passes 0 to 7, so the array needs at least eight entries,
	 * or the lookup throws ArrayIndexOutOfBoundsException.
	 */
	public String getPlanetShortName(int index) {
		Resources res = getResources();
		String[] planets = res.getStringArray(R.array.planets_short);
		return planets[index];
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The base Activity setup must run first. Everything after it builds the whole screen in
		// one pass, so each time the activity is created again, every table is recomputed from the
		// chart.
		super.onCreate(savedInstanceState);

		// Inflates the layout that holds the title1 to title8 and table_1 to table_8 containers.
		// Every findViewById below depends on this running first.
		setContentView(R.layout.astavarga);

		// ChartData contains all of the planet data, just reference
		chart = ChartHolder.getChart();

		// Get the day of week using the instant
		DateHelper datehelper = new DateHelper();
		datehelper.setTimeInMillis(chart.birthTime);
		datehelper.getDayOfWeek();

		StorageHelper stor = new StorageHelper();

		// The font size is read once and applied to every TextView created below, so a change to
		// the stored size only shows once the activity is built again.
		int fsize = stor.getFontSize(getApplicationContext());
		// This first lookup of table_1 is replaced before any row is added, because each pass of
		// the table loop reassigns tabletitle in its switch.
		TableLayout tabletitle = (TableLayout) findViewById(R.id.table_1);
		Typeface.createFromAsset(getAssets(), "fonts/DAWN-110.TTF");

		TableRow tbrleft = new TableRow(this);
		TextView txleft;
		// Marks for the table being built. Row j is contributor j (0 to 6 for longitude1 to
		// longitude7, and 7 for longitude0), column c is sign c, and each cell holds 0 or 1. Only
		// rows 0 to 7 are written or read.
		int[][] avpoints = new int[12][12];
		// Per-sign totals of each finished table. Row r holds table r's column sums, and each sum
		// lies between 0 and 8 because eight contributor rows add into it. The summary table at
		// the end reads rows 0 to 6.
		int[][] avpointstot = new int[12][12];
		// Grand per-sign totals across all seven tables. It is not reset between tables, so by the
		// end entry c equals the sum of column c over avpointstot rows 0 to 6, which is at most
		// 56.
		int[] avpointscols = new int[12];
		int[] planet = new int[12];
		// Table headings: entries 0 to 6 head the seven computed tables and entry 7 heads the
		// summary, so the array needs at least eight strings.
		String[] title = getResources().getStringArray(R.array.AstaVargaTitle);

		// avpointstot and avpointscols are only ever added to after this point, so both must start
		// the loop at zero.
		for (int k = 0; k < 12; k++) {
			for (int r = 0; r < 12; r++) {
				avpoints[k][r] = 0;
				avpointstot[k][r] = 0;
			}
			avpointscols[k] = 0;
		}

		// One pass per computed table, with r from 0 to 6. Each pass writes a title block, a
		// header row, eight mark rows and a total row, and adds into avpointstot[r] and
		// avpointscols.
		for (int r = 0; r < 7; r++) {

			// Each case writes a blank spacer row and then title[r] in blue into the matching
			// titleN layout, and only then points tabletitle at the matching table_N grid. That
			// last reassignment routes this pass's header, mark rows and total row into the right
			// grid; without it they would pile into the title block.
			switch (r) {
			case 0:
				tabletitle = (TableLayout) findViewById(R.id.title1);
				tbrleft = new TableRow(this);
				txleft = new TextView(this);
				txleft.setText(" ");

				tbrleft.addView(txleft);
				tabletitle.addView(tbrleft);

				tbrleft = new TableRow(this);
				txleft = new TextView(this);
				txleft.setText(title[0]);
				txleft.setTextSize(fsize);
				txleft.setTextColor(Color.BLUE);
				tbrleft.addView(txleft);
				tabletitle.addView(tbrleft);

				tabletitle = (TableLayout) findViewById(R.id.table_1);
				break;
			case 1:
				tabletitle = (TableLayout) findViewById(R.id.title2);
				tbrleft = new TableRow(this);
				txleft = new TextView(this);
				txleft.setText(" ");

				tbrleft.addView(txleft);
				tabletitle.addView(tbrleft);

				tbrleft = new TableRow(this);
				txleft = new TextView(this);
				txleft.setText(title[1]);
				txleft.setTextColor(Color.BLUE);
				txleft.setTextSize(fsize);
				tbrleft.addView(txleft);
				tabletitle.addView(tbrleft);

				tabletitle = (TableLayout) findViewById(R.id.table_2);
				break;

			case 2:
				tabletitle = (TableLayout) findViewById(R.id.title3);
				tbrleft = new TableRow(this);
				txleft = new TextView(this);
				txleft.setText(" ");

				tbrleft.addView(txleft);
				tabletitle.addView(tbrleft);

				tbrleft = new TableRow(this);
				txleft = new TextView(this);
				txleft.setText(title[2]);
				txleft.setTextColor(Color.BLUE);
				txleft.setTextSize(fsize);
				tbrleft.addView(txleft);
				tabletitle.addView(tbrleft);

				tabletitle = (TableLayout) findViewById(R.id.table_3);
				break;
			case 3:
				tabletitle = (TableLayout) findViewById(R.id.title4);
				tbrleft = new TableRow(this);
				txleft = new TextView(this);
				txleft.setText(" ");

				tbrleft.addView(txleft);
				tabletitle.addView(tbrleft);

				tbrleft = new TableRow(this);
				txleft = new TextView(this);
				txleft.setText(title[3]);
				txleft.setTextColor(Color.BLUE);
				txleft.setTextSize(fsize);
				tbrleft.addView(txleft);
				tabletitle.addView(tbrleft);

				tabletitle = (TableLayout) findViewById(R.id.table_4);
				break;
			case 4:
				tabletitle = (TableLayout) findViewById(R.id.title5);
				tbrleft = new TableRow(this);
				txleft = new TextView(this);
				txleft.setText(" ");

				tbrleft.addView(txleft);
				tabletitle.addView(tbrleft);

				tbrleft = new TableRow(this);
				txleft = new TextView(this);
				txleft.setText(title[4]);
				txleft.setTextColor(Color.BLUE);
				txleft.setTextSize(fsize);
				tbrleft.addView(txleft);
				tabletitle.addView(tbrleft);

				tabletitle = (TableLayout) findViewById(R.id.table_5);
				break;
			case 5:
				tabletitle = (TableLayout) findViewById(R.id.title6);
				tbrleft = new TableRow(this);
				txleft = new TextView(this);
				txleft.setText(" ");

				tbrleft.addView(txleft);
				tabletitle.addView(tbrleft);

				tbrleft = new TableRow(this);
				txleft = new TextView(this);
				txleft.setText(title[5]);
				txleft.setTextColor(Color.BLUE);
				txleft.setTextSize(fsize);
				tbrleft.addView(txleft);
				tabletitle.addView(tbrleft);

				tabletitle = (TableLayout) findViewById(R.id.table_6);
				break;
			case 6:
				tabletitle = (TableLayout) findViewById(R.id.title7);
				tbrleft = new TableRow(this);
				txleft = new TextView(this);
				txleft.setText(" ");

				tbrleft.addView(txleft);
				tabletitle.addView(tbrleft);

				tbrleft = new TableRow(this);
				txleft = new TextView(this);
				txleft.setText(title[6]);
				txleft.setTextColor(Color.BLUE);
				txleft.setTextSize(fsize);
				tbrleft.addView(txleft);
				tabletitle.addView(tbrleft);

				tabletitle = (TableLayout) findViewById(R.id.table_7);
				break;
			case 7:
				tabletitle = (TableLayout) findViewById(R.id.title8);
				tbrleft = new TableRow(this);
				txleft = new TextView(this);
				txleft.setText(" ");

				tbrleft.addView(txleft);
				tabletitle.addView(tbrleft);

				tbrleft = new TableRow(this);
				txleft = new TextView(this);
				txleft.setText(title[7]);
				txleft.setTextColor(Color.BLUE);
				txleft.setTextSize(fsize);
				tbrleft.addView(txleft);
				tabletitle.addView(tbrleft);

				tabletitle = (TableLayout) findViewById(R.id.table_8);
				break;
			}

			// Column header for this table: a blue label cell, then the twelve short sign names in
			// red in index order 0 to 11, so column c of every later row lines up with sign c.
			TableRow tbrcenter = new TableRow(this);
			TextView txcenter = new TextView(this);
			TextView txcentersub1 = new TextView(this);
			TextView txcentersub2 = new TextView(this);
			TextView txcentersub3 = new TextView(this);
			TextView txcentersub4 = new TextView(this);
			TextView txcentersub5 = new TextView(this);
			TextView txcentersub6 = new TextView(this);
			TextView txcentersub7 = new TextView(this);
			TextView txcentersub8 = new TextView(this);
			TextView txcentersub9 = new TextView(this);
			TextView txcentersub10 = new TextView(this);
			TextView txcentersub11 = new TextView(this);
			TextView txcentersub12 = new TextView(this);

			txcenter.setTextColor(Color.BLUE);

			txcentersub1.setTextColor(Color.RED);
			txcentersub2.setTextColor(Color.RED);
			txcentersub3.setTextColor(Color.RED);
			txcentersub4.setTextColor(Color.RED);
			txcentersub5.setTextColor(Color.RED);
			txcentersub6.setTextColor(Color.RED);
			txcentersub7.setTextColor(Color.RED);
			txcentersub8.setTextColor(Color.RED);
			txcentersub9.setTextColor(Color.RED);
			txcentersub10.setTextColor(Color.RED);
			txcentersub11.setTextColor(Color.RED);
			txcentersub12.setTextColor(Color.RED);

			String[] SignNamesVShort;
			Resources resShortSignNames = getResources();
			// signs_vshort must hold at least twelve entries. The first name gets three trailing
			// spaces and the others get four, while mark cells get two; this padding is the only
			// spacing between the plain TextView columns.
			SignNamesVShort = resShortSignNames
					.getStringArray(R.array.signs_vshort);
			txcenter.setText("கிரகம்" + "  ");
			txcentersub1.setText(SignNamesVShort[0].toString() + "   ");
			txcentersub2.setText(SignNamesVShort[1].toString() + "    ");
			txcentersub3.setText(SignNamesVShort[2].toString() + "    ");
			txcentersub4.setText(SignNamesVShort[3].toString() + "    ");
			txcentersub5.setText(SignNamesVShort[4].toString() + "    ");
			txcentersub6.setText(SignNamesVShort[5].toString() + "    ");
			txcentersub7.setText(SignNamesVShort[6].toString() + "    ");
			txcentersub8.setText(SignNamesVShort[7].toString() + "    ");
			txcentersub9.setText(SignNamesVShort[8].toString() + "    ");
			txcentersub10.setText(SignNamesVShort[9].toString() + "    ");
			txcentersub11.setText(SignNamesVShort[10].toString() + "    ");
			txcentersub12.setText(SignNamesVShort[11].toString() + "    ");

			txcenter.setTextSize(fsize);
			txcentersub1.setTextSize(fsize);
			txcentersub2.setTextSize(fsize);
			txcentersub3.setTextSize(fsize);
			txcentersub4.setTextSize(fsize);
			txcentersub5.setTextSize(fsize);
			txcentersub6.setTextSize(fsize);
			txcentersub7.setTextSize(fsize);
			txcentersub8.setTextSize(fsize);
			txcentersub9.setTextSize(fsize);
			txcentersub10.setTextSize(fsize);
			txcentersub11.setTextSize(fsize);
			txcentersub12.setTextSize(fsize);
			tbrcenter.addView(txcenter);
			tbrcenter.addView(txcentersub1);
			tbrcenter.addView(txcentersub2);
			tbrcenter.addView(txcentersub3);
			tbrcenter.addView(txcentersub4);
			tbrcenter.addView(txcentersub5);
			tbrcenter.addView(txcentersub6);
			tbrcenter.addView(txcentersub7);
			tbrcenter.addView(txcentersub8);
			tbrcenter.addView(txcentersub9);
			tbrcenter.addView(txcentersub10);
			tbrcenter.addView(txcentersub11);
			tbrcenter.addView(txcentersub12);

			tabletitle.addView(tbrcenter);

			// These hold the target sign computed inside each contributor's loop. Each one is
			// overwritten on every step of its own loop and is declared afresh for every table.
			int suryaG = 0;
			int chandraG = 0;
			int kujaG = 0;
			int budhaG = 0;
			int guruG = 0;
			int shukiraG = 0;
			int sanisG = 0;
			int lagnaG = 0;

			// Clears the previous table's marks. The contributor loops below only ever write 1s
			// into avpoints, never 0s, so without this reset a sign marked for an earlier table
			// would still count as marked here and inflate this table's totals.
			for (int k = 0; k < 12; k++) {
				for (int sign = 0; sign < 12; sign++) {

					avpoints[k][sign] = 0;
				}

			}

			// tablePlanet goes from 1 to 7 and picks which planet's rules apply in every contributor
			// loop below. Case 1 is Sun and case 7 is Saturn, as the case comments say.
			int tablePlanet = (r + 1);
			// tablePlanet runs from 1 to 7 here, so this branch is taken on every pass of the
			// table loop.
			if (tablePlanet < 9) {

				// First contributor, stored in row 0. s counts houses from the contributor's own
				// sign, with s = 1 being that sign itself, and p + s - 1 walks forward around the
				// twelve signs. With p in 0 to 11, the twelve values of s land on twelve different
				// signs, so the row gets exactly as many 1s as the active case lists house
				// numbers.
				int p = ZodiacMath.getSignIndex(chart.longitude1);

				for (int s = 1; s <= 12; s++) {

					// Example: p = 9 and s = 5 give wrapSign(13) = 1, so house 5 counted from a
					// contributor in sign 9 is sign 1.
					suryaG = wrapSign(p + s - 1); // 0 to 11
					switch (tablePlanet) {
					// For table 1 this contributor marks 8 houses. Summed over all eight
					// contributors, table 1 gets 8 + 4 + 8 + 7 + 4 + 3 + 8 + 6 = 48 marks for any
					// chart; only where the marks fall among the signs depends on the longitudes.
					case 1: // Total for Sun
						if (s == 1 || s == 2 || s == 4 || s == 7 || s == 8
								|| s == 9 || s == 10 || s == 11) {
							planet[suryaG] = 1;
							avpoints[0][suryaG] = 1;

						} else {
							planet[suryaG] = 0;
						}
						break;
					// Table 2 takes 6 marks from this contributor and 6 + 6 + 7 + 8 + 7 + 7 + 4 +
					// 4 = 49 from all eight.
					case 2: // Total for Chandra
						if (s == 3 || s == 6 || s == 7 || s == 8 || s == 10
								|| s == 11) {
							planet[suryaG] = 1;
							avpoints[0][suryaG] = 1;

						} else {
							planet[suryaG] = 0;
						}
						break;
					// Table 3 takes 5 marks from this contributor and 5 + 3 + 7 + 4 + 4 + 4 + 7 +
					// 5 = 39 from all eight.
					case 3: // Total for Kuja
						if (s == 3 || s == 5 || s == 6 || s == 10 || s == 11) {
							planet[suryaG] = 1;
							avpoints[0][suryaG] = 1;

						} else {
							planet[suryaG] = 0;
						}
						break;
					// The house numbers are tested out of order, which does not matter for an OR
					// chain. Table 4 totals 5 + 6 + 8 + 8 + 4 + 8 + 8 + 7 = 54 marks.
					case 4: // Total for Budha
						if (s == 9 || s == 5 || s == 6 || s == 12
								|| s == 11) {
							planet[suryaG] = 1;
							avpoints[0][suryaG] = 1;

						} else {
							planet[suryaG] = 0;
						}
						break;
					// Table 5 takes 9 marks from this contributor, and its total is the largest at
					// 9 + 5 + 7 + 8 + 8 + 6 + 4 + 9 = 56.
					case 5: // Total for Guru
						if (s == 1 || s == 2 || s == 3 || s == 4 || s == 7
								|| s == 8 || s == 9 || s == 10 || s == 11) {
							planet[suryaG] = 1;
							avpoints[0][suryaG] = 1;

						} else {
							planet[suryaG] = 0;
						}
						break;
					// Only three houses count here, so this contributor adds 3 marks. Table 6
					// totals 3 + 9 + 6 + 5 + 5 + 9 + 7 + 8 = 52.
					case 6: // Total for Sukra
						if (s == 8 || s == 12 || s == 11) {
							planet[suryaG] = 1;
							avpoints[0][suryaG] = 1;

						} else {
							planet[suryaG] = 0;
						}
						break;
					// Table 7 takes 7 marks from this contributor and 7 + 3 + 6 + 6 + 4 + 3 + 4 +
					// 6 = 39 from all eight, tying with table 3 for the smallest total.
					case 7: // Total for Saturn
						if (s == 1 || s == 2 || s == 4 || s == 7 || s == 8
								|| s == 10 || s == 11) {
							planet[suryaG] = 1;
							avpoints[0][suryaG] = 1;

						} else {
							planet[suryaG] = 0;

						}
						break;
					}

				}

				// Second contributor, written to row 1. p is reused for each contributor and must
				// be recomputed from its own longitude before its loop.
				p = ZodiacMath.getSignIndex(chart.longitude2);
				for (int s = 1; s <= 12; s++) {

					chandraG = wrapSign(p + s - 1); // 0 to 11
					switch (tablePlanet) {
					case 1: // Total for Sun
						if (s == 3 || s == 6 || s == 10 || s == 11) {
							planet[chandraG] = 1;
							avpoints[1][chandraG] = 1;

						} else {
							planet[chandraG] = 0;
						}
						break;
					case 2: // Total for Chandra
						if (s == 1 || s == 3 || s == 6 || s == 7 || s == 10
								|| s == 11) {
							planet[chandraG] = 1;
							avpoints[1][chandraG] = 1;

						} else {
							planet[chandraG] = 0;
						}
						break;
					case 3: // Total for Kuja
						if (s == 3 || s == 6 || s == 11) {
							planet[chandraG] = 1;
							avpoints[1][chandraG] = 1;

						} else {
							planet[chandraG] = 0;
						}
						break;
					case 4: // Total for Budha
						if (s == 2 || s == 4 || s == 6 || s == 8 || s == 10
								|| s == 11) {
							planet[chandraG] = 1;
							avpoints[1][chandraG] = 1;

						} else {
							planet[chandraG] = 0;
						}
						break;
					case 5: // Total for Guru
						if (s == 2 || s == 5 || s == 7 || s == 9 || s == 11) {
							planet[chandraG] = 1;
							avpoints[1][chandraG] = 1;

						} else {
							planet[chandraG] = 0;
						}
						break;
					case 6: // Total for Sukra
						if (s == 1 || s == 2 || s == 3 || s == 4 || s == 5
								|| s == 8 || s == 9 || s == 11 || s == 12) {
							planet[chandraG] = 1;
							avpoints[1][chandraG] = 1;

						} else {
							planet[chandraG] = 0;
						}
						break;
					case 7: // Total for Saturn
						if (s == 3 || s == 6 || s == 11) {
							planet[chandraG] = 1;
							avpoints[1][chandraG] = 1;

						} else {
							planet[chandraG] = 0;

						}
						break;
					}

				}

				// Third contributor, written to row 2, using the same house-count walk with this
				// contributor's own lists.
				p = ZodiacMath.getSignIndex(chart.longitude3);
				for (int s = 1; s <= 12; s++) {

					kujaG = wrapSign(p + s - 1); // 0 to 11
					switch (tablePlanet) {
					case 1: // Total for Sun
						if (s == 1 || s == 2 || s == 4 || s == 7 || s == 8
								|| s == 9 || s == 10 || s == 11) {
							planet[kujaG] = 1;
							avpoints[2][kujaG] = 1;

						} else {
							planet[kujaG] = 0;
						}
						break;
					case 2: // Total for Chandra
						if (s == 2 || s == 3 || s == 5 || s == 6 || s == 9
								|| s == 10 || s == 11) {
							planet[kujaG] = 1;
							avpoints[2][kujaG] = 1;

						} else {
							planet[kujaG] = 0;
						}
						break;
					case 3: // Total for Kuja
						if (s == 1 || s == 2 || s == 4 || s == 7 || s == 8
								|| s == 10 || s == 11) {
							planet[kujaG] = 1;
							avpoints[2][kujaG] = 1;

						} else {
							planet[kujaG] = 0;
						}
						break;
					case 4: // Total for Budha
						if (s == 1 || s == 2 || s == 4 || s == 7 || s == 8
								|| s == 9 || s == 10 || s == 11) {
							planet[kujaG] = 1;
							avpoints[2][kujaG] = 1;

						} else {
							planet[kujaG] = 0;
						}
						break;
					case 5: // Total for Guru
						if (s == 1 || s == 2 || s == 4 || s == 7 || s == 8
								|| s == 10 || s == 11) {
							planet[kujaG] = 1;
							avpoints[2][kujaG] = 1;

						} else {
							planet[kujaG] = 0;
						}
						break;
					case 6: // Total for Sukra
						if (s == 3 || s == 5 || s == 6 || s == 9 || s == 11
								|| s == 12) {
							planet[kujaG] = 1;
							avpoints[2][kujaG] = 1;

						} else {
							planet[kujaG] = 0;
						}
						break;
					case 7: // Total for Saturn
						if (s == 12 || s == 3 || s == 5 || s == 6 || s == 10
								|| s == 11) {
							planet[kujaG] = 1;
							avpoints[2][kujaG] = 1;

						} else {
							planet[kujaG] = 0;

						}
						break;
					}

				}
				// Fourth contributor, written to row 3.
				p = ZodiacMath.getSignIndex(chart.longitude4);
				for (int s = 1; s <= 12; s++) {

					budhaG = wrapSign(p + s - 1); // 0 to 11
					switch (tablePlanet) {
					case 1: // Total for Sun
						if (s == 3 || s == 5 || s == 6 || s == 9 || s == 10
								|| s == 11 || s == 12) {
							planet[budhaG] = 1;
							avpoints[3][budhaG] = 1;

						} else {
							planet[budhaG] = 0;
						}
						break;
					case 2: // Total for Chandra
						if (s == 1 || s == 3 || s == 4 || s == 5 || s == 7
								|| s == 8 || s == 10 || s == 11) {
							planet[budhaG] = 1;
							avpoints[3][budhaG] = 1;

						} else {
							planet[budhaG] = 0;
						}
						break;
					case 3: // Total for Kuja
						if (s == 3 || s == 5 || s == 6 || s == 11) {
							planet[budhaG] = 1;
							avpoints[3][budhaG] = 1;

						} else {
							planet[budhaG] = 0;
						}
						break;
					case 4: // Total for Budha
						if (s == 1 || s == 3 || s == 5 || s == 6 || s == 9
								|| s == 10 || s == 11 || s == 12) {
							planet[budhaG] = 1;
							avpoints[3][budhaG] = 1;

						} else {
							planet[budhaG] = 0;
						}
						break;
					case 5: // Total for Guru
						if (s == 1 || s == 2 || s == 4 || s == 5 || s == 6
								|| s == 9 || s == 10 || s == 11) {
							planet[budhaG] = 1;
							avpoints[3][budhaG] = 1;

						} else {
							planet[budhaG] = 0;
						}
						break;
					case 6: // Total for Sukra
						if (s == 3 || s == 5 || s == 6 || s == 9 || s == 11) {
							planet[budhaG] = 1;
							avpoints[3][budhaG] = 1;

						} else {
							planet[budhaG] = 0;
						}
						break;
					case 7: // Total for Saturn
						if (s == 8 || s == 6 || s == 9 || s == 10 || s == 11
								|| s == 12) {
							planet[budhaG] = 1;
							avpoints[3][budhaG] = 1;

						} else {
							planet[budhaG] = 0;

						}
						break;
					}

				}
				// Fifth contributor, written to row 4.
				p = ZodiacMath.getSignIndex(chart.longitude5);
				for (int s = 1; s <= 12; s++) {

					guruG = wrapSign(p + s - 1); // 0 to 11
					switch (tablePlanet) {
					case 1: // Total for Sun
						if (s == 5 || s == 6 || s == 9 || s == 11) {
							planet[guruG] = 1;
							avpoints[4][guruG] = 1;

						} else {
							planet[guruG] = 0;
						}
						break;
					case 2: // Total for Chandra
						if (s == 1 || s == 4 || s == 7 || s == 8 || s == 10
								|| s == 11 || s == 12) {
							planet[guruG] = 1;
							avpoints[4][guruG] = 1;

						} else {
							planet[guruG] = 0;
						}
						break;
					case 3: // Total for Kuja
						if (s == 6 || s == 10 || s == 12 || s == 11) {
							planet[guruG] = 1;
							avpoints[4][guruG] = 1;

						} else {
							planet[guruG] = 0;
						}
						break;
					case 4: // Total for Budha
						if (s == 6 || s == 8 || s == 11 || s == 12) {
							planet[guruG] = 1;
							avpoints[4][guruG] = 1;

						} else {
							planet[guruG] = 0;
						}
						break;
					case 5: // Total for Guru
						if (s == 1 || s == 2 || s == 3 || s == 4 || s == 7
								|| s == 8 || s == 10 || s == 11) {
							planet[guruG] = 1;
							avpoints[4][guruG] = 1;

						} else {
							planet[guruG] = 0;
						}
						break;
					case 6: // Total for Sukra
						if (s == 5 || s == 8 || s == 9 || s == 10 || s == 11) {
							planet[guruG] = 1;
							avpoints[4][guruG] = 1;

						} else {
							planet[guruG] = 0;
						}
						break;
					case 7: // Total for Saturn
						if (s == 5 || s == 6 || s == 12 || s == 11) {
							planet[guruG] = 1;
							avpoints[4][guruG] = 1;

						} else {
							planet[guruG] = 0;

						}
						break;
					}

				}

				// Sixth contributor, written to row 5.
				p = ZodiacMath.getSignIndex(chart.longitude6);
				for (int s = 1; s <= 12; s++) {

					shukiraG = wrapSign(p + s - 1); // 0 to 11
					switch (tablePlanet) {
					case 1: // Total for Sun
						if (s == 6 || s == 7 || s == 12) {
							planet[shukiraG] = 1;
							avpoints[5][shukiraG] = 1;

						} else {
							planet[shukiraG] = 0;
						}
						break;
					case 2: // Total for Chandra
						if (s == 3 || s == 4 || s == 5 || s == 7 || s == 9
								|| s == 10 || s == 11) {
							planet[shukiraG] = 1;
							avpoints[5][shukiraG] = 1;

						} else {
							planet[shukiraG] = 0;
						}
						break;
					case 3: // Total for Kuja

						if (s == 6 || s == 8 || s == 11 || s == 12) {
							planet[shukiraG] = 1;
							avpoints[5][shukiraG] = 1;

						} else {
							planet[shukiraG] = 0;
						}
						break;
					case 4: // Total for Budha
						if (s == 1 || s == 2 || s == 3 || s == 4 || s == 5
								|| s == 8 || s == 9 || s == 11) {
							planet[shukiraG] = 1;
							avpoints[5][shukiraG] = 1;

						} else {
							planet[shukiraG] = 0;
						}
						break;
					case 5: // Total for Guru
						if (s == 2 || s == 5 || s == 6 || s == 9 || s == 10
								|| s == 11) {
							planet[shukiraG] = 1;
							avpoints[5][shukiraG] = 1;

						} else {
							planet[shukiraG] = 0;
						}
						break;
					case 6: // Total for Sukra
						if (s == 1 || s == 2 || s == 3 || s == 4 || s == 5
								|| s == 8 || s == 9 || s == 10 || s == 11) {
							planet[shukiraG] = 1;
							avpoints[5][shukiraG] = 1;

						} else {
							planet[shukiraG] = 0;
						}
						break;
					case 7: // Total for Saturn
						if (s == 6 || s == 11 || s == 12) {
							planet[shukiraG] = 1;
							avpoints[5][shukiraG] = 1;

						} else {
							planet[shukiraG] = 0;

						}
						break;
					}

				}

				// Seventh contributor, written to row 6.
				p = ZodiacMath.getSignIndex(chart.longitude7);

				for (int s = 1; s <= 12; s++) {

					sanisG = wrapSign(p + s - 1); // 0 to 11
					switch (tablePlanet) {
					case 1: // Total for Sun
						if (s == 1 || s == 2 || s == 4 || s == 7 || s == 8
								|| s == 9 || s == 10 || s == 11) {
							planet[sanisG] = 1;
							avpoints[6][sanisG] = 1;

						} else {
							planet[sanisG] = 0;
						}
						break;
					case 2: // Total for Chandra
						if (s == 3 || s == 5 || s == 6 || s == 11) {
							planet[sanisG] = 1;
							avpoints[6][sanisG] = 1;

						} else {
							planet[sanisG] = 0;
						}
						break;
					case 3: // Total for Kuja
						if (s == 1 || s == 4 || s == 7 || s == 8 || s == 9
								|| s == 10 || s == 11) {
							planet[sanisG] = 1;
							avpoints[6][sanisG] = 1;

						} else {
							planet[sanisG] = 0;
						}
						break;
					case 4: // Total for Budha
						if (s == 1 || s == 2 || s == 4 || s == 7 || s == 8
								|| s == 9 || s == 10 || s == 11) {
							planet[sanisG] = 1;
							avpoints[6][sanisG] = 1;

						} else {
							planet[sanisG] = 0;
						}
						break;
					case 5: // Total for Guru
						if (s == 3 || s == 5 || s == 6 || s == 12) {
							planet[sanisG] = 1;
							avpoints[6][sanisG] = 1;

						} else {
							planet[sanisG] = 0;
						}
						break;
					case 6: // Total for Sukra
						if (s == 3 || s == 4 || s == 5 || s == 8 || s == 9
								|| s == 10 || s == 11) {
							planet[sanisG] = 1;
							avpoints[6][sanisG] = 1;

						} else {
							planet[sanisG] = 0;
						}
						break;
					case 7: // Total for Saturn
						if (s == 3 || s == 5 || s == 6 || s == 11) {
							planet[sanisG] = 1;
							avpoints[6][sanisG] = 1;

						} else {
							planet[sanisG] = 0;

						}
						break;
					}

				}

				// longitude0 is processed last and stored in row 7, after the seven numbered
				// longitudes. The row loop below relies on this placement when it labels row 7
				// with planets_short[0].
				p = ZodiacMath.getSignIndex(chart.longitude0);

				for (int s = 1; s <= 12; s++) {

					lagnaG = wrapSign(p + s - 1); // 0 to 11
					switch (tablePlanet) {
					case 1: // Total for Sun
						if (s == 3 || s == 4 || s == 6 || s == 10 || s == 11
								|| s == 12) {
							planet[lagnaG] = 1;
							avpoints[7][lagnaG] = 1;

						} else {
							planet[lagnaG] = 0;
						}
						break;
					case 2: // Total for Chandra
						if (s == 3 || s == 6 || s == 10 || s == 11) {
							planet[lagnaG] = 1;
							avpoints[7][lagnaG] = 1;

						} else {
							planet[lagnaG] = 0;
						}
						break;
					case 3: // Total for Kuja
						if (s == 1 || s == 3 || s == 6 || s == 10 || s == 11) {
							planet[lagnaG] = 1;
							avpoints[7][lagnaG] = 1;

						} else {
							planet[lagnaG] = 0;
						}
						break;
					case 4: // Total for Budha
						if (s == 1 || s == 2 || s == 4 || s == 6 || s == 8
								|| s == 10 || s == 11) {
							planet[lagnaG] = 1;
							avpoints[7][lagnaG] = 1;

						} else {
							planet[lagnaG] = 0;
						}
						break;
					case 5: // Total for Guru
						if (s == 1 || s == 2 || s == 4 || s == 5 || s == 6
								|| s == 7 || s == 9 || s == 10 || s == 11) {
							planet[lagnaG] = 1;
							avpoints[7][lagnaG] = 1;

						} else {
							planet[lagnaG] = 0;
						}
						break;
					case 6: // Total for Sukra
						if (s == 1 || s == 2 || s == 3 || s == 4 || s == 5
								|| s == 8 || s == 9 || s == 11) {
							planet[lagnaG] = 1;
							avpoints[7][lagnaG] = 1;

						} else {
							planet[lagnaG] = 0;
						}
						break;
					case 7: // Total for Saturn
						if (s == 3 || s == 4 || s == 6 || s == 10 || s == 11
								|| s == 1) {
							planet[lagnaG] = 1;
							avpoints[7][lagnaG] = 1;

						} else {
							planet[lagnaG] = 0;

						}
						break;
					}

				}

				// Writes this table's eight contributor rows in order 0 to 7. In the same pass it
				// folds each row into the table total and the grand total, so both sums are
				// complete only after j reaches 7.
				for (int j = 0; j < 8; j++) {
					TableRow tableRow = new TableRow(this);

					TextView textViewPlanetNo = new TextView(this);
					TextView textView1 = new TextView(this);
					TextView textView2 = new TextView(this);
					TextView textView3 = new TextView(this);
					TextView textView4 = new TextView(this);
					TextView textView5 = new TextView(this);
					TextView textView6 = new TextView(this);
					TextView textView7 = new TextView(this);
					TextView textView8 = new TextView(this);
					TextView textView9 = new TextView(this);
					TextView textView10 = new TextView(this);
					TextView textView11 = new TextView(this);
					TextView textView12 = new TextView(this);

					textViewPlanetNo.setTextColor(Color.RED);
					textView1.setTextColor(Color.MAGENTA);
					textView2.setTextColor(Color.MAGENTA);
					textView3.setTextColor(Color.MAGENTA);
					textView4.setTextColor(Color.MAGENTA);
					textView5.setTextColor(Color.MAGENTA);
					textView6.setTextColor(Color.MAGENTA);
					textView7.setTextColor(Color.MAGENTA);
					textView8.setTextColor(Color.MAGENTA);
					textView9.setTextColor(Color.MAGENTA);
					textView10.setTextColor(Color.MAGENTA);
					textView11.setTextColor(Color.MAGENTA);
					textView12.setTextColor(Color.MAGENTA);

					getResources().getStringArray(R.array.signs_vshort);

					// Maps row j to its label. Rows 0 to 6 (longitude1 to longitude7) use
					// planets_short entries 1 to 7, and row 7 (longitude0) wraps to entry 0, so
					// each row carries the same number as its longitude field.
					int labelIndex = (j + 1);
					if (labelIndex == 8) {
						labelIndex = 0;
					}

					textViewPlanetNo.setText(getPlanetShortName(labelIndex));
					// Each cell prints the 0 or 1 mark for sign c, padded with two spaces.
					textView1.setText(Integer.toString(avpoints[j][0])
							+ "  ");
					textView2.setText(Integer.toString(avpoints[j][1])
							+ "  ");
					textView3.setText(Integer.toString(avpoints[j][2])
							+ "  ");
					textView4.setText(Integer.toString(avpoints[j][3])
							+ "  ");
					textView5.setText(Integer.toString(avpoints[j][4])
							+ "  ");
					textView6.setText(Integer.toString(avpoints[j][5])
							+ "  ");
					textView7.setText(Integer.toString(avpoints[j][6])
							+ "  ");
					textView8.setText(Integer.toString(avpoints[j][7])
							+ "  ");
					textView9.setText(Integer.toString(avpoints[j][8])
							+ "  ");
					textView10.setText(Integer.toString(avpoints[j][9])
							+ "  ");
					textView11.setText(Integer.toString(avpoints[j][10])
							+ "  ");
					textView12.setText(Integer.toString(avpoints[j][11])
							+ "  ");

					// avpointstot[r][c] counts how many of the eight contributors marked sign c in
					// table r, so it lies between 0 and 8. Across the twelve signs of table 1
					// these counts add up to 48.
					avpointstot[r][0] = avpointstot[r][0] + avpoints[j][0];
					avpointstot[r][1] = avpointstot[r][1] + avpoints[j][1];
					avpointstot[r][2] = avpointstot[r][2] + avpoints[j][2];
					avpointstot[r][3] = avpointstot[r][3] + avpoints[j][3];
					avpointstot[r][4] = avpointstot[r][4] + avpoints[j][4];
					avpointstot[r][5] = avpointstot[r][5] + avpoints[j][5];
					avpointstot[r][6] = avpointstot[r][6] + avpoints[j][6];
					avpointstot[r][7] = avpointstot[r][7] + avpoints[j][7];
					avpointstot[r][8] = avpointstot[r][8] + avpoints[j][8];
					avpointstot[r][9] = avpointstot[r][9] + avpoints[j][9];
					avpointstot[r][10] = avpointstot[r][10]
							+ avpoints[j][10];
					avpointstot[r][11] = avpointstot[r][11]
							+ avpoints[j][11];

					// avpointscols is not indexed by r and is not cleared inside the loop, so it
					// keeps adding across all seven tables and ends as the per-sign grand total
					// shown in the last row.
					avpointscols[0] += avpoints[j][0];
					avpointscols[1] += avpoints[j][1];
					avpointscols[2] += avpoints[j][2];
					avpointscols[3] += avpoints[j][3];
					avpointscols[4] += avpoints[j][4];
					avpointscols[5] += avpoints[j][5];
					avpointscols[6] += avpoints[j][6];
					avpointscols[7] += avpoints[j][7];
					avpointscols[8] += avpoints[j][8];
					avpointscols[9] += avpoints[j][9];
					avpointscols[10] += avpoints[j][10];
					avpointscols[11] += avpoints[j][11];

					textViewPlanetNo.setTextSize(fsize);
					textView1.setTextSize(fsize);
					textView2.setTextSize(fsize);
					textView3.setTextSize(fsize);
					textView4.setTextSize(fsize);
					textView5.setTextSize(fsize);
					textView6.setTextSize(fsize);
					textView7.setTextSize(fsize);
					textView8.setTextSize(fsize);
					textView9.setTextSize(fsize);
					textView10.setTextSize(fsize);
					textView11.setTextSize(fsize);
					textView12.setTextSize(fsize);

					tableRow.addView(textViewPlanetNo);
					tableRow.addView(textView1);
					tableRow.addView(textView2);
					tableRow.addView(textView3);
					tableRow.addView(textView4);
					tableRow.addView(textView5);
					tableRow.addView(textView6);
					tableRow.addView(textView7);
					tableRow.addView(textView8);
					tableRow.addView(textView9);
					tableRow.addView(textView10);
					tableRow.addView(textView11);
					tableRow.addView(textView12);

					tabletitle.addView(tableRow);

				}

				// Total row for this table. It is built after the eight mark rows, so
				// avpointstot[r] already holds the complete column sums.
				TableRow tableRow = new TableRow(this);

				TextView textViewPlus = new TextView(this);
				TextView textViewTot1 = new TextView(this);
				TextView textViewTot2 = new TextView(this);
				TextView textViewTot3 = new TextView(this);
				TextView textViewTot4 = new TextView(this);
				TextView textViewTot5 = new TextView(this);
				TextView textViewTot6 = new TextView(this);
				TextView textViewTot7 = new TextView(this);
				TextView textViewTot8 = new TextView(this);
				TextView textViewTot9 = new TextView(this);
				TextView textViewTot10 = new TextView(this);
				TextView textViewTot11 = new TextView(this);
				TextView textViewTot12 = new TextView(this);

				textViewPlus.setTextColor(Color.GREEN);
				textViewTot1.setTextColor(Color.BLUE);
				textViewTot2.setTextColor(Color.BLUE);
				textViewTot3.setTextColor(Color.BLUE);
				textViewTot4.setTextColor(Color.BLUE);
				textViewTot5.setTextColor(Color.BLUE);
				textViewTot6.setTextColor(Color.BLUE);
				textViewTot7.setTextColor(Color.BLUE);
				textViewTot8.setTextColor(Color.BLUE);
				textViewTot9.setTextColor(Color.BLUE);
				textViewTot10.setTextColor(Color.BLUE);
				textViewTot11.setTextColor(Color.BLUE);
				textViewTot12.setTextColor(Color.BLUE);

				// A green "+" in the label column marks this as the sum row, and the twelve blue
				// cells below show avpointstot[r].
				textViewPlus.setText("+");
				textViewTot1.setText(Integer.toString(avpointstot[r][0])
						+ "  ");
				textViewTot2.setText(Integer.toString(avpointstot[r][1])
						+ "  ");
				textViewTot3.setText(Integer.toString(avpointstot[r][2])
						+ "  ");
				textViewTot4.setText(Integer.toString(avpointstot[r][3])
						+ "  ");
				textViewTot5.setText(Integer.toString(avpointstot[r][4])
						+ "  ");
				textViewTot6.setText(Integer.toString(avpointstot[r][5])
						+ "  ");
				textViewTot7.setText(Integer.toString(avpointstot[r][6])
						+ "  ");
				textViewTot8.setText(Integer.toString(avpointstot[r][7])
						+ "  ");
				textViewTot9.setText(Integer.toString(avpointstot[r][8])
						+ "  ");
				textViewTot10.setText(Integer.toString(avpointstot[r][9])
						+ "  ");
				textViewTot11.setText(Integer.toString(avpointstot[r][10])
						+ "  ");
				textViewTot12.setText(Integer.toString(avpointstot[r][11])
						+ "  ");

				textViewPlus.setTextSize(fsize);
				textViewTot1.setTextSize(fsize);
				textViewTot2.setTextSize(fsize);
				textViewTot3.setTextSize(fsize);
				textViewTot4.setTextSize(fsize);
				textViewTot5.setTextSize(fsize);
				textViewTot6.setTextSize(fsize);
				textViewTot7.setTextSize(fsize);
				textViewTot8.setTextSize(fsize);
				textViewTot9.setTextSize(fsize);
				textViewTot10.setTextSize(fsize);
				textViewTot11.setTextSize(fsize);
				textViewTot12.setTextSize(fsize);

				tableRow.addView(textViewPlus);
				tableRow.addView(textViewTot1);
				tableRow.addView(textViewTot2);
				tableRow.addView(textViewTot3);
				tableRow.addView(textViewTot4);
				tableRow.addView(textViewTot5);
				tableRow.addView(textViewTot6);
				tableRow.addView(textViewTot7);
				tableRow.addView(textViewTot8);
				tableRow.addView(textViewTot9);
				tableRow.addView(textViewTot10);
				tableRow.addView(textViewTot11);
				tableRow.addView(textViewTot12);

				tabletitle.addView(tableRow);

			}
		}

		// Summary section, built once after the loop has filled avpointstot rows 0 to 6 and
		// avpointscols. It uses title8 for its heading and table_8 for its grid.
		tabletitle = (TableLayout) findViewById(R.id.title8);
		tbrleft = new TableRow(this);
		txleft = new TextView(this);
		txleft.setText(" ");

		tbrleft.addView(txleft);
		tabletitle.addView(tbrleft);

		tbrleft = new TableRow(this);
		txleft = new TextView(this);
		// Heading entry 7 is used only here, so the title array needs eight entries even though
		// seven tables are computed.
		txleft.setText(title[7]);
		txleft.setTextColor(Color.BLUE);
		txleft.setTextSize(fsize);
		tbrleft.addView(txleft);
		tabletitle.addView(tbrleft);

		// Every row from here on goes into table_8.
		tabletitle = (TableLayout) findViewById(R.id.table_8);
		TableRow tbrcenter = new TableRow(this);
		TextView txcenter = new TextView(this);
		TextView txcentersub1 = new TextView(this);
		TextView txcentersub2 = new TextView(this);
		TextView txcentersub3 = new TextView(this);
		TextView txcentersub4 = new TextView(this);
		TextView txcentersub5 = new TextView(this);
		TextView txcentersub6 = new TextView(this);
		TextView txcentersub7 = new TextView(this);
		TextView txcentersub8 = new TextView(this);
		TextView txcentersub9 = new TextView(this);
		TextView txcentersub10 = new TextView(this);
		TextView txcentersub11 = new TextView(this);
		TextView txcentersub12 = new TextView(this);

		txcenter.setTextColor(Color.BLUE);

		txcentersub1.setTextColor(Color.RED);
		txcentersub2.setTextColor(Color.RED);
		txcentersub3.setTextColor(Color.RED);
		txcentersub4.setTextColor(Color.RED);
		txcentersub5.setTextColor(Color.RED);
		txcentersub6.setTextColor(Color.RED);
		txcentersub7.setTextColor(Color.RED);
		txcentersub8.setTextColor(Color.RED);
		txcentersub9.setTextColor(Color.RED);
		txcentersub10.setTextColor(Color.RED);
		txcentersub11.setTextColor(Color.RED);
		txcentersub12.setTextColor(Color.RED);

		String[] SignNamesVShort;
		Resources resShortSignNames = getResources();
		SignNamesVShort = resShortSignNames
				.getStringArray(R.array.signs_vshort);
		// Repeats the header used by the computed tables, so the summary's columns match sign
		// indices 0 to 11.
		txcenter.setText("கிரகம்" + "  ");
		txcentersub1.setText(SignNamesVShort[0].toString() + "   ");
		txcentersub2.setText(SignNamesVShort[1].toString() + "    ");
		txcentersub3.setText(SignNamesVShort[2].toString() + "    ");
		txcentersub4.setText(SignNamesVShort[3].toString() + "    ");
		txcentersub5.setText(SignNamesVShort[4].toString() + "    ");
		txcentersub6.setText(SignNamesVShort[5].toString() + "    ");
		txcentersub7.setText(SignNamesVShort[6].toString() + "    ");
		txcentersub8.setText(SignNamesVShort[7].toString() + "    ");
		txcentersub9.setText(SignNamesVShort[8].toString() + "    ");
		txcentersub10.setText(SignNamesVShort[9].toString() + "    ");
		txcentersub11.setText(SignNamesVShort[10].toString() + "    ");
		txcentersub12.setText(SignNamesVShort[11].toString() + "    ");

		txcenter.setTextSize(fsize);
		txcentersub1.setTextSize(fsize);
		txcentersub2.setTextSize(fsize);
		txcentersub3.setTextSize(fsize);
		txcentersub4.setTextSize(fsize);
		txcentersub5.setTextSize(fsize);
		txcentersub6.setTextSize(fsize);
		txcentersub7.setTextSize(fsize);
		txcentersub8.setTextSize(fsize);
		txcentersub9.setTextSize(fsize);
		txcentersub10.setTextSize(fsize);
		txcentersub11.setTextSize(fsize);
		txcentersub12.setTextSize(fsize);
		tbrcenter.addView(txcenter);
		tbrcenter.addView(txcentersub1);
		tbrcenter.addView(txcentersub2);
		tbrcenter.addView(txcentersub3);
		tbrcenter.addView(txcentersub4);
		tbrcenter.addView(txcentersub5);
		tbrcenter.addView(txcentersub6);
		tbrcenter.addView(txcentersub7);
		tbrcenter.addView(txcentersub8);
		tbrcenter.addView(txcentersub9);
		tbrcenter.addView(txcentersub10);
		tbrcenter.addView(txcentersub11);
		tbrcenter.addView(txcentersub12);
		tabletitle.addView(tbrcenter);

		// One row per computed table. Row j shows avpointstot[j], the per-sign totals of table j.
		for (int j = 0; j < 7; j++) {
			TableRow tableRow = new TableRow(this);

			TextView textViewPlanetNoTot = new TextView(this);
			TextView textViewTot1 = new TextView(this);
			TextView textViewTot2 = new TextView(this);
			TextView textViewTot3 = new TextView(this);
			TextView textViewTot4 = new TextView(this);
			TextView textViewTot5 = new TextView(this);
			TextView textViewTot6 = new TextView(this);
			TextView textViewTot7 = new TextView(this);
			TextView textViewTot8 = new TextView(this);
			TextView textViewTot9 = new TextView(this);
			TextView textViewTot10 = new TextView(this);
			TextView textViewTot11 = new TextView(this);
			TextView textViewTot12 = new TextView(this);
			textViewPlanetNoTot.setTextColor(Color.RED);
			textViewTot1.setTextColor(Color.MAGENTA);
			textViewTot2.setTextColor(Color.MAGENTA);
			textViewTot3.setTextColor(Color.MAGENTA);
			textViewTot4.setTextColor(Color.MAGENTA);
			textViewTot5.setTextColor(Color.MAGENTA);
			textViewTot6.setTextColor(Color.MAGENTA);
			textViewTot7.setTextColor(Color.MAGENTA);
			textViewTot8.setTextColor(Color.MAGENTA);
			textViewTot9.setTextColor(Color.MAGENTA);
			textViewTot10.setTextColor(Color.MAGENTA);
			textViewTot11.setTextColor(Color.MAGENTA);
			textViewTot12.setTextColor(Color.MAGENTA);

			// planets_short[j + 1] gives summary row j the same label that contributor row j
			// carries in the tables above.
			textViewPlanetNoTot.setText(getPlanetShortName(j + 1));
			// Values are read from avpointstot rather than recomputed, so this table matches the
			// tables above only because the loop has already run all seven passes.
			textViewTot1.setText(Integer.toString(avpointstot[j][0]) + "  ");
			textViewTot2.setText(Integer.toString(avpointstot[j][1]) + "  ");
			textViewTot3.setText(Integer.toString(avpointstot[j][2]) + "  ");
			textViewTot4.setText(Integer.toString(avpointstot[j][3]) + "  ");
			textViewTot5.setText(Integer.toString(avpointstot[j][4]) + "  ");
			textViewTot6.setText(Integer.toString(avpointstot[j][5]) + "  ");
			textViewTot7.setText(Integer.toString(avpointstot[j][6]) + "  ");
			textViewTot8.setText(Integer.toString(avpointstot[j][7]) + "  ");
			textViewTot9.setText(Integer.toString(avpointstot[j][8]) + "  ");
			textViewTot10.setText(Integer.toString(avpointstot[j][9]) + "  ");
			textViewTot11.setText(Integer.toString(avpointstot[j][10]) + "  ");
			textViewTot12.setText(Integer.toString(avpointstot[j][11]) + "  ");

			textViewPlanetNoTot.setTextSize(fsize);
			textViewTot1.setTextSize(fsize);
			textViewTot2.setTextSize(fsize);
			textViewTot3.setTextSize(fsize);
			textViewTot4.setTextSize(fsize);
			textViewTot5.setTextSize(fsize);
			textViewTot6.setTextSize(fsize);
			textViewTot7.setTextSize(fsize);
			textViewTot8.setTextSize(fsize);
			textViewTot9.setTextSize(fsize);
			textViewTot10.setTextSize(fsize);
			textViewTot11.setTextSize(fsize);
			textViewTot12.setTextSize(fsize);

			tableRow.addView(textViewPlanetNoTot);
			tableRow.addView(textViewTot1);
			tableRow.addView(textViewTot2);
			tableRow.addView(textViewTot3);
			tableRow.addView(textViewTot4);
			tableRow.addView(textViewTot5);
			tableRow.addView(textViewTot6);
			tableRow.addView(textViewTot7);
			tableRow.addView(textViewTot8);
			tableRow.addView(textViewTot9);
			tableRow.addView(textViewTot10);
			tableRow.addView(textViewTot11);
			tableRow.addView(textViewTot12);

			tabletitle.addView(tableRow);

		}

		// Final grand-total row marked "**". Each cell equals the sum of the seven summary rows
		// above it in the same column, so it ranges from 0 to 56. With every sign index in 0 to
		// 11, the twelve cells add up to 48 + 49 + 39 + 54 + 56 + 52 + 39 = 337.
		TableRow tableRow = new TableRow(this);

		TextView textViewTotal1 = new TextView(this);
		TextView textViewTotCol1 = new TextView(this);
		TextView textViewTotCol2 = new TextView(this);
		TextView textViewTotCol3 = new TextView(this);
		TextView textViewTotCol4 = new TextView(this);
		TextView textViewTotCol5 = new TextView(this);
		TextView textViewTotCol6 = new TextView(this);
		TextView textViewTotCol7 = new TextView(this);
		TextView textViewTotCol8 = new TextView(this);
		TextView textViewTotCol9 = new TextView(this);
		TextView textViewTotCol10 = new TextView(this);
		TextView textViewTotCol11 = new TextView(this);
		TextView textViewTotCol12 = new TextView(this);

		textViewTotal1.setTextColor(Color.GREEN);
		textViewTotCol1.setTextColor(Color.BLUE);
		textViewTotCol2.setTextColor(Color.BLUE);
		textViewTotCol3.setTextColor(Color.BLUE);
		textViewTotCol4.setTextColor(Color.BLUE);
		textViewTotCol5.setTextColor(Color.BLUE);
		textViewTotCol6.setTextColor(Color.BLUE);
		textViewTotCol7.setTextColor(Color.BLUE);
		textViewTotCol8.setTextColor(Color.BLUE);
		textViewTotCol9.setTextColor(Color.BLUE);
		textViewTotCol10.setTextColor(Color.BLUE);
		textViewTotCol11.setTextColor(Color.BLUE);
		textViewTotCol12.setTextColor(Color.BLUE);

		textViewTotal1.setText("**");
		// avpointscols is read only here, after the table loop has added all seven tables into it.
		textViewTotCol1.setText(Integer.toString(avpointscols[0]) + "  ");
		textViewTotCol2.setText(Integer.toString(avpointscols[1]) + "  ");
		textViewTotCol3.setText(Integer.toString(avpointscols[2]) + "  ");
		textViewTotCol4.setText(Integer.toString(avpointscols[3]) + "  ");
		textViewTotCol5.setText(Integer.toString(avpointscols[4]) + "  ");
		textViewTotCol6.setText(Integer.toString(avpointscols[5]) + "  ");
		textViewTotCol7.setText(Integer.toString(avpointscols[6]) + "  ");
		textViewTotCol8.setText(Integer.toString(avpointscols[7]) + "  ");
		textViewTotCol9.setText(Integer.toString(avpointscols[8]) + "  ");
		textViewTotCol10.setText(Integer.toString(avpointscols[9]) + "  ");
		textViewTotCol11.setText(Integer.toString(avpointscols[10]) + "  ");
		textViewTotCol12.setText(Integer.toString(avpointscols[11]) + "  ");

		textViewTotal1.setTextSize(fsize);
		textViewTotCol1.setTextSize(fsize);
		textViewTotCol2.setTextSize(fsize);
		textViewTotCol3.setTextSize(fsize);
		textViewTotCol4.setTextSize(fsize);
		textViewTotCol5.setTextSize(fsize);
		textViewTotCol6.setTextSize(fsize);
		textViewTotCol7.setTextSize(fsize);
		textViewTotCol8.setTextSize(fsize);
		textViewTotCol9.setTextSize(fsize);
		textViewTotCol10.setTextSize(fsize);
		textViewTotCol11.setTextSize(fsize);
		textViewTotCol12.setTextSize(fsize);

		tableRow.addView(textViewTotal1);
		tableRow.addView(textViewTotCol1);
		tableRow.addView(textViewTotCol2);
		tableRow.addView(textViewTotCol3);
		tableRow.addView(textViewTotCol4);
		tableRow.addView(textViewTotCol5);
		tableRow.addView(textViewTotCol6);
		tableRow.addView(textViewTotCol7);
		tableRow.addView(textViewTotCol8);
		tableRow.addView(textViewTotCol9);
		tableRow.addView(textViewTotCol10);
		tableRow.addView(textViewTotCol11);
		tableRow.addView(textViewTotCol12);

		tabletitle.addView(tableRow);

	}
}

package com.allalin.astrovakkiam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TableLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A made-up birth, 15/8/1990 10:30 UTC: lagna 101 (Kataka), Sun 119, Moon 49.79 (Rohini 3 in
 * Rishabam: Moon dasa with 2y 7m 26d to run, so it began 11/4/1983), Mercury 110 (combust),
 * Saturn 270 retrograde (stored negative), equal bhavas from 101.
 */
@RunWith(RobolectricTestRunner.class)
public class TabMenuTest {
	TimeZone zone;
	TabMenu tabs;
	Resources res;

	static long utc(int y, int m, int d, int h, int min) {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(y, m - 1, d, h, min);
		return c.getTimeInMillis();
	}

	@Before
	public void birth() {
		zone = TimeZone.getDefault();
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
		tabs = startWithMadeUpBirth();
		res = tabs.getResources();
	}

	// the made-up birth into ChartHolder, as InputActivity does, then TabMenu (zone UTC)
	static TabMenu startWithMadeUpBirth() {
		ChartData c = new ChartData();
		c.name = "Ravi";
		double[] lon = { 101, 119, 3.734375 * 40 / 3, 200, 110, 95, 140, -270, 300, 120, 10 };
		c.longitude0 = lon[0]; c.longitude1 = lon[1]; c.longitude2 = lon[2]; c.longitude3 = lon[3];
		c.longitude4 = lon[4]; c.longitude5 = lon[5]; c.longitude6 = lon[6]; c.longitude7 = lon[7];
		c.longitude8 = lon[8]; c.longitude9 = lon[9]; c.longitude10 = lon[10];
		c.bhava1 = 101; c.bhava2 = 131; c.bhava3 = 161; c.bhava4 = 191; c.bhava5 = 221; c.bhava6 = 251;
		c.bhava7 = 281; c.bhava8 = 311; c.bhava9 = 341; c.bhava10 = 11; c.bhava11 = 41; c.bhava12 = 71;
		c.birthTime = utc(1990, 8, 15, 10, 30);
		c.sunrise = utc(1990, 8, 15, 6, 30);
		c.sunset = utc(1990, 8, 15, 18, 45);
		c.weekday = 4;
		c.tamilDate.year = 4; c.tamilDate.month = 4; c.tamilDate.day = 30;
		c.dasaOrder = "2/3/8/5/7/4/9/6/1";
		c.dasaStart = utc(1983, 4, 11, 10, 30);
		new ChartHolder().setChart(c);
		return Robolectric.setupActivity(TabMenu.class);
	}

	@After
	public void restoreZone() {
		TimeZone.setDefault(zone);
	}

	// starts the activity of tab i as TabMenu set it up (Robolectric's TabHost keeps the specs)
	private Activity tab(int i) throws Exception {
		int[] labels = { R.string.tab_1, R.string.tab_2, R.string.tab_3, R.string.tab_4, R.string.tab_5,
				R.string.tab_6, R.string.tab_7, R.string.tab_8, R.string.tab_9 };
		TabHost host = (TabHost) tabs.findViewById(android.R.id.tabhost);
		Intent intent = shadowOf(shadowOf(host).getSpecByTag("tab" + labels[i])).getContentAsIntent();
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private String[] array(int id) {
		return res.getStringArray(id);
	}

	@Test
	public void everyTabShowsItsValues() throws Exception {
		Activity a = tab(0);
		assertEquals("Ravi", text(a, R.id.txt_DNAME));
		assertEquals(array(R.array.signs)[3], text(a, R.id.txt_DLAGNA));
		assertEquals("15/8/1990 " + array(R.array.weekdays)[4], text(a, R.id.txt_DDOB));
		assertEquals(array(R.array.stars)[3] + " 3", text(a, R.id.txt_DNAKS));
		assertEquals(array(R.array.signs)[1], text(a, R.id.txt_DRASI));
		assertEquals(array(R.array.planets_short)[2], text(a, R.id.txt_DDASA));
		assertEquals("2 y   * 7 m   * 26 d", text(a, R.id.txt_DDASABAL));
		// Jupiter's dasa runs 11/4/2018 .. 11/4/2034
		assertEquals(array(R.array.planets_short)[5] + " >>11/4/2034", text(a, R.id.txt_DASAEND));
		// the Sun alone changes bhava: retrograde Saturn stays in its sign's house
		assertEquals(array(R.array.planets_short)[1] + "-2", ChartHolder.getChart().bhavaChanges);

		a = tab(1);
		assertEquals("6:30:0 AM", text(a, R.id.txt_Sunrise));
		assertEquals("6:45:0 PM", text(a, R.id.txt_Sunset));
		assertEquals("10:00:00", text(a, R.id.txt_Nalika));
		assertEquals(array(R.array.TamilYear)[3] + ", " + array(R.array.Tamilmonth)[3] + "-30", text(a, R.id.txt_TamilDate));
		assertEquals(array(R.array.weekdays)[4], text(a, R.id.txt_TamilYear));
		assertEquals(res.getString(R.string.nilvalue), text(a, R.id.txt_Retro));
		// Moon - Sun = 290.8: thithi 25 (waning), karana 5; Moon + Sun = 168.8: yoga 12
		assertEquals(array(R.array.thithis)[25], text(a, R.id.txt_Thithi));
		assertEquals(array(R.array.Patcham)[1], text(a, R.id.txt_Paksha));
		assertEquals(array(R.array.Karanam)[5], text(a, R.id.txt_Karana));
		assertEquals(array(R.array.YogamNames)[12], text(a, R.id.txt_Yoga));
		assertEquals(array(R.array.starlords)[19] + "/" + array(R.array.starlords)[6], text(a, R.id.txt_Yogi));
		assertEquals(array(R.array.planets_short)[4], text(a, R.id.txt_Asta));
		assertEquals(array(R.array.NameLetters)[3], text(a, R.id.txt_Letters));

		a = tab(2);
		assertEquals("101:00:00", text(a, R.id.txtLagna2));
		assertEquals(array(R.array.stars)[7] + "-3", text(a, R.id.txtLagna3));
		assertEquals(array(R.array.starlords_short)[7], text(a, R.id.txtLagna4));
		assertEquals(array(R.array.stars)[3] + "-3", text(a, R.id.txtMoon3));

		a = tab(3);
		ListView charts = (ListView) a.findViewById(R.id.ListViewCharts);
		assertEquals(11, charts.getCount());
		for (int style = 1; style <= 2; style++) {
			new StorageHelper().setIntPref(a, "chart", style);
			for (int i = 0; i < 11; i++) {
				View row = charts.getAdapter().getView(i, null, charts);
				assertTrue(((ImageView) row.findViewById(R.id.imgChart)).getDrawable() != null);
			}
		}

		// the first row: Moon-Mercury, ending the day after birth (the rows from the birth date on)
		a = tab(4);
		ListView dasas = (ListView) a.findViewById(R.id.mainListView);
		DasaPeriod first = (DasaPeriod) dasas.getAdapter().getItem(0);
		assertEquals(array(R.array.planets)[2], first.dasaPlanet);
		assertEquals(array(R.array.planets)[4], first.subPlanet);
		assertEquals("16/8/1990", first.endDate);
		assertEquals("0y 0m 1d", first.age);

		// bhava 1 runs from 86 to 116 with its middle at 101
		a = tab(5);
		ViewGroup row = (ViewGroup) a.findViewById(100);
		assertEquals("86:00:00", ((TextView) row.getChildAt(1)).getText());
		assertEquals("101:00:00", ((TextView) row.getChildAt(2)).getText());
		assertEquals("116:00:00", ((TextView) row.getChildAt(3)).getText());

		// the sarva ashtakavarga always sums to 337
		a = tab(6);
		TableLayout summary = (TableLayout) a.findViewById(R.id.table_8);
		ViewGroup total = (ViewGroup) summary.getChildAt(summary.getChildCount() - 1);
		assertEquals("**", ((TextView) total.getChildAt(0)).getText());
		int sum = 0;
		for (int i = 1; i <= 12; i++)
			sum += Integer.parseInt(((TextView) total.getChildAt(i)).getText().toString().trim());
		assertEquals(337, sum);

		// Sun in house 1, Moon in house 11
		a = tab(7);
		String palan = text(a, R.id.KragaPalan);
		assertTrue(palan.startsWith(block(R.raw.kpalan, "{1-1}")));
		assertTrue(palan.contains(block(R.raw.kpalan, "{2-11}")));

		// bhava 1's lord, the Moon, sits in bhava 11; bhava 7's, Saturn (retrograde), in bhava 7
		a = tab(8);
		assertTrue(text(a, R.id.BhavaPalan).startsWith(block(R.raw.bpalan, "{1-11}")));
		assertTrue(text(a, R.id.BhavaPalan).contains(block(R.raw.bpalan, "{7-7}")));
	}

	// bhava 2's madhya at 141, 40 past bhava 1's: bhava 1 ends halfway, at 121, so the Sun (119)
	// stays in it and Ketu (120) joins it
	@Test
	public void unequalBhavasMeetHalfwayBetweenTheirMadhyas() throws Exception {
		ChartHolder.getChart().bhava2 = 141;
		tab(0);
		assertEquals(array(R.array.planets_short)[9] + "-1", ChartHolder.getChart().bhavaChanges);
		ViewGroup row = (ViewGroup) tab(5).findViewById(100);
		assertEquals("121:00:00", ((TextView) row.getChildAt(3)).getText());
		// and so does bhava 2's lord, the Sun
		assertTrue(text(tab(8), R.id.BhavaPalan).contains(block(R.raw.bpalan, "{2-1}")));
	}

	// the Sun at 355 and Venus at 3 are 8 apart across 0: Venus is combust
	@Test
	public void combustAcrossZeroDegrees() throws Exception {
		ChartHolder.getChart().longitude1 = 355;
		ChartHolder.getChart().longitude6 = 3;
		assertEquals(array(R.array.planets_short)[6], text(tab(1), R.id.txt_Asta));
	}

	private String block(int raw, String key) {
		java.util.Scanner s = new java.util.Scanner(res.openRawResource(raw), "UTF-8");
		while (!s.nextLine().equals(key))
			;
		return s.nextLine();
	}
}

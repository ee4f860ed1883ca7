/*
 * Opens screens from TabMenu's options menu for the fixed birth chart that
 * TabMenuTest.startWithMadeUpBirth stores, with the default zone forced to UTC for each test.
 * started builds whatever activity the last click launched from its intent. This lets one test
 * walk from the dasa list into a sub-period screen, and another open both chart screens and check
 * the sign numbers sent in the "parse" extra.
 */
package com.allalin.astrovakkiam;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** TabMenu's options menu, on TabMenuTest's made-up birth. */
@RunWith(RobolectricTestRunner.class)
public class TabMenuOptionsTest {
	TimeZone zone;
	TabMenu tabs;

	@Before
	public void birth() {
		zone = TimeZone.getDefault();
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
		// The zone is set first because the helper builds its dates and sets up TabMenu inside
		// this call.
		tabs = TabMenuTest.startWithMadeUpBirth();
	}

	@After
	public void restoreZone() {
		TimeZone.setDefault(zone);
	}

	private static Activity started(Activity from) throws Exception {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Resolves the launched class by name. If nothing was started, intent is null and this
		// throws; if the class is not an Activity, asSubclass throws.
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void dasaDetailsLeadToPukthiDetails() throws Exception {
		shadowOf(tabs).clickMenuItem(2);
		Activity dasa = started(tabs);
		String[] planets = tabs.getResources().getStringArray(R.array.planets);
		// the Moon's dasa runs 11/4/1983 .. 11/4/1993, ending at the age of 2y 7m 26d
		assertEquals(planets[2] + " " + tabs.getResources().getStringArray(R.array.DasaDetails)[1], text(dasa, R.id.btn_D1));
		// The Moon's dasa is 10 years, so 11/4/1983 plus 10 gives 11/4/1993.
		assertEquals("11/4/1993", text(dasa, R.id.txt_D1));
		assertEquals("2y 7m 26d", text(dasa, R.id.txt_A1));

		// Clicking the first dasa row opens that dasa's sub-periods.
		dasa.findViewById(R.id.btn_D1).performClick();
		Activity pukthi = started(dasa);
		String[] labels = tabs.getResources().getStringArray(R.array.PukthiDetails);
		assertEquals(planets[2] + " " + labels[0], text(pukthi, R.id.txtPHEAD));
		// Moon-Saturn ends before birth (9/3/1989); Moon-Mercury, ending the day after, is shown
		assertEquals("", text(pukthi, R.id.txt_p5));
		assertEquals(planets[4] + " " + labels[1], text(pukthi, R.id.btn_p6));
		assertEquals("16/8/1990", text(pukthi, R.id.txt_p6));
		// The age is counted from birth on 15/8/1990 to 16/8/1990: one day.
		assertEquals("0y 0m 1d", text(pukthi, R.id.txt_a6));
	}

	@Test
	public void navamsaAndSubLordChartsAreDrawn() throws Exception {
		// lagna 101, Sun 119, Moon 49.79: navamsa signs 6, 11, 2; Sun's sub lord Saturn, Moon's Ketu
		int[][] cells = { { 6, 11, 2 }, { -1, 7, 9 } };
		for (int k = 0; k < 2; k++) {
			shadowOf(tabs).clickMenuItem(3 + k);
			Activity chart = started(tabs);
			int[] values = ((ChartViewData) chart.getIntent().getParcelableExtra("parse")).getIntValues();
			// Starting i at k skips index 0 for the sub-lord chart, so its -1 is never compared.
			for (int i = k; i < 3; i++)
				assertEquals(cells[k][i], values[i]);
			ViewGroup content = (ViewGroup) chart.findViewById(android.R.id.content);
			// Draws the chart view into a 480 by 480 bitmap; an exception from the drawing code
			// fails the test.
			content.getChildAt(0).draw(new Canvas(Bitmap.createBitmap(480, 480, Bitmap.Config.ARGB_8888)));
		}
	}
}

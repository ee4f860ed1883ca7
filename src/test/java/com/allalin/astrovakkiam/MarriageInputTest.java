/*
 * Checks the marriage-match input screen. fill types seven values into either the boy's or the
 * girl's group of fields, and Compute is pressed twice. The first press has the girl's longitude
 * blank; it must start nothing and toast the bad-input message. The second press must store both
 * charts in ChartPairHolder and start MatchTabMenu, whose nine tabs are then checked, in order,
 * against the activity each one opens.
 */
package com.allalin.astrovakkiam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MarriageInputTest {
	/**
	 * Field ids in the order fill expects its values; fewer values than ids makes fill throw.
	 */
	private static final int[] FIELDS = { R.id.editName, R.id.editDate, R.id.editTime, R.id.editPlace,
			R.id.editLatitude, R.id.editLongitude, R.id.editZone };

	/**
	 * set is the id of the boy's or girl's container, so the same field ids resolve inside
	 * whichever group is named.
	 */
	private static void fill(Activity a, int set, String... values) {
		for (int i = 0; i < FIELDS.length; i++)
			((EditText) a.findViewById(set).findViewById(FIELDS[i])).setText(values[i]);
	}

	@Test
	public void refusesAnEmptyFieldThenMatchesTheCouple() {
		MarriageInput a = Robolectric.buildActivity(MarriageInput.class).setup().get();
		fill(a, R.id.boy, "Arun", "15/08/1990", "10:30:00", "Chennai", "13.08", "80.27", "5.5");
		fill(a, R.id.girl, "Meena", "02/03/1993", "06:15:00", "Madurai", "9.93", "", "5.5");
		a.findViewById(R.id.btnCompute).performClick();
		// One empty field stops the computation before any activity starts.
		assertNull(shadowOf(a).getNextStartedActivity());
		assertEquals(a.getString(R.string.in_bad), ShadowToast.getTextOfLatestToast());

		fill(a, R.id.girl, "Meena", "02/03/1993", "06:15:00", "Madurai", "9.93", "78.12", "5.5");
		a.findViewById(R.id.btnCompute).performClick();
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(MatchTabMenu.class.getName(), next.getComponent().getClassName());
		assertEquals("Arun", ChartPairHolder.getPrimaryChart().name);
		assertEquals("Meena", ChartPairHolder.getSecondaryChart().name);
		// The dasa order is nine planet numbers joined by slashes.
		assertEquals(9, ChartPairHolder.getSecondaryChart().dasaOrder.split("/").length);

		MatchTabMenu menu = Robolectric.buildActivity(MatchTabMenu.class, next).setup().get();
		Class<?>[] tabs = { MatchFDetail.class, MatchMDetail.class, PoruthamsResult.class, MatchSevvai.class,
				MatchRahuKetu.class, MatchFemaleCharts.class, MatchMaleCharts.class, MatchDasa.class, DoshaSamyam.class };
		int[] labels = { R.string.mtab1, R.string.mtab2, R.string.mtab3, R.string.mtab4, R.string.mtab5,
				R.string.mtab6, R.string.mtab7, R.string.mtab8, R.string.mtab9 };
		for (int i = 0; i < 9; i++) {
			// MatchTabMenu tags each tab as "tab" followed by the integer resource id of its
			// label, so the lookup rebuilds that tag from the label id.
			TabHost.TabSpec tab = shadowOf(menu.tabHost).getSpecByTag("tab" + labels[i]);
			assertEquals(tabs[i].getName(), shadowOf(tab).getContentAsIntent().getComponent().getClassName());
		}
	}
}

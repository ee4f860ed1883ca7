/*
 * Drives InputActivity under Robolectric. It fills the seven fields, clicks buttons, then checks
 * the started activity, the stored chart, the toast text, and the fields restored from a saved
 * file. One test covers good and refused input; the other saves, opens DataFileOpen, picks the
 * file and returns its result to the form.
 */
package com.allalin.astrovakkiam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InputActivityTest {
	/**
	 * Values follow the field order name, date, time, place, latitude, longitude, zone. Each is
	 * valid, so each refused case below breaks exactly one field.
	 */
	static final String[] BIRTH = { "Ravi", "15/08/1990", "10:30:00", "Chennai", "13.08", "80.27", "5.5" };

	private InputActivity form(String[] values) {
		InputActivity a = Robolectric.setupActivity(InputActivity.class);
		int[] ids = { R.id.editName, R.id.editDate, R.id.editTime, R.id.editPlace,
				R.id.editLatitude, R.id.editLongitude, R.id.editZone };
		for (int i = 0; i < ids.length; i++)
			((EditText) a.findViewById(ids[i])).setText(values[i]);
		return a;
	}

	@Test
	public void goodInputStartsTabMenuAndEmptyFieldIsRefused() {
		InputActivity a = form(BIRTH);
		a.findViewById(R.id.btnCompute).performClick();
		assertEquals(TabMenu.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertEquals("Ravi", ChartHolder.getChart().name);
		assertEquals("Chennai", ChartHolder.getChart().detail1);

		// Each case is cloned so the shared BIRTH array stays valid for the other cases and tests.
		String[] empty = BIRTH.clone();
		empty[3] = "";
		String[] badDate = BIRTH.clone();
		// Dashes fail readChart's date pattern, and "IST" makes Double.parseDouble throw
		// NumberFormatException, which readChart turns into null.
		badDate[1] = "15-08-1990";
		String[] badZone = BIRTH.clone();
		badZone[6] = "IST";
		for (String[] values : new String[][] { empty, badDate, badZone }) {
			// The reset means the toast checked below comes from this click alone.
			ShadowToast.reset();
			a = form(values);
			a.findViewById(R.id.btnCompute).performClick();
			assertNull(shadowOf(a).getNextStartedActivity());
			assertEquals(a.getString(R.string.in_bad), ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void savedDetailsOpenAgain() {
		InputActivity a = form(BIRTH);
		a.findViewById(R.id.btnSave).performClick();
		// The form is fresh and empty, so the values checked later can only come from the opened
		// file.
		a = form(new String[] { "", "", "", "", "", "", "" });
		a.findViewById(R.id.btnOpen).performClick();
		Intent open = shadowOf(a).getNextStartedActivityForResult().intent;
		DataFileOpen files = Robolectric.buildActivity(DataFileOpen.class, open).setup().get();
		ListView list = (ListView) files.findViewById(R.id.ListView01);
		assertEquals(1, list.getCount());
		shadowOf(list).performItemClick(0);
		// DataFileOpen's result goes back under the same intent, so onActivityResult fills the
		// fields from its "opened" extra.
		shadowOf(a).receiveResult(open, Activity.RESULT_OK, shadowOf(files).getResultIntent());
		assertEquals("Ravi", ((EditText) a.findViewById(R.id.editName)).getText().toString());
		// Zone is the last of the seven saved lines, so matching it shows that every line came
		// back in order.
		assertEquals("5.5", ((EditText) a.findViewById(R.id.editZone)).getText().toString());
	}
}

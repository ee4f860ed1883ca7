/*
 * Drives the app's main menu under Robolectric. startApp fakes a GSM telephony identity, boots the
 * launcher splash, waits for the intent it starts and builds MainMenu from it. choose clicks one
 * menu row and returns the newest dialog. The tests check the seven rows and a title, and that
 * text-size and chart-style picks are stored and preselected on reopening. They also check the
 * about text, that activation stores the typed key, and the muhurtha day table that one row opens.
 */
package com.allalin.astrovakkiam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	/** Starts the app as the host does and returns the MainMenu that the splash screen asked for. */
	static MainMenu startApp() throws InterruptedException {
		// The device id and phone type are set on the shadow before the splash is built, so
		// anything the app reads from TelephonyManager during setup sees them; the activation test
		// expects the last eight digits of this id.
		TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setDeviceId("356938035643809");
		shadowOf(tm).setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
		MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
		Intent next = null;
		// The splash asks for the menu some time after setup, so this polls up to 100 times at 100
		// ms, about ten seconds; if nothing comes, next stays null and the assertion below throws
		// a NullPointerException.
		for (int i = 0; i < 100 && next == null; i++) {
			Thread.sleep(100);
			next = shadowOf(splash).getNextStartedActivity();
		}
		assertEquals(MainMenu.class.getName(), next.getComponent().getClassName());
		// Building from the captured intent passes any extras the splash added on to MainMenu.
		return Robolectric.buildActivity(MainMenu.class, next).setup().get();
	}

	/**
	 * Clicks the row with a null view, using the row as both position and id, then returns
	 * whatever dialog Robolectric saw last; for a row that starts an activity instead, that may be
	 * an older dialog or null.
	 */
	static AlertDialog choose(MainMenu menu, int row) {
		ListView list = (ListView) menu.findViewById(R.id.listView);
		list.performItemClick(null, row, row);
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	@Test
	public void splashLeadsToMenuOfSevenRows() throws Exception {
		MainMenu menu = startApp();
		ListView list = (ListView) menu.findViewById(R.id.listView);
		assertEquals(7, list.getAdapter().getCount());
		// The adapter inflates row 1 afresh (no recycled view) so its title can be read without
		// scrolling.
		TextView title = (TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.maintitle);
		assertEquals("திருமண பொருத்தம்", title.getText().toString());
	}

	@Test
	public void textSizeAndChartStyleAreStoredAndPreselected() throws Exception {
		MainMenu menu = startApp();
		// Row 2 is the text-size list: item 3 must store font size 18, and reopening must check
		// item 3 again, so the stored size must map back to the same list position.
		shadowOf(choose(menu, 2)).clickOnItem(3);
		assertEquals(18, new StorageHelper().getFontSize(menu));
		assertEquals(3, choose(menu, 2).getListView().getCheckedItemPosition());
		// Row 5 is the chart style: item 1 stores the "chart" preference as 2, and reopening
		// checks position 1, so stored value and position differ by one here.
		shadowOf(choose(menu, 5)).clickOnItem(1);
		assertEquals(2, new StorageHelper().getIntPref(menu, "chart"));
		assertEquals(1, choose(menu, 5).getListView().getCheckedItemPosition());
	}

	@Test
	public void aboutShowsItsText() throws Exception {
		AlertDialog about = choose(startApp(), 6);
		assertTrue(shadowOf(about).getMessage().toString().startsWith("Tamil Astrology Software"));
	}

	@Test
	public void activationStoresTheKeyAndTheCheckStillRefuses() throws Exception {
		MainMenu menu = startApp();
		AlertDialog dialog = choose(menu, 3);
		assertEquals("Mobile ID: 35643809", ((TextView) dialog.findViewById(R.id.MobileID)).getText().toString());
		((TextView) dialog.findViewById(R.id.EditText_ID)).setText("ABC123");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The positive button's work is run by idling the main looper, so the file is written
		// before it is read below.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("ABC123", StorageHelper.readFile("pass3", menu));
		AlertDialog again = choose(menu, 3);
		// Reopening row 3 gives a fresh dialog still titled Activation, so a stored key does not
		// by itself get past the activation check.
		assertTrue(again != dialog && again.isShowing());
		assertEquals("Activation", shadowOf(again).getTitle().toString());
	}

	@Test
	public void muhurthaListShowsTheDaysAndSkipsEmptySlots() throws Exception {
		MainMenu menu = startApp();
		// Row 4 starts an activity rather than a dialog, so its intent is taken from the menu's
		// shadow.
		choose(menu, 4);
		Intent intent = shadowOf(menu).getNextStartedActivity();
		MuhurthaList list = Robolectric.buildActivity(MuhurthaList.class, intent).setup().get();
		TableLayout table = (TableLayout) list.findViewById(R.id.table_main);
		// Children 0 and 1 come before the first day row, which sits at index 2.
		TableRow first = (TableRow) table.getChildAt(2);
		assertEquals("15-01-2027", ((TextView) first.getChildAt(0)).getText().toString());
		String[] weekdays = list.getResources().getStringArray(R.array.weekdays_sh);
		assertEquals(weekdays[6], ((TextView) first.getChildAt(1)).getText().toString());
		String[] months = list.getResources().getStringArray(R.array.Tamilmonth);
		// The Tamil date column is the month name, a dash and the day, here month index 9, day 1.
		assertEquals(months[9] + "-1", ((TextView) first.getChildAt(2)).getText().toString());
		assertEquals("வ", ((TextView) first.getChildAt(4)).getText().toString());
		assertEquals(1 + 36 + 65, table.getChildCount());
	}
}

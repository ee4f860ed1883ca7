/*
 * Tests each tab of the marriage-match screens against a fixed pair of charts. setUp stores the
 * charts in ChartPairHolder before every test and forces the default zone to UTC, and tearDown
 * puts the old zone back. chart fills a ChartData from ten longitudes in degrees plus birth and
 * dasa-start strings. text, item and houses read a view's trimmed text, a string-array entry and
 * the filled-in Mars-house template. Each test builds one tab activity and compares its fields
 * with values worked from the positions in the class comment.
 */
package com.allalin.astrovakkiam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A made-up couple. Boy: lagna Aries, Moon 45 (Rohini pada 2, Taurus), Mars Libra (7th from
 * lagna), Jupiter Taurus, Venus Gemini, Sun Cancer, Saturn Sagittarius, Rahu Libra (7th).
 * Girl: lagna Cancer, Moon 5 (Ashwini pada 2, Aries), Mars Cancer (1st), Jupiter and Saturn
 * Aquarius, Venus Sagittarius, Sun Capricorn, Rahu Virgo (3rd).
 */
@RunWith(RobolectricTestRunner.class)
public class MatchTabsTest {
	/**
	 * Holds the zone in force before setUp, so tearDown can restore it and later tests keep their
	 * own.
	 */
	private TimeZone zone;

	/**
	 * l needs at least ten values, taken in the order lagna, Sun, Moon, Mars, Mercury, Jupiter,
	 * Venus, Saturn, Rahu, Ketu (for the boy: 10 Aries, 100 Cancer, 45, 190 Libra and so on).
	 */
	static ChartData chart(String name, String birth, String start, String order, double... l) {
		ChartData c = new ChartData();
		c.name = name;
		c.longitude0 = l[0]; c.longitude1 = l[1]; c.longitude2 = l[2]; c.longitude3 = l[3]; c.longitude4 = l[4];
		c.longitude5 = l[5]; c.longitude6 = l[6]; c.longitude7 = l[7]; c.longitude8 = l[8]; c.longitude9 = l[9];
		// These strings are parsed after setUp has switched the default zone to UTC, so the
		// printed dasa dates come out as written here.
		c.birthTime = DateHelper.parseDateTime(birth).getTime();
		c.dasaStart = DateHelper.parseDateTime(start).getTime();
		c.dasaOrder = order;
		return c;
	}

	@Before
	public void setUp() {
		// The zone change must come before chart runs below, since the birth and dasa-start
		// strings are parsed there.
		zone = TimeZone.getDefault();
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
		// The getters used in the tests are static, so the charts set on this instance are what
		// every activity built later reads.
		ChartPairHolder holder = new ChartPairHolder();
		// The boy's dasa order starts with 2, the Moon, for his Rohini Moon; the girl's starts
		// with 9, Ketu, for Ashwini.
		holder.setPrimaryChart(chart("Ravi", "15/08/1990 10:30:00", "15/11/1986 00:00:00", "2/3/8/5/7/4/9/6/1",
				10, 100, 45, 190, 110, 40, 70, 250, 200, 20));
		holder.setSecondaryChart(chart("Priya", "02/03/1993 06:15:00", "17/07/1990 00:00:00", "9/6/1/2/3/8/5/7/4",
				100, 280, 5, 95, 290, 300, 250, 300, 160, 340));
	}

	@After
	public void tearDown() {
		TimeZone.setDefault(zone);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString().trim();
	}

	private static String item(int array, int i) {
		return RuntimeEnvironment.getApplication().getResources().getStringArray(array)[i];
	}

	/**
	 * Fills the Mars template with the house Mars holds counted from the lagna, from the Moon and
	 * from Venus.
	 */
	private static String houses(int lagna, int moon, int venus) {
		return RuntimeEnvironment.getApplication().getString(R.string.sevvai_houses).replace("{lagnasev}", "" + lagna)
				.replace("{moonsev}", "" + moon).replace("{vensev}", "" + venus);
	}

	@Test
	public void girlDetail() {
		MatchFDetail a = Robolectric.buildActivity(MatchFDetail.class).setup().get();
		assertEquals("Priya", text(a, R.id.txt_DNAME));
		// Signs are indexed from 0 for Aries, so 3 is Cancer.
		assertEquals(item(R.array.signs, 3), text(a, R.id.txt_DLAGNA));
		// Each pada spans 3°20', so Moon 5 lies in pada 2 of Ashwini (3.33 to 6.67).
		assertEquals(item(R.array.stars, 0) + " 2", text(a, R.id.txt_DNAKS));
		assertEquals(item(R.array.signs, 0), text(a, R.id.txt_DRASI));
		assertEquals(item(R.array.planets_short, 9), text(a, R.id.txt_DDASA));
		// Ketu's 7 years, five eighths of Ashwini not yet run
		assertEquals("4 y   * 4 m   * 15 d", text(a, R.id.txt_DDASABAL));
	}

	@Test
	public void boyDetail() {
		MatchMDetail a = Robolectric.buildActivity(MatchMDetail.class).setup().get();
		assertEquals("Ravi", text(a, R.id.txt_DNAME));
		assertEquals(item(R.array.signs, 0), text(a, R.id.txt_DLAGNA));
		// Moon 45 is in Rohini (40 to 53.33), pada 2 (43.33 to 46.67), star index 3.
		assertEquals(item(R.array.stars, 3) + " 2", text(a, R.id.txt_DNAKS));
		assertEquals(item(R.array.signs, 1), text(a, R.id.txt_DRASI));
		assertEquals(item(R.array.planets_short, 2), text(a, R.id.txt_DDASA));
		// Moon dasa of 10 years times (53.33 - 45) / 13.33 = 0.625 gives 6.25 years, that is 6 y 3
		// m 0 d.
		assertEquals("6 y   * 3 m   * 0 d", text(a, R.id.txt_DDASABAL));
	}

	@Test
	public void poruthamsOfRohiniBoyAndAshwiniGirl() {
		PoruthamsResult a = Robolectric.buildActivity(PoruthamsResult.class).setup().get();
		// girl's star to boy's star is 4: dina, mahendra; deva/manushya gana, horse/serpent yoni and
		// Mars/Venus lords are middling; the 2nd sign, no vasya, a short count (stree); rajju, nadi
		// and vedhai differ
		String digits = "12102020111";
		// Rows 3 to 13 hold the eleven porutham results, each scored by one digit of the string
		// above; row 15 is a section header.
		assertEquals(16, a.rows.size());
		for (int i = 0; i < 11; i++)
			assertEquals(digits.substring(i, i + 1), ((PoruthamResult) a.rows.get(3 + i)).getScore());
		assertEquals(item(R.array.ganamnames, 0), ((PoruthamResult) a.rows.get(4)).getFemaleNaks());
		assertEquals(item(R.array.naksmatchok, 1), ((SectionHeader) a.rows.get(15)).getTitle());
		assertEquals(16, ((ListView) a.findViewById(R.id.listPoruthams)).getAdapter().getCount());
	}

	@Test
	public void sameStarListsOnlyTheAgreeingPoruthams() {
		// Moves the girl's Moon to 50, inside Rohini like the boy's, before the activity reads the
		// shared chart; setUp rebuilds the charts for the next test.
		ChartPairHolder.getSecondaryChart().longitude2 = 50;
		PoruthamsResult a = Robolectric.buildActivity(PoruthamsResult.class).setup().get();
		// both in Rohini, a star that may marry its own: gana, yoni, rasi, its lord and vedhai agree
		int[] shown = { 1, 4, 5, 6, 10 };
		// Only agreeing poruthams are listed, so five rows replace eleven and the header moves
		// from 15 to 9.
		assertEquals(10, a.rows.size());
		for (int i = 0; i < shown.length; i++)
			assertEquals(item(R.array.poruthams, shown[i]), ((PoruthamResult) a.rows.get(3 + i)).getPorutham());
		assertEquals(item(R.array.naksmatchok, 1), ((SectionHeader) a.rows.get(9)).getTitle());
	}

	@Test
	public void sevvaiOfBoyInSeventhAndGirlInFirst() {
		// Boy: Mars 190 in Libra is 7th from Aries lagna, 6th from a Taurus Moon and 5th from
		// Venus in Gemini. Girl: Mars in Cancer is 1st from Cancer lagna, 4th from an Aries Moon
		// and 8th from Venus in Sagittarius.
		MatchSevvai a = Robolectric.buildActivity(MatchSevvai.class).setup().get();
		assertEquals(houses(7, 6, 5) + " " + item(R.array.sevvairesult, 12) + " " + item(R.array.sevvairesult, 1),
				text(a, R.id.txtMaleSevvai));
		assertEquals(houses(1, 4, 8) + " " + item(R.array.sevvairesult, 11) + " " + item(R.array.sevvairesult, 0),
				text(a, R.id.txtFemaleSevvai));
		assertEquals(item(R.array.sevvairesult, 7) + " " + item(R.array.sevvairesult, 9), text(a, R.id.txtSevvaiFinal));
		// For this pair the final verdict is shown in red.
		assertEquals(Color.RED, ((TextView) a.findViewById(R.id.txtSevvaiFinal)).getCurrentTextColor());
	}

	@Test
	public void rahuKetuOfBoyInSeventhAndGirlInThird() {
		// Boy: Rahu in Libra is 7th from Aries lagna, with Ketu in Aries 1st. Girl: Rahu in Virgo
		// is 3rd from Cancer lagna, with Ketu at 340 in Pisces 9th.
		MatchRahuKetu a = Robolectric.buildActivity(MatchRahuKetu.class).setup().get();
		String place = item(R.array.rahuketuresult, 2);
		assertEquals(item(R.array.rahuketuresult, 4) + " " + place.replace("{rahupos}", "7").replace("{ketupos}", "1") + " "
				+ item(R.array.rahuketuresult, 4) + " " + item(R.array.rahuketuresult, 5), text(a, R.id.txtMaleSevvai));
		assertEquals(item(R.array.rahuketuresult, 3) + " " + place.replace("{rahupos}", "3").replace("{ketupos}", "9") + " "
				+ item(R.array.rahuketuresult, 3) + " " + item(R.array.rahuketuresult, 6), text(a, R.id.txtFemaleSevvai));
		assertEquals(item(R.array.rahuketuresult, 7) + " " + item(R.array.rahuketuresult, 9), text(a, R.id.txtSevvaiFinal));
	}

	@Test
	public void girlCharts() {
		MatchFemaleCharts a = Robolectric.buildActivity(MatchFemaleCharts.class).setup().get();
		ListView list = (ListView) a.findViewById(R.id.ListViewCharts);
		assertEquals(2, list.getAdapter().getCount());
		// Each list item carries its chart, so item 1 shows the girl's Moon at 5.
		assertEquals(5, ((ChartHolder2) list.getAdapter().getItem(1)).chart.longitude2, 0);
		ImageView chart = (ImageView) list.getAdapter().getView(0, null, list).findViewById(R.id.imgChart);
		// A drawn bitmap of positive width shows that row 0's chart was rendered.
		assertTrue(((BitmapDrawable) chart.getDrawable()).getBitmap().getWidth() > 0);
	}

	@Test
	public void boyCharts() {
		MatchMaleCharts a = Robolectric.buildActivity(MatchMaleCharts.class).setup().get();
		ListView list = (ListView) a.findViewById(R.id.ListViewCharts);
		assertEquals(2, list.getAdapter().getCount());
		// The boy's list items are of a different type from the girl's, but both expose the chart
		// with the Moon at 45.
		assertEquals(45, ((ChartState) list.getAdapter().getItem(1)).chart.longitude2, 0);
		ImageView chart = (ImageView) list.getAdapter().getView(0, null, list).findViewById(R.id.imgChart);
		assertTrue(((BitmapDrawable) chart.getDrawable()).getBitmap().getWidth() > 0);
	}

	@Test
	public void dasasFromTheirStartWithAgesFromBirth() {
		// The girl's Ketu dasa starts 17/07/1990 and runs 7 years to 17/7/1997. Its age column, 4y
		// 4m 15d, is counted from her birth and equals her balance. The boy's Moon dasa runs from
		// 15/11/1986 to 15/11/1996. His ninth dasa ends 120 years after the start, in 2106.
		MatchDasa a = Robolectric.buildActivity(MatchDasa.class).setup().get();
		assertEquals(item(R.array.planets, 9) + " " + item(R.array.matchdasadetails, 2), text(a, R.id.lbl_D1));
		assertEquals("17/7/1997", text(a, R.id.txt_D1));
		assertEquals("4y 4m 15d", text(a, R.id.txt_A1));
		assertEquals("15/11/1996", text(a, R.id.txt_MD1));
		assertEquals("6y 3m 0d", text(a, R.id.txt_MA1));
		assertEquals("15/11/2106", text(a, R.id.txt_MD9));
	}

	@Test
	public void doshaSamyamWithEachChartsRahu() {
		DoshaSamyam a = Robolectric.buildActivity(DoshaSamyam.class).setup().get();
		// boy: Mars 7th from lagna, Libra (12.5% off); Rahu 7th from lagna, less the Sun's 12.5%
		assertEquals("17.50", text(a, R.id.txtSevMVal));
		assertEquals("4.38", text(a, R.id.txtRahMVal));
		assertEquals("6.56", text(a, R.id.txtSunMVal));
		assertEquals("11.16", text(a, R.id.txtSatMVal));
		// girl: Mars 1st, 4th and 8th, in Cancer (no deduction); Rahu 3rd, 6th and 10th
		assertEquals("32.00", text(a, R.id.txtSevFVal));
		assertEquals("0.00", text(a, R.id.txtRahFVal));
		assertEquals("47.28", text(a, R.id.txtFTotal));
		// The samyam percentage follows its label after four spaces, with two decimals.
		assertEquals(item(R.array.samyam, 9) + "    83.74", text(a, R.id.txtSamyamPerc));
		assertEquals(item(R.array.samyam, 11), text(a, R.id.txtSamyamFinal));
	}
}

/*
 * Makes the one-page horoscope PDF the way a user would. generate builds the horoscope tabs, picks
 * options item 1 and builds the PDF screen from the intent that starts. It then types a file name,
 * presses the button and waits for the result dialog. Last it presses OK and returns the path, cut
 * out of the dialog's message. The tests check three cases: a name inside a folder that does not
 * exist reports failure, a plain name is saved under external storage with spaces turned into
 * underscores, and an empty name gives a time-stamped file. Page 1's text is read back with the
 * com.lowagie extractor.
 */
package com.allalin.astrovakkiam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SinglePagePDFTest {

	/** From the horoscope's tabs: the PDF item, the file name, Generate, then OK on the saved dialog. */
	static String generate(String name) throws Exception {
		TabMenu tabs = Robolectric.buildActivity(TabMenu.class).setup().get();
		shadowOf(tabs).clickMenuItem(1);
		SinglePagePDF pdf = Robolectric.buildActivity(SinglePagePDF.class, shadowOf(tabs).getNextStartedActivity()).setup().get();
		((EditText) pdf.findViewById(R.id.txtFileName)).setText(name);
		pdf.findViewById(R.id.btn_PDF).performClick();
		AlertDialog saved = null;
		// The save finishes after the click returns, first behind a ProgressDialog. This idles the
		// main looper every 50 ms, up to 300 rounds or about fifteen seconds, until the latest
		// dialog is a plain AlertDialog. If none comes, saved is still null or a progress dialog
		// when OK is pressed.
		for (int i = 0; i < 300 && (saved == null || saved instanceof ProgressDialog); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			saved = ShadowAlertDialog.getLatestAlertDialog();
		}
		saved.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Pressing OK on the result dialog must finish the PDF screen.
		assertTrue(pdf.isFinishing());
		// On success the message is the fixed prefix, a newline and the path, so stripping the
		// prefix leaves the path; a failure message has no such prefix and comes back whole.
		return shadowOf(saved).getMessage().toString().replace("PDF file saved in \n", "");
	}

	@Test
	public void saysSoWhenNothingIsWritten() throws Exception {
		new ChartHolder().setChart(ChartCalculator.compute("Kumaran", DateHelper.parseDateTime("15/07/2020 12:00:00"),
				"Chennai", "13.0827", "80.2707", "5.5"));
		// The folder named in the file name does not exist, so nothing is written.
		assertEquals("PDF file not saved", generate("no/such/folder"));
	}

	@Test
	public void writesTheChartToAcmeNamedOrTimeStamped() throws Exception {
		new ChartHolder().setChart(ChartCalculator.compute("Kumaran", DateHelper.parseDateTime("15/07/2020 12:00:00"),
				"Chennai", "13.0827", "80.2707", "5.5"));
		File acme = new File(Environment.getExternalStorageDirectory(), "Acme");
		String path = generate("Kumaran birth");
		// "Kumaran birth" is saved as Kumaran_birth.pdf, with its space turned into an underscore
		// and .pdf added.
		assertEquals(new File(acme, "Kumaran_birth.pdf").getPath(), path);
		String text = text(path);
		// lagna Kanni, Moon in Bharani 4; Saturn retrograde still falls in the 4th bhava
		for (String value : new String[] {"Kumaran", "Kanni", "Bharani 4", "Sani(Y)", "Sani-4, Rahu-9, Kethu-3"})
			assertTrue(value, text.contains(value));

		// six hours on, Saturn lies past the 12th bhava's end, halfway to the lagna's madhya
		new ChartHolder().setChart(ChartCalculator.compute("Kumaran", DateHelper.parseDateTime("15/07/2020 18:00:00"),
				"Chennai", "13.0827", "80.2707", "5.5"));
		File stamped = new File(generate(""));
		// With no name, the file is named from five digit groups joined by underscores, the third
		// having four digits.
		assertTrue(stamped.exists() && stamped.getName().matches("\\d+_\\d+_\\d{4}_\\d+_\\d+\\.pdf"));
		assertTrue(text(stamped.getPath()).contains("Sani-1, Rahu-6, Kethu-12"));
	}

	/**
	 * Reads page 1's text and closes the reader afterwards, so the file is not held open.
	 */
	static String text(String path) throws Exception {
		PdfReader reader = new PdfReader(path);
		String text = new PdfTextExtractor(reader).getTextFromPage(1);
		reader.close();
		return text;
	}
}

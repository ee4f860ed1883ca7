/*
 * Reads keyed blocks from the kpalan and bpalan raw resources with
 * RawTableReader.collectLinesBetween. The start key must match only its own marker, and the lines
 * up to the end marker come back, each ending in a newline.
 */
package com.allalin.astrovakkiam;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RawTableReaderTest {
	@Test
	public void findsOneBlockOfKpalanAndBpalan() {
		Context c = RuntimeEnvironment.getApplication();
		RawTableReader r = new RawTableReader();
		// "{1-1}" must not pick "{1-10}" or "{11-1}"
		assertEquals("சூரியன் 1 ஆம் வீட்டில்: உடல் நலம், தன்னம்பிக்கை, நல்ல தோற்றம் உண்டு.\n",
				r.collectLinesBetween(c, R.raw.kpalan, "{1-1}", "{endline}"));
		// bpalan uses the same marker form; here the first number has two digits, the case the
		// comment above guards against.
		assertEquals("11 ஆம் பாவாதிபதி 1 ஆம் பாவத்தில்: லாபம், வருமானம் சிறக்கும்.\n",
				r.collectLinesBetween(c, R.raw.bpalan, "{11-1}", "{endline}"));
	}
}

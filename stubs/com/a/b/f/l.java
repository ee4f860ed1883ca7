// Stand-in over OpenPDF for the PDF library SinglePagePDF was written against: aligned text.
package com.a.b.f;

import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.ColumnText;

public class l {
	public static void a(as content, int alignment, Phrase phrase, float x, float y, float rotation) {
		ColumnText.showTextAligned(content.content, alignment, phrase, x, y, rotation);
	}
}

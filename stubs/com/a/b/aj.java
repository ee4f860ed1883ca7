// Stand-in over OpenPDF for the PDF library SinglePagePDF was written against: a phrase.
package com.a.b;

import com.lowagie.text.Phrase;

public class aj extends Phrase {
	public aj(String text) {
		super(text);
	}

	public aj(String text, p font) {
		super(text, font);
	}
}

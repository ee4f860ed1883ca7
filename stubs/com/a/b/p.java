// Stand-in over OpenPDF for the PDF library SinglePagePDF was written against: a font.
package com.a.b;

import com.a.b.f.c_2;
import com.lowagie.text.Font;

public class p extends Font {
	public enum a {
		HELVETICA(Font.HELVETICA);

		final int family;

		a(int family) {
			this.family = family;
		}
	}

	public p(a family, float size, int style) {
		super(family.family, size, style);
	}

	public p(c_2 baseFont, float size, int style) {
		super(baseFont.baseFont, size, style);
	}
}

// Stand-in over OpenPDF for the PDF library SinglePagePDF was written against: a base font, read from the class path.
package com.a.b.f;

import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.BaseFont;

import java.io.IOException;
import java.io.InputStream;

public class c_2 {
	public final BaseFont baseFont;

	private c_2(BaseFont baseFont) {
		this.baseFont = baseFont;
	}

	public static c_2 a(String resource, String encoding, boolean embedded) throws com.a.b.l, IOException {
		InputStream in = c_2.class.getResourceAsStream(resource);
		if (in == null) throw new IOException(resource + " not found");
		try {
			return new c_2(BaseFont.createFont(resource, encoding, embedded, true, in.readAllBytes(), null));
		} catch (DocumentException e) {
			throw new com.a.b.l(e);
		} finally {
			in.close();
		}
	}
}

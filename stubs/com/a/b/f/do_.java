// Stand-in over OpenPDF for the PDF library SinglePagePDF was written against: the PDF writer.
package com.a.b.f;

import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.PdfWriter;

import java.io.OutputStream;

public class do_ {
	private final PdfWriter writer;

	private do_(PdfWriter writer) {
		this.writer = writer;
	}

	public static do_ a(com.a.b.k document, OutputStream out) throws com.a.b.l {
		try {
			return new do_(PdfWriter.getInstance(document, out));
		} catch (DocumentException e) {
			throw new com.a.b.l(e);
		}
	}

	public as g() {
		return new as(writer.getDirectContent());
	}
}

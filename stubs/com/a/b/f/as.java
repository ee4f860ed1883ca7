// Stand-in over OpenPDF for the PDF library SinglePagePDF was written against: the direct content.
package com.a.b.f;

import com.lowagie.text.pdf.PdfContentByte;

public class as {
	final PdfContentByte content;

	as(PdfContentByte content) {
		this.content = content;
	}

	public void b(float width) {
		content.setLineWidth(width);
	}

	public void b(float x, float y) {
		content.moveTo(x, y);
	}

	public void c(float x, float y) {
		content.lineTo(x, y);
	}

	public void q() {
		content.stroke();
	}
}

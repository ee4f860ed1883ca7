// Stand-in over OpenPDF for the PDF library SinglePagePDF was written against: an element.
package com.a.b;

import com.lowagie.text.Element;

public class m {
	final Element element;

	m(Element element) {
		this.element = element;
	}
}

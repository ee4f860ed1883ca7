// Stand-in over OpenPDF for the PDF library SinglePagePDF was written against: the document.
package com.a.b;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Rectangle;

public class k extends Document {
	public k(Rectangle pageSize, float left, float right, float top, float bottom) {
		super(pageSize, left, right, top, bottom);
	}

	public void h() {
		addCreationDate();
	}

	public void a() {
		open();
	}

	public void b() {
		close();
	}

	public boolean a(m element) throws l {
		try {
			return add(element.element);
		} catch (DocumentException e) {
			throw new l(e);
		}
	}
}

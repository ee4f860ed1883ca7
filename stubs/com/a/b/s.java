// Stand-in over OpenPDF for the PDF library SinglePagePDF was written against: an image.
package com.a.b;

import com.lowagie.text.DocumentException;
import com.lowagie.text.Image;

import java.io.IOException;

public class s extends m {
	private final Image image;

	private s(Image image) {
		super(image);
		this.image = image;
	}

	public static s a(byte[] bytes) throws l, IOException {
		try {
			return new s(Image.getInstance(bytes));
		} catch (DocumentException e) {
			throw new l(e);
		}
	}

	public void a(int alignment) {
		image.setAlignment(alignment);
	}

	public void a(float x, float y) {
		image.setAbsolutePosition(x, y);
	}
}

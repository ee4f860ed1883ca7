// Stand-in over OpenPDF for the PDF library SinglePagePDF was written against: page sizes.
package com.a.b;

import com.lowagie.text.PageSize;
import com.lowagie.text.Rectangle;

public class ah {
	public static final Rectangle k = PageSize.A4;
}

// Stand-in over OpenPDF for the PDF library SinglePagePDF was written against: the checked document exception.
package com.a.b;

public class l extends Exception {
	public l(Exception cause) {
		super(cause.getMessage(), cause);
	}
}

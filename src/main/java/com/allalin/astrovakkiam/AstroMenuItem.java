/*
 * One menu entry: a numeric id, an image file name and two title strings, set by the constructor.
 */
package com.allalin.astrovakkiam;

public class AstroMenuItem {
	public int id;
	public String imageFile;
	public String mainTitle;
	public String subtitle;

	public AstroMenuItem(int id, String imageFile, String mainTitle, String subtitle) {
		this.id = id;
		this.imageFile = imageFile;
		this.mainTitle = mainTitle;
		this.subtitle = subtitle;
	}
}

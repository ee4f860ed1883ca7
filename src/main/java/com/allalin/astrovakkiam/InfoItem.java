/*
 * Plain data holder for a list entry: key, image file name and main title as strings defaulting to
 * empty, plus an int subtitleRes defaulting to zero.
 */
package com.allalin.astrovakkiam;

public class InfoItem {
	
	private String key = "";
	private String imageFile = "";
	private String mainTitle = "";
	private int subtitleRes = 0;
	
	public String getKey() {
		return key;
	}
	public void setSubtitleRes(int subtitleRes) {
		this.subtitleRes = subtitleRes;
	}
	public void setKey(String key) {
		this.key = key;
	}
	public String getImageFile() {
		return imageFile;
	}
	public void setImageFile(String imageFile) {
		this.imageFile = imageFile;
	}
	public String getMainTitle() {
		return mainTitle;
	}
	public void setMainTitle(String mainTitle) {
		this.mainTitle = mainTitle;
	}
	public int getSubtitleRes() {
		return subtitleRes;
	}
}

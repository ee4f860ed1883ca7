/*
 * A list row holding only a title; isSection returns true to mark it a header.
 */
package com.allalin.astrovakkiam;

public class SectionHeader implements ListRow {
	private final String title;

	public SectionHeader(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public boolean isSection() {
		return true;
	}
}

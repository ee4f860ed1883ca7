/*
 * Holds one porutham row of the match list: its name, result, femaleNaks and maleNaks texts,
 * description and score, all fixed at construction. isSection returns false, so lists treat it as
 * a data row, not a header.
 */
package com.allalin.astrovakkiam;

public class PoruthamResult implements ListRow {
	private final String porutham, result, femaleNaks, maleNaks, description, score;

	public PoruthamResult(String porutham, String result, String femaleNaks, String maleNaks, String description, String score) {
		this.porutham = porutham;
		this.result = result;
		this.femaleNaks = femaleNaks;
		this.maleNaks = maleNaks;
		this.description = description;
		this.score = score;
	}

	public String getPorutham() { return porutham; }
	public String getResult() { return result; }
	public String getFemaleNaks() { return femaleNaks; }
	public String getMaleNaks() { return maleNaks; }
	public String getDescription() { return description; }
	public String getScore() { return score; }

	public boolean isSection() {
		return false;
	}
}

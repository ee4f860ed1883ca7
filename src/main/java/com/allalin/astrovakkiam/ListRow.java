/*
 * Lets a list hold header rows and entry rows; PoruthamAdapter casts rows that report true to
 * SectionHeader and the others to PoruthamResult.
 */
package com.allalin.astrovakkiam;

public interface ListRow {
	 public boolean isSection();
	}

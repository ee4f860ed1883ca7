/*
 * Hands one TimeRecord over through a static slot. takePending returns the stored record and
 * clears the slot, so a second call yields null until setPending runs again.
 */
package com.allalin.astrovakkiam;

public class PendingHolder {
	private static TimeRecord pending = null;
	
	public static TimeRecord takePending() {
		TimeRecord p = pending;
		pending = null;
		return p;
	}
	
	public void setPending(TimeRecord p) {
		pending = p;
	}

}

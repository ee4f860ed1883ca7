package com.allalin.astrovakkiam;

/** One row of the dasa-pukthi table. */
public class DasaPeriod {
	String dasaPlanet = "";
	String subPlanet = "";
	String endDate = "";
	String age = "";
}

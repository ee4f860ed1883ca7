/*
 * Normalises a planet's longitude and derives from it a reversed flag, a 30-degree sign index and
 * a subdivision index.
 */
package com.allalin.astrovakkiam;

public class PlanetPosition {
	int planetId;
	double longitude;
	boolean reversed;
	int rashi;
	int subdivision;
	/**
	 * rashi and subdivision keep their default 0 here.
	 */
	PlanetPosition() {
		planetId = -1;
		longitude = 0.0;
		reversed = false;
	}
	PlanetPosition(int planetId, double longitude) {
		this.planetId = planetId;
		this.longitude = longitude;
		if(this.longitude >= 360.0) {
			this.longitude = this.longitude - 360.0;
		}
		if(this.longitude < 0.0) {
			reversed = true;
			this.longitude = this.longitude * -1.0;
		}
		// The normalised field is copied back into the parameter, which the remaining steps use.
		// The modulo 40 below changes only this local value, so the field keeps the full
		// longitude.
		longitude = this.longitude;
		// Ids 0 and 1 are never reversed, and ids 10 and 12 always are, whatever the sign of the
		// input.
		if(this.planetId == 0 || this.planetId == 1) {
			reversed = false;
		}
		if(this.planetId == 10 || this.planetId == 12) {
			reversed = true;
		}
		// Example: 95.5 gives rashi 3, and 95.5 % 40 = 15.5, then 15.5 / 3.333334 gives
		// subdivision 4. An input of -20.0 is stored as 20.0 with reversed set.
		rashi = (int) (longitude/30.0);
		if(rashi > 11) rashi = rashi-11;
		if(longitude > 40.0)
			longitude = longitude % 40.0;
		subdivision = (int) (longitude/3.333334);
		if(subdivision > 11) subdivision = subdivision-11;
	}

}

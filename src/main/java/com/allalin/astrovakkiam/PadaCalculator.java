/*
 * Maps a longitude to a number from 1 to 36 by taking its star and pada from ZodiacMath. Each
 * block of nine stars yields twelve numbers. Stars 3, 5 and 7 of a block each split into two
 * numbers, after pada 1, 2 and 3 respectively. The other stars take one number each, so stars
 * 10–18 give 13–24 and stars 19–27 give 25–36.
 */
package com.allalin.astrovakkiam;

public class PadaCalculator {
	
	public static int getPadaNumber(double longitude){
		int pada = 0;
		// The star index is shifted by one so the cases read 1 to 27. Any other value matches no
		// case, and the method returns 0.
		int starIndex = ZodiacMath.starIndex(longitude) + 1;
		int padaIndex = ZodiacMath.padham(longitude);
		
		switch(starIndex){
		case 1:
			pada = 1;
			break;
		case 2:
			pada = 2;
			break;
		case 3:
			switch(padaIndex){
			case 1:
				pada = 3;
				break;
			default:
				pada = 4;
				break;
			}
			break;
		case 4:
			pada = 5;
			break;
		case 5:
			// Example: star 5 in pada 3 gives 7, while pada 1 or 2 gives 6. Star 14 repeats this
			// nine stars later, giving 18 and 19.
			switch(padaIndex){
			case 1:
			case 2:
				pada = 6;
				break;
			default:
				pada = 7;
				break;
			}
			break;
		case 6:
			pada = 8;
			break;
		case 7:
			switch(padaIndex){
			case 1:
			case 2:
			case 3:
				pada = 9;
				break;
			default:
				pada = 10;
				break;
			}
			break;
		case 8:
			pada = 11;
			break;
		case 9:
			pada = 12;
			break;
			
		case 10:
			pada = 13;
			break;
			
		case 11:
			pada = 14;
			break;
		case 12:
			switch(padaIndex){
			case 1:
				pada = 15;
				break;
			default:
				pada = 16;
				break;
			}
			break;
		case 13:
			pada = 17;
			break;
		case 14:
			switch(padaIndex){
			case 1:
			case 2:
				pada = 18;
				break;
			default:
				pada = 19;
				break;
			}
			break;
			
		case 15:
			pada = 20;
			break;
		case 16:
			switch(padaIndex){
			case 1:
			case 2:
			case 3:
				pada = 21;
				break;
			default:
				pada = 22;
				break;
			}
			break;
		case 17:
			pada = 23;
			break;
			
		case 18:
			pada = 24;
			break;
			
		case 19:
			pada = 25;
			break;
		case 20:
			pada = 26;
			break;
		case 21:
			switch(padaIndex){
			case 1:
				pada = 27;
				break;
			default:
				pada = 28;
				break;
			}
			break;
		case 22:
			pada = 29;
			break;
		case 23:
			switch(padaIndex){
			case 1:
			case 2:
				pada = 30;
				break;
			default:
				pada = 31;
				break;
			}
			break;
			
		case 24:
			pada = 32;
			break;
		case 25:
			switch(padaIndex){
			case 1:
			case 2:
			case 3:
				pada = 33;
				break;
			default:
				pada = 34;
				break;
			}
			break;
		case 26:
			pada = 35;
			break;
		case 27:
			pada = 36;
			break;	
		}
		return pada;
	}
	
}

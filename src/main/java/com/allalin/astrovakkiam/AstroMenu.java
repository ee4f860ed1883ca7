/*
 * Keeps a static, shared list of menu entries that populateItems fills with seven fixed entries,
 * and findById looks entries up by numeric id, so populateItems must run first.
 */
package com.allalin.astrovakkiam;

import java.util.ArrayList;

public class AstroMenu {
	/**
	 * Null until populateItems runs, and each call replaces it with a new list.
	 */
	public static ArrayList<AstroMenuItem> items;
	/**
	 * Linear scan that returns the first entry with a matching id, or null when none matches, such
	 * as id 8.
	 */
	public static AstroMenuItem findById(int id) {
        for (AstroMenuItem item : items) {
            if (item.id == id) {
                return item;
            }
        }
        return null;
    }
    public static void populateItems() {
        items = new ArrayList<AstroMenuItem>();
        // Ids run from 1 to 7 without repeats.
        items.add(new AstroMenuItem(1, "horo.png", "ஜாதகம் கணிப்பு", "முழுமையான தமிழ் ஜாதகம் கணித்தல்"));
        items.add(new AstroMenuItem(2, "match.png", "திருமண பொருத்தம்", "ஆணுக்கும் பெண்ணுக்கும் திருமண பொருத்தம் பார்த்தல்"));
        items.add(new AstroMenuItem(3, "font.png", "எழுத்துக்கள்", "எழுத்துக்களின் அளவினை மாற்றிக்கொள்ளுதல்"));
        items.add(new AstroMenuItem(4, "reg.png", "உரிமம் பெறுதல்", "உரிமம் பெற்று முழுமையாக அனைத்து வருடங்களுக்கும் பயன்படுத்தல்"));
        items.add(new AstroMenuItem(5, "muhurtha.png", "சுபமுகூர்த்த நாட்கள்", "அனைத்து முகூர்த்த நாட்களின் விபரங்கள்"));
        items.add(new AstroMenuItem(6, "rasich.png", "ராசி அமைப்பு", "ராசி நவாம்ச சக்கரங்களின் வடிவமைப்பினை மாற்றம் செய்தல்"));
        items.add(new AstroMenuItem(7, "info.png", "தகவல்", "தகவல் தொடர்புக்கானது மற்றும் சேவைகளுக்கானது"));
    }
}

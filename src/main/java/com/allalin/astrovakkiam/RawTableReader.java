/*
 * Reads a raw Android resource as UTF-8 text, one line at a time through an 8 KB buffer. One
 * method returns the first line containing a search string; the other gathers the lines between
 * two marker lines. Each method opens and closes its own streams, so the calls need no set order
 * and share no state.
 */
package com.allalin.astrovakkiam;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class RawTableReader
{
    String text = "";

    RawTableReader()
    {
    }

    /**
     * Returns the first line containing searchString. The result is the empty string when no line
     * matches, and also when reading fails.
     */
    public String findLine(Context context, int rawId, String searchString)
    {
        InputStream inputStream = context.getResources().openRawResource(rawId);

        InputStreamReader inputreader = null;

        try {
            inputreader = new InputStreamReader(inputStream, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        BufferedReader buffreader = new BufferedReader(inputreader, 8 * 1024);

        String line = "";

        try {
            while (((line = buffreader.readLine()) != null))
            {
                // The match is a plain substring test, so an empty searchString matches the very
                // first line.
                if (line.indexOf(searchString) != -1) break; // find the string in this line ?
            }

            if (line == null) line = ""; // string not found
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }

        try {
            inputreader.close();
            inputStream.close();
            buffreader.close();

        } catch (IOException e) {
            e.printStackTrace();
        }

        return line;
    }

    /**
     * Collects the lines after the first line containing beginString, up to but not including the
     * next line containing endString, each followed by a newline. With lines A, #B, x, y and #E
     * and markers #B and #E, the result is x and y, each ending in a newline. Returns the empty
     * string when beginString never occurs.
     */
    public String collectLinesBetween(Context context, int rawId, String beginString, String endString)
    {
        InputStream inputStream = context.getResources().openRawResource(rawId);

        InputStreamReader inputreader = null;

        try {
            inputreader = new InputStreamReader(inputStream, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        BufferedReader buffreader = new BufferedReader(inputreader, 8 * 1024);

        String line = "";
        String collectText = "";
        boolean startFound = false;

        try {
            while (((line = buffreader.readLine()) != null))
            {

                int start = line.indexOf(beginString); // has string beginString Marker in this line ?
                int end = line.indexOf(endString); // has string endString Marker in this line ?

                if(start != -1) startFound = true;

                // The end test runs before collecting, so a line holding both markers stops the
                // scan with nothing gathered.
                if(startFound && end != -1) break;

                // Later lines that contain beginString again are skipped rather than collected.
                if(startFound && start == -1) collectText += line + "\n";

            }

            inputreader.close();
            inputStream.close();
            buffreader.close();

        } catch (IOException e) {
            e.printStackTrace();
        }

        return collectText;
    }

};

/*
 * Reads and writes whole text files by name, first under a folder on external storage and then, if
 * that raises any exception, in the app's private internal storage under the same name. Read
 * methods return the contents, or null when both locations fail; write methods return false only
 * when both fail. Instance methods store and fetch int and string settings through
 * SharedPreferences and commit each change at once.
 */
package com.allalin.astrovakkiam;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;

public class StorageHelper
{
	StorageHelper ()
	{
	}

	/**
	 * Reads from droidsh/ under the external storage root; any failure there, such as a missing
	 * file, falls back to openFileInput with the same name.
	 */
	public static String readFile (String file, Context context)
    {
        String result = null;

        try
        {
           String prefString = Environment.getExternalStorageDirectory().getAbsolutePath () +
          		 "/droidsh/" + file;
           FileInputStream fin =
                    new FileInputStream (prefString);
            // The buffer is sized from available(), and the bytes become a String through the
            // platform default charset.
            byte buffer[] = new byte[fin.available ()];
            fin.read (buffer, 0, buffer.length);
            result = new String (buffer);
            fin.close ();
        }
        catch (Exception ex)
        {
        	try
            {
                FileInputStream fin = context.openFileInput(file);
                byte buffer[] = new byte[fin.available ()];
                fin.read (buffer, 0, buffer.length);
                result = new String (buffer);
                fin.close ();
            }
            catch (Exception ex1)
            {
                // Returns null when neither location could be read.
                result = null;
            }
        }
        return result;
    }

	// Writes to droidsh/ on external storage, falling back to private internal storage
    public static boolean writeFile (String filename, Context context, String data)
    {
    	boolean result = true;
        try
        {
           String path = Environment.getExternalStorageDirectory().getAbsolutePath () +
          		 "/droidsh/";
            File dir = new File (path);

            // mkdirs creates droidsh and any missing parents before the FileWriter opens the file;
            // a FileWriter replaces any existing content.
            if (dir.exists() == false)
            {
            	// make droidsh dir
                dir.mkdirs();
                dir.createNewFile();
            }

            FileWriter out = new FileWriter (path + filename);
            BufferedWriter bs = new BufferedWriter (out);
            bs.write (data);
            bs.close ();
          }
          catch (Exception ex)
          {
        	  try
              {
                  // The fallback uses MODE_PRIVATE, which overwrites an existing private file of
                  // that name, and encodes data with the platform default charset.
                  FileOutputStream fout = context.openFileOutput(filename,
                          Context.MODE_PRIVATE);
                  fout.write (data.getBytes ());
                  fout.flush ();
                  fout.close ();
              }
              catch (Exception ex1)
              {
                  // A null data string throws in both branches, so that case also ends here with
                  // false.
                  result = false;
              }
          }
          return result;
    }
    
    /**
     * Works like readFile, except that pref names the folder and is appended directly to the
     * storage root, so it needs its own slashes: "/droidsh/" reproduces readFile. The internal
     * fallback ignores pref and uses only the file name.
     */
    public static String readFileAt (String pref, String file, Context context)
    {
        String result = null;

        try
        {
           String filePath = Environment.getExternalStorageDirectory().getAbsolutePath () +
          		 pref + file;
           FileInputStream fin =
                    new FileInputStream (filePath);
            try
            {
                byte buffer[] = new byte[fin.available ()];
                fin.read (buffer, 0, buffer.length);
                result = new String (buffer);
            }
            finally
            {
                // Closing in finally releases the stream even when the read throws, before control
                // moves to the fallback.
                fin.close ();
            }
        }
        catch (Exception ex)
        {
        	try
            {
                FileInputStream fin = context.openFileInput(file);
                byte buffer[] = new byte[fin.available ()];
                fin.read (buffer, 0, buffer.length);
                result = new String (buffer);
                fin.close ();
            }
            catch (Exception ex1)
            {
                result = null;
            }
        }
        return result;
    }

	// Writes to the given directory on external storage, falling back to private internal storage
    public static boolean writeFileAt (String pref, String filename, Context context, String data)
    {
    	boolean result = true;
        try
        {
           // pref is appended to the storage root unchanged, so it must start and end with a
           // slash; for example "/notes/" writes to root/notes/filename.
           String path = Environment.getExternalStorageDirectory().getAbsolutePath () +
          		 pref;
            File dir = new File (path);

            if (dir.exists() == false)
            {
            	// make the directory
                dir.mkdirs();
                dir.createNewFile();
            }

            FileWriter out = new FileWriter (path + filename);
            BufferedWriter bs = new BufferedWriter (out);
            try
            {
                bs.write (data);
            }
            finally
            {
                bs.close ();
            }
          }
          catch (Exception ex)
          {
        	  try
              {
                  // As on the read side, the private fallback drops pref and writes under the bare
                  // file name.
                  FileOutputStream fout = context.openFileOutput(filename,
                          Context.MODE_PRIVATE);
                  fout.write (data.getBytes ());
                  fout.flush ();
                  fout.close ();
              }
              catch (Exception ex1)
              {
                  result = false;
              }
          }
          return result;
    }
    
    
    /**
     * All preferences share the "icsvak" file.
     */
    public int getFontSize (Context mainActivity)
    {
    	SharedPreferences pref = 
    			mainActivity.getApplicationContext().getSharedPreferences("icsvak", Context.MODE_PRIVATE);
    	// Returns 7 when FontSize has never been stored.
    	return(pref.getInt ("FontSize", 7));
    }
    
    public String getStringPref (Context context, String string)
    {
    	SharedPreferences pref = 
    			context.getApplicationContext().getSharedPreferences("icsvak", Context.MODE_PRIVATE);
    	// An unset key yields the empty string.
    	return(pref.getString (string, ""));
    }
    
    public void setFontSize (Context mainActivity, int value)
    {
    	SharedPreferences pref = 
    			mainActivity.getApplicationContext().getSharedPreferences("icsvak", Context.MODE_PRIVATE);
    	SharedPreferences.Editor editor = pref.edit ();
    	editor.putInt ("FontSize", value);
    	// commit writes synchronously and returns a success flag, which is discarded here and in
    	// the other setters.
    	editor.commit ();
    }
    
    public void setIntPref (Context mainActivity, String prefName, int value)
    {
    	SharedPreferences pref = 
    			mainActivity.getApplicationContext().getSharedPreferences("icsvak", Context.MODE_PRIVATE);
    	SharedPreferences.Editor editor = pref.edit ();
    	editor.putInt (prefName, value);
    	editor.commit ();
    }
    
    public void setStringPref (Context mainActivity, String prefName, String value)
    {
    	SharedPreferences pref = 
    			mainActivity.getApplicationContext().getSharedPreferences("icsvak", Context.MODE_PRIVATE);
    	SharedPreferences.Editor editor = pref.edit ();
    	editor.putString (prefName, value);
    	editor.commit ();
    }
    
    public int getIntPref (Context context, String string)
    {
    	SharedPreferences pref = 
    			context.getApplicationContext().getSharedPreferences("icsvak", Context.MODE_PRIVATE);
    	// Shares the default of 7 with getFontSize, so an unset key cannot be told apart from a
    	// stored 7.
    	return(pref.getInt (string, 7));
    }
}

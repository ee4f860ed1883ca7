/*
 * Adapter that builds each list row from a string holding a menu id. getView parses the id, looks
 * the entry up through AstroMenu.findById, and fills the row's title, subtitle and image from that
 * entry, with the image read from the app's assets. Each call inflates a fresh row and loads the
 * font from assets again.
 */
package com.allalin.astrovakkiam;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

public class InfoListAdapter extends ArrayAdapter<String>{

	   private final Context context;
	   private final String[] items;
	   private final int layoutId;

	   public InfoListAdapter(Context context, int layoutId, String[] values) {
	      super(context,layoutId, values);
	      this.context = context;
	      // Keeps the same array handed to the superclass, so getView reads the id strings by the
	      // position the list asks for.
	      this.items = values;
	      this.layoutId = layoutId;
	   }
	   
	   @Override
	   public View getView(int position, View convertView, ViewGroup parent) {
		   LayoutInflater inflater = (LayoutInflater) context
				   .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		   // convertView is not used: each call inflates a new row from layoutId, which must
		   // contain views with ids imageView, maintitle and subtitle.
		   View rowView = inflater.inflate(layoutId, parent, false);
		   ImageView imageView = (ImageView) rowView.findViewById(R.id.imageView);
		   TextView maintitle = (TextView) rowView.findViewById(R.id.maintitle);
		   TextView subtitle = (TextView) rowView.findViewById(R.id.subtitle);
		          
		   //Converting string to imageFileName using AstroMenu's findById().
		   // AstroMenu.findById() gets the menu entry which contains an image filename, main title and subtitle. 
		   int idx = Integer.parseInt(items[position]);  	       
		   // Each string in items must parse as an integer, otherwise parseInt throws
		   // NumberFormatException; the same entry is then fetched three times, once each for
		   // image, title and subtitle.
		   String imageFileName = AstroMenu.findById(idx).imageFile;
		   maintitle.setText(AstroMenu.findById(idx).mainTitle);
		   subtitle.setText(AstroMenu.findById(idx).subtitle);
	       Typeface myTypeface = Typeface.createFromAsset(context.getAssets(),"fonts/DAWN-110.TTF");
	       maintitle.setTypeface(myTypeface);
	       maintitle.setTextSize(24);
	       subtitle.setTypeface(myTypeface);
	       subtitle.setTextSize(16);		
		   InputStream ims = null;
		   try {
		       ims = context.getAssets().open(imageFileName);
		   }  catch(IOException ex) {
		       ex.printStackTrace();
		   }   
		   // When opening the asset failed, ims is still null here and is passed on as null.
		   Drawable d = Drawable.createFromStream(ims, null);
		   imageView.setImageDrawable(d);
		   try {
		       // The stream is closed only after the drawable has been built from it, and closing
		       // is skipped when opening failed.
		       if (ims != null) ims.close();
		   }  catch(IOException ex) {
		       ex.printStackTrace();
		   }
		         
		   return rowView;
	    }	
}

/*
 * Renders a mixed list of section headers and compatibility results, picking the layout for each
 * row by isSection. Header rows get a blue title on a transparent background, two units larger
 * than the stored font size. Result rows fill five text views and colour all of them dark green,
 * or red when the score is 0. The font size is read once from StorageHelper when the adapter is
 * built. The asset font is loaded again on every getView call.
 */
package com.allalin.astrovakkiam;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class PoruthamAdapter extends ArrayAdapter<ListRow> {  
    private Context context;
    private LayoutInflater inflater;
    /**
     * The same list object handed to the superclass, so the row count ArrayAdapter reports matches
     * what getView reads here.
     */
    private ArrayList<ListRow> items;
    private int textSize = 12;
   
    public PoruthamAdapter(Context context, 
                ArrayList<ListRow> items) {
        super(context, 0, items);
        this.context = context;
        this.items = items;
        StorageHelper sh = new StorageHelper();
     	// Read only here, so a size changed later shows only in adapters created afterwards.
     	textSize = sh.getFontSize(context);
        inflater = (LayoutInflater)context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }
   
    /**
     * Inflates a new layout on every call in place of convertView. A row whose isSection is true
     * must be a SectionHeader, and any other row must be a PoruthamResult, or the cast fails. A
     * null row returns convertView exactly as passed in.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) 
    {
    	Typeface tf = Typeface.createFromAsset(context.getAssets(),
                "fonts/DAWN-110.TTF");
        final ListRow row = items.get(position);
        if (row != null) {
            if(row.isSection()) {
                SectionHeader header = (SectionHeader)row;
                convertView = inflater.inflate(R.layout.list_item_section, null);
               
                TextView sectionView = (TextView) convertView.findViewById(R.id.list_item_section_text);
                sectionView.setTextColor(Color.BLUE);
                sectionView.setGravity(2);
                sectionView.setTextSize(textSize+2);
                sectionView.setText(header.getTitle());
                sectionView.setTypeface(tf);
                sectionView.setBackgroundColor(Color.TRANSPARENT);
            } else {
            	PoruthamResult result = (PoruthamResult)row;
                convertView = inflater.inflate(R.layout.list_poruthams, null);
                TextView txtPorutham = (TextView) convertView.findViewById(R.id.txtPorutham);
                TextView txtMaleNaks = (TextView) convertView.findViewById(R.id.txtMaleNaks);
                TextView txtFemaleNaks = (TextView) convertView.findViewById(R.id.txtFemaleNaks);
                TextView txtResult = (TextView) convertView.findViewById(R.id.txtPoruthamResult);
                TextView txtDesc = (TextView) convertView.findViewById(R.id.txtDesc);
                
                txtPorutham.setTypeface(tf);
                txtMaleNaks.setTypeface(tf);
                txtFemaleNaks.setTypeface(tf);
                txtResult.setTypeface(tf);
                txtDesc.setTypeface(tf);
               
                // Only a score of exactly 0 switches the five views to red. Every other value
                // keeps the green set just below.
                int score = Integer.valueOf(result.getScore());
                int color = Color.rgb(0,120,0);
                if(score == 0)
                {
                	color = Color.RED;
                }
                txtPorutham.setText(result.getPorutham());
                txtMaleNaks.setText(result.getMaleNaks());
                txtFemaleNaks.setText(result.getFemaleNaks());
                txtResult.setText(result.getResult());
                txtDesc.setText(result.getDescription());
                txtPorutham.setTextColor(color);
                txtMaleNaks.setTextColor(color);
                txtFemaleNaks.setTextColor(color);
                txtResult.setTextColor(color);
                txtDesc.setTextColor(color);
                
                txtPorutham.setTextSize(textSize);
                txtMaleNaks.setTextSize(textSize);
                txtFemaleNaks.setTextSize(textSize);
                txtResult.setTextSize(textSize);
                txtDesc.setTextSize(textSize);
            }
        }
        return convertView;
    }
           
}

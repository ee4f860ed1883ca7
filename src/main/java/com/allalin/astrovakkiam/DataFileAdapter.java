/*
 * Shows saved data files in a one-line list: the base adapter builds each row view, then getView
 * replaces its text with the item's key.
 */
package com.allalin.astrovakkiam;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/** Lists saved birth-detail files by their InfoItem key (the file name). */
public class DataFileAdapter extends ArrayAdapter<InfoItem> {

	public DataFileAdapter(Context context, ArrayList<InfoItem> items) {
		super(context, android.R.layout.simple_list_item_1, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The root of simple_list_item_1 is a TextView, so this cast holds; the text the base
		// adapter set is overwritten on the next line.
		TextView row = (TextView) super.getView(position, convertView, parent);
		row.setText(getItem(position).getKey());
		return row;
	}
}

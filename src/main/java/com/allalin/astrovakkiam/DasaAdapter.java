/*
 * Binds DasaPeriod rows into a list. getView reuses the recycled row when one is given, otherwise
 * inflates the constructor's layout, then copies the item's four strings into the row's four text
 * views.
 */
package com.allalin.astrovakkiam;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/** Shows each DasaPeriod in a dasapukthirow: dasa, pukthi, end date and age. */
public class DasaAdapter extends ArrayAdapter<DasaPeriod> {
	/**
	 * This layout must contain the txtDasa, txtPukthi, txtEnd and txtAge text views, or getView
	 * fails when it sets their text.
	 */
	private final int layoutId;

	public DasaAdapter(Context context, int layoutId, ArrayList<DasaPeriod> rows) {
		super(context, layoutId, rows);
		this.layoutId = layoutId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if (row == null)
			row = LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
		DasaPeriod item = getItem(position);
		((TextView) row.findViewById(R.id.txtDasa)).setText(item.dasaPlanet);
		((TextView) row.findViewById(R.id.txtPukthi)).setText(item.subPlanet);
		((TextView) row.findViewById(R.id.txtEnd)).setText(item.endDate);
		((TextView) row.findViewById(R.id.txtAge)).setText(item.age);
		return row;
	}
}

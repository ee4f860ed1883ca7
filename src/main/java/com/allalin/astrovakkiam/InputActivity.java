package com.allalin.astrovakkiam;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Birth details form (menu item 1): computes the chart into ChartHolder and starts TabMenu; saves
 * the typed details under /ICS_VAK/ and opens them again through DataFileOpen.
 */
public class InputActivity extends Activity {
	static final int OPEN_FILE = 1;
	EditText[] fields;	// name, date, time, place, latitude, longitude, zone

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.input);
		int[] ids = {R.id.editName, R.id.editDate, R.id.editTime, R.id.editPlace,
				R.id.editLatitude, R.id.editLongitude, R.id.editZone};
		fields = new EditText[ids.length];
		for (int i = 0; i < ids.length; i++)
			fields[i] = (EditText) findViewById(ids[i]);
		findViewById(R.id.btnCompute).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				compute();
			}
		});
		findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (filled()) {
					StorageHelper.writeFileAt("/ICS_VAK/", text(0), InputActivity.this, joined());
					Toast.makeText(InputActivity.this, R.string.in_saved, Toast.LENGTH_SHORT).show();
				}
			}
		});
		findViewById(R.id.btnOpen).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivityForResult(new Intent(InputActivity.this, DataFileOpen.class), OPEN_FILE);
			}
		});
	}

	private String text(int i) {
		return fields[i].getText().toString().trim();
	}

	private String joined() {
		String data = "";
		for (int i = 0; i < fields.length; i++)
			data += text(i) + "\n";
		return data;
	}

	// every field typed, else a message
	private boolean filled() {
		for (int i = 0; i < fields.length; i++) {
			if (text(i).length() == 0) {
				Toast.makeText(this, R.string.in_bad, Toast.LENGTH_SHORT).show();
				return false;
			}
		}
		return true;
	}

	private void compute() {
		String[] v = new String[fields.length];
		for (int i = 0; i < v.length; i++)
			v[i] = text(i);
		ChartData chart = readChart(v);
		if (chart == null) {
			Toast.makeText(this, R.string.in_bad, Toast.LENGTH_SHORT).show();
			return;
		}
		new ChartHolder().setChart(chart);
		startActivity(new Intent(this, TabMenu.class));
	}

	/**
	 * The chart of typed details (name, date, time, place, latitude, longitude, zone), or null
	 * when one is empty or cannot be read.
	 */
	static ChartData readChart(String[] v) {
		for (int i = 0; i < v.length; i++)
			if (v[i].length() == 0)
				return null;
		// parseDateTime gives today for text it cannot read, so the form is checked first
		if (!v[1].matches("\\d{1,2}/\\d{1,2}/\\d{4}") || !v[2].matches("\\d{1,2}:\\d{1,2}:\\d{1,2}"))
			return null;
		try {
			return ChartCalculator.compute(v[0], DateHelper.parseDateTime(v[1] + " " + v[2]), v[3], v[4], v[5], v[6]);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == OPEN_FILE && resultCode == RESULT_OK) {
			String[] lines = data.getStringExtra("opened").split("\n");
			for (int i = 0; i < fields.length && i < lines.length; i++)
				fields[i].setText(lines[i]);
		}
	}
}

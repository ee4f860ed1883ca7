package com.allalin.astrovakkiam;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Birth details of the boy and the girl; both charts go into ChartPairHolder (the boy's as
 * primary) and MatchTabMenu starts.
 */
public class MarriageInput extends Activity {
	View boy, girl;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.marriageinput);
		boy = findViewById(R.id.boy);
		girl = findViewById(R.id.girl);

		findViewById(R.id.btnCompute).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ChartData boyChart = readChart(boy);
				ChartData girlChart = readChart(girl);
				if (boyChart == null || girlChart == null) {
					Toast.makeText(MarriageInput.this, R.string.in_bad, Toast.LENGTH_SHORT).show();
					return;
				}
				ChartPairHolder holder = new ChartPairHolder();
				holder.setPrimaryChart(boyChart);
				holder.setSecondaryChart(girlChart);
				startActivity(new Intent(MarriageInput.this, MatchTabMenu.class));
			}
		});
	}

	/** The chart of one set of fields, or null when a field is empty or cannot be read. */
	private ChartData readChart(View set) {
		int[] ids = { R.id.editName, R.id.editDate, R.id.editTime, R.id.editPlace,
				R.id.editLatitude, R.id.editLongitude, R.id.editZone };
		String[] v = new String[ids.length];
		for (int i = 0; i < ids.length; i++)
			v[i] = ((EditText) set.findViewById(ids[i])).getText().toString().trim();
		return InputActivity.readChart(v);
	}
}

/*
 * Lists the primary chart from ChartPairHolder as two rows. buildCharts wraps two copies of the
 * profile, tagged 1 and 2, and ChartAdapter draws them using the screen width read in onCreate.
 */
package com.allalin.astrovakkiam;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ListView;

import java.util.ArrayList;

public class MatchMaleCharts extends Activity {
    /**
     * Chart read from ChartPairHolder in onCreate and passed to buildCharts.
     */
    ChartData profile;

    /**
     * Each state copies the profile; the adapter draws row 0 as the rasi and row 1 as the navamsa.
     */
    private ArrayList<ChartState> buildCharts(ChartData data) {
        ArrayList<ChartState> result = new ArrayList<ChartState>();

        ChartState firstChart = new ChartState();
        firstChart.copyChart(data);
        firstChart.setValue(1);
        result.add(firstChart);

        ChartState secondChart = new ChartState();
        secondChart.copyChart(data);
        secondChart.setValue(2);
        result.add(secondChart);

        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chlist);

        profile = ChartPairHolder.getPrimaryChart();

        //width
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width of the default display in raw pixels, handed to the adapter together with the
        // two-row list.
        float width = dm.widthPixels;

        ArrayList<ChartState> list = buildCharts(profile);
        ChartAdapter adapter = new ChartAdapter(this, list, width);

        ((ListView) findViewById(R.id.ListViewCharts)).setAdapter(adapter);

    }
}

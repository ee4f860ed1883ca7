/*
 * Lists the secondary chart from ChartPairHolder as two rows. buildCharts wraps two copies of the
 * profile, tagged 1 and 2, and ChartAdapter2 draws them using the screen width read in onCreate.
 */
package com.allalin.astrovakkiam;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ListView;

import java.util.ArrayList;

public class MatchFemaleCharts extends Activity {
    /**
     * Chart read from ChartPairHolder in onCreate and passed to buildCharts.
     */
    ChartData profile;
    /**
     * Each holder copies the profile; the adapter draws row 0 as the rasi and row 1 as the navamsa.
     */
    private ArrayList<ChartHolder2> buildCharts(ChartData data) {
        ArrayList<ChartHolder2> result = new ArrayList<>();

        ChartHolder2 firstChart = new ChartHolder2();
        firstChart.copyFrom(data);
        firstChart.setIndex(1);
        result.add(firstChart);

        ChartHolder2 secondChart = new ChartHolder2();
        secondChart.copyFrom(data);
        secondChart.setIndex(2);
        result.add(secondChart);

        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chlist);

        profile = ChartPairHolder.getSecondaryChart();

        //width
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width of the default display in raw pixels, handed to the adapter together with the
        // two-row list.
        float width = dm.widthPixels;

        ArrayList<ChartHolder2> list = buildCharts(profile);
        ChartAdapter2 adapter = new ChartAdapter2(this, list, width);

        ((ListView)findViewById(R.id.ListViewCharts)).setAdapter(adapter);
    }
}

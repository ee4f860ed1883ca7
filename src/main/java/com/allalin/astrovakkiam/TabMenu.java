/*
 * Shows the chart held in ChartHolder as a nine-tab screen titled with its birth time, and
 * prepares two Bundles for the options menu. onCreate reads the chart and adds each tab as an
 * Intent to another activity. Between the tab additions it packs the eleven longitudes, first with
 * their signForChartK values and then with their sub-lord indices, into ChartViewData parcelables
 * under the key "parse". onOptionsItemSelected later starts chartscr with one of those Bundles, so
 * it relies on onCreate having filled them. The nine add methods share one recipe and differ in
 * the activity they open.
 */
package com.allalin.astrovakkiam;

import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

public class TabMenu extends TabActivity 	implements TabHost.TabContentFactory {
	   /**
	    * The activity's own TabHost, found under android.R.id.tabhost. It is used for every addTab
	    * call after setup has run.
	    */
	   TabHost mTabHost;
	    ChartData chart;
	    /**
	     * Filled in onCreate and read by onOptionsItemSelected for menu items 3 and 4. Each holds
	     * one ChartViewData under "parse".
	     */
	    Bundle navamsaExtras, subLordExtras;
	    @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        // requestWindowFeature has to come before setContentView. The right-hand icon is set
	        // only after the feature has been requested.
	        this.requestWindowFeature(Window.FEATURE_RIGHT_ICON);
	        setContentView(R.layout.tab_menu);
	        this.setFeatureDrawableResource(Window.FEATURE_RIGHT_ICON, R.drawable.ic_launcher);

	        ChartHolder cHolder = new ChartHolder();
	        // A chart must already be stored in ChartHolder when this activity starts, because the
	        // next line dereferences it. Writing it back through an instance puts the same object
	        // into the same static slot.
	        chart = ChartHolder.getChart();
	        System.out.println("Within Tab" + chart.longitude0);
	        cHolder.setChart(chart);
	        mTabHost = (TabHost) findViewById(android.R.id.tabhost);
	        mTabHost.setup();
	        // birthTime is read as epoch milliseconds and formatted in the device's default zone
	        // as day/month/year plus 12-hour time.
	        DateHelper dh = new DateHelper();
	        dh.setTimeInMillis(chart.birthTime);
	        this.setTitle(dh.formatDateTime());
	        // Tabs appear in the order they are added. That order is detailscr, OtherInfo,
	        // padhamscr, ListCharts, DasaPukthiTable, BhavaSpudam, AstaVarga, KragaPalan and
	        // BPalangal.
	        addDetailTab(R.string.tab_1, R.drawable.tab_info);
	        navamsaExtras = new Bundle();
	        ChartViewData chart0 = new ChartViewData();
	        // Both parcelables take their label from the second entry of the Charts string array.
	        String[] chartNames = getResources().getStringArray(R.array.Charts);
	        chart0.setLabel(chartNames[1]);
	        chart0.setWidthPercent(97);
	        chart0.setHeightPercent(97);
	        chart0.setRank(9);
	        // Sized 25, but only indices 0 to 10 are filled. setIntValues and setDoubleValues
	        // below are given the count 11 to match.
	        int[] navamsaSigns = new int[25];
	        navamsaSigns[0]= SignCalculator.signForChartK(chart.longitude0);
	        navamsaSigns[1]= SignCalculator.signForChartK(chart.longitude1);
	        navamsaSigns[2]= SignCalculator.signForChartK(chart.longitude2);
	        navamsaSigns[3]= SignCalculator.signForChartK(chart.longitude3);
	        navamsaSigns[4]= SignCalculator.signForChartK(chart.longitude4);
	        navamsaSigns[5]= SignCalculator.signForChartK(chart.longitude5);
	        navamsaSigns[6]= SignCalculator.signForChartK(chart.longitude6);
	        navamsaSigns[7]= SignCalculator.signForChartK(chart.longitude7);
	        navamsaSigns[8]= SignCalculator.signForChartK(chart.longitude8);
	        navamsaSigns[9]= SignCalculator.signForChartK(chart.longitude9);
	        navamsaSigns[10]= SignCalculator.signForChartK(chart.longitude10);
	        // Holds the raw longitudes in the same index order as the sign array, so entry i of
	        // each describes the same body.
	        double[] dlongs = new double[25];
	        dlongs[0] = chart.longitude0;
	        dlongs[1] = chart.longitude1;
	        dlongs[2] = chart.longitude2;
	        dlongs[3] = chart.longitude3;
	        dlongs[4] = chart.longitude4;
	        dlongs[5] = chart.longitude5;
	        dlongs[6] = chart.longitude6;
	        dlongs[7] = chart.longitude7;
	        dlongs[8] = chart.longitude8;
	        dlongs[9] = chart.longitude9;
	        dlongs[10] = chart.longitude10; 
	        chart0.setIntValues(11, navamsaSigns);
	        chart0.setDoubleValues(11, dlongs);
	        // Stored under "parse", the same key the sub-lord Bundle uses, so chartscr reads
	        // either Bundle the same way.
	        navamsaExtras.putParcelable("parse", chart0);
	        
	        
	        
	        addOtherInfoTab(R.string.tab_2, R.drawable.tab_dinfo);
	        subLordExtras = new Bundle();
	        ChartViewData chart1 = new ChartViewData();
	        chart1.setLabel(chartNames[1]);
	        chart1.setWidthPercent(97);
	        chart1.setHeightPercent(97);
	        chart1.setRank(9);
	        // subs is the navamsaSigns array itself, not a new one, so these writes replace its
	        // first eleven values. Likewise, dlongs1 below is the dlongs array.
	        int[] subs = navamsaSigns;
	        subs[0]= ZodiacMath.getSubLordIndex(chart.longitude0);
	        subs[1]= ZodiacMath.getSubLordIndex(chart.longitude1);
	        subs[2]= ZodiacMath.getSubLordIndex(chart.longitude2);
	        subs[3]= ZodiacMath.getSubLordIndex(chart.longitude3);
	        subs[4]= ZodiacMath.getSubLordIndex(chart.longitude4);
	        subs[5]= ZodiacMath.getSubLordIndex(chart.longitude5);
	        subs[6]= ZodiacMath.getSubLordIndex(chart.longitude6);
	        subs[7]= ZodiacMath.getSubLordIndex(chart.longitude7);
	        subs[8]= ZodiacMath.getSubLordIndex(chart.longitude8);
	        subs[9]= ZodiacMath.getSubLordIndex(chart.longitude9);
	        subs[10]= ZodiacMath.getSubLordIndex(chart.longitude10);
	        double[] dlongs1 = dlongs;
	        dlongs1[0] = chart.longitude0;
	        dlongs1[1] = chart.longitude1;
	        dlongs1[2] = chart.longitude2;
	        dlongs1[3] = chart.longitude3;
	        dlongs1[4] = chart.longitude4;
	        dlongs1[5] = chart.longitude5;
	        dlongs1[6] = chart.longitude6;
	        dlongs1[7] = chart.longitude7;
	        dlongs1[8] = chart.longitude8;
	        dlongs1[9] = chart.longitude9;
	        dlongs1[10] = chart.longitude10; 
	        chart1.setIntValues(11, subs);
	        chart1.setDoubleValues(11, dlongs1);
	        // After this line both Bundles are complete; the remaining calls only add tabs.
	        subLordExtras.putParcelable("parse", chart1);

	        addPadhamTab(R.string.tab_3, R.drawable.tab_padha);
          	addChartsTab(R.string.tab_4, R.drawable.tab_rasi);
	        addDasaTab(R.string.tab_5, R.drawable.tab_dasa);
          	addBhavaTab(R.string.tab_6,R.drawable.tab_bhava);
          	addAstaVargaTab(R.string.tab_7,R.drawable.tab_bhava);
          	addKragaTab(R.string.tab_8,R.drawable.tab_bhava);
          	addBPalangalTab(R.string.tab_9,R.drawable.tab_bhava);
	     }

	    /**
	     * Required by TabHost.TabContentFactory. Every tab in this class gets an Intent as
	     * content, so this factory is passed to no tab spec.
	     */
	    @Override
	    public View createTabContent(String tag) {

	        return null;
	    }

	    /**
	     * Adds the tab that opens detailscr. The tag joins "tab" with the label's resource id, so
	     * each of the nine distinct labels gives its own tag.
	     */
	    private void addDetailTab(int labelId, int drawableId) {
	        Intent intent = new Intent(this, detailscr.class);    
	        TabHost.TabSpec spec = mTabHost.newTabSpec("tab" + labelId);

	        // Inflated against the tab widget with attachToRoot false, so the widget supplies
	        // layout parameters and addTab does the attaching.
	        View tabIndicator = LayoutInflater.from(this).inflate(R.layout.tab_indicator, getTabWidget(), false);
	        TextView title = (TextView) tabIndicator.findViewById(R.id.title);
	        title.setText(labelId);
	        // The asset font is loaded once per tab added. The same file is used by every tab here
	        // and by PoruthamAdapter.
	        Typeface tf = Typeface.createFromAsset(this.getAssets(),
	                "fonts/DAWN-110.TTF");
	        title.setTypeface(tf);
	        ImageView icon = (ImageView) tabIndicator.findViewById(R.id.icon);
	        icon.setImageResource(drawableId);

	        spec.setIndicator(tabIndicator);
	        // With an Intent as content, the TabHost starts detailscr inside this activity when
	        // the tab is selected.
	        spec.setContent(intent);

	        mTabHost.addTab(spec);
	    }
	    /**
	     * Adds the OtherInfo tab with the same indicator recipe. It is added after the
	     * signForChartK Bundle has been filled.
	     */
	    private void addOtherInfoTab(int labelId, int drawableId) {
	        Intent intent = new Intent(this, OtherInfo.class);

	        TabHost.TabSpec spec = mTabHost.newTabSpec("tab" + labelId);

	        View tabIndicator = LayoutInflater.from(this).inflate(R.layout.tab_indicator, getTabWidget(), false);
	        TextView title = (TextView) tabIndicator.findViewById(R.id.title);
	        // setText is given a string resource id, so labelId must name a string resource.
	        title.setText(labelId);
	        Typeface tf = Typeface.createFromAsset(this.getAssets(),
	                "fonts/DAWN-110.TTF");
	        title.setTypeface(tf);
	        ImageView icon = (ImageView) tabIndicator.findViewById(R.id.icon);
	        icon.setImageResource(drawableId);

	        spec.setIndicator(tabIndicator);
	        spec.setContent(intent);

	        mTabHost.addTab(spec);
	    }
	    /**
	     * Adds the ListCharts tab with the same recipe. Its activity receives no extras from this
	     * Intent.
	     */
	    private void addChartsTab(int labelId, int drawableId) {
	        Intent intent = new Intent(this, ListCharts.class);


	        TabHost.TabSpec spec = mTabHost.newTabSpec("tab" + labelId);

	        View tabIndicator = LayoutInflater.from(this).inflate(R.layout.tab_indicator, getTabWidget(), false);
	        TextView title = (TextView) tabIndicator.findViewById(R.id.title);
	        title.setText(labelId);
	        Typeface tf = Typeface.createFromAsset(this.getAssets(),
	                "fonts/DAWN-110.TTF");
	        title.setTypeface(tf);
	        ImageView icon = (ImageView) tabIndicator.findViewById(R.id.icon);
	        icon.setImageResource(drawableId);

	        spec.setIndicator(tabIndicator);
	        spec.setContent(intent);

	        mTabHost.addTab(spec);
	    }
	    /**
	     * Adds the padhamscr tab, the third in the row.
	     */
	    private void addPadhamTab(int labelId, int drawableId) {
	        Intent intent = new Intent(this, padhamscr.class);
	        TabHost.TabSpec spec = mTabHost.newTabSpec("tab" + labelId);

	        // Each indicator is a fresh inflation, because one view cannot sit in two tabs.
	        View tabIndicator = LayoutInflater.from(this).inflate(R.layout.tab_indicator, getTabWidget(), false);
	        TextView title = (TextView) tabIndicator.findViewById(R.id.title);
	        title.setText(labelId);
	        Typeface tf = Typeface.createFromAsset(this.getAssets(),
	                "fonts/DAWN-110.TTF");
	        title.setTypeface(tf);
	        ImageView icon = (ImageView) tabIndicator.findViewById(R.id.icon);
	        icon.setImageResource(drawableId);

	        spec.setIndicator(tabIndicator);
	        spec.setContent(intent);

	        mTabHost.addTab(spec);
	    }
	    /**
	     * Adds the DasaPukthiTable tab, the fifth in the row.
	     */
	    private void addDasaTab(int labelId, int drawableId) {
	        Intent intent = new Intent(this, DasaPukthiTable.class);
	        TabHost.TabSpec spec = mTabHost.newTabSpec("tab" + labelId);

	        View tabIndicator = LayoutInflater.from(this).inflate(R.layout.tab_indicator, getTabWidget(), false);
	        TextView title = (TextView) tabIndicator.findViewById(R.id.title);
	        title.setText(labelId);
	        Typeface tf = Typeface.createFromAsset(this.getAssets(),
	                "fonts/DAWN-110.TTF");
	        title.setTypeface(tf);
	        ImageView icon = (ImageView) tabIndicator.findViewById(R.id.icon);
	        icon.setImageResource(drawableId);

	        spec.setIndicator(tabIndicator);
	        spec.setContent(intent);

	        mTabHost.addTab(spec);
	    }
	    /**
	     * Adds the AstaVarga tab, which reuses the tab_bhava icon passed in by onCreate.
	     */
	    private void addAstaVargaTab(int labelId, int drawableId) {
	        Intent intent = new Intent(this, AstaVarga.class);


	        TabHost.TabSpec spec = mTabHost.newTabSpec("tab" + labelId);

	        View tabIndicator = LayoutInflater.from(this).inflate(R.layout.tab_indicator, getTabWidget(), false);
	        TextView title = (TextView) tabIndicator.findViewById(R.id.title);
	        title.setText(labelId);
	        Typeface tf = Typeface.createFromAsset(this.getAssets(),
	                "fonts/DAWN-110.TTF");
	        title.setTypeface(tf);
	        ImageView icon = (ImageView) tabIndicator.findViewById(R.id.icon);
	        icon.setImageResource(drawableId);

	        spec.setIndicator(tabIndicator);
	        spec.setContent(intent);

	        mTabHost.addTab(spec);
	    }
	    /**
	     * Adds the BhavaSpudam tab, sixth in the row.
	     */
	    private void addBhavaTab(int labelId, int drawableId) {
	        Intent intent = new Intent(this, BhavaSpudam.class);
	        TabHost.TabSpec spec = mTabHost.newTabSpec("tab" + labelId);

	        View tabIndicator = LayoutInflater.from(this).inflate(R.layout.tab_indicator, getTabWidget(), false);
	        TextView title = (TextView) tabIndicator.findViewById(R.id.title);
	        title.setText(labelId);
	        Typeface tf = Typeface.createFromAsset(this.getAssets(),
	                "fonts/DAWN-110.TTF");
	        title.setTypeface(tf);
	        ImageView icon = (ImageView) tabIndicator.findViewById(R.id.icon);
	        icon.setImageResource(drawableId);

	        spec.setIndicator(tabIndicator);
	        spec.setContent(intent);

	        mTabHost.addTab(spec);
	    }
	    /**
	     * Adds the KragaPalan tab, which also reuses the tab_bhava icon.
	     */
	    private void addKragaTab(int labelId, int drawableId) {
	        Intent intent = new Intent(this, KragaPalan.class);

	        TabHost.TabSpec spec = mTabHost.newTabSpec("tab" + labelId);

	        View tabIndicator = LayoutInflater.from(this).inflate(R.layout.tab_indicator, getTabWidget(), false);
	        TextView title = (TextView) tabIndicator.findViewById(R.id.title);
	        title.setText(labelId);
	        Typeface tf = Typeface.createFromAsset(this.getAssets(),
	                "fonts/DAWN-110.TTF");
	        title.setTypeface(tf);
	        ImageView icon = (ImageView) tabIndicator.findViewById(R.id.icon);
	        icon.setImageResource(drawableId);

	        spec.setIndicator(tabIndicator);
	        spec.setContent(intent);

	        mTabHost.addTab(spec);
	    }
	    /**
	     * Adds the BPalangal tab, the last one added, so it sits at the end of the row.
	     */
	    private void addBPalangalTab(int labelId, int drawableId) {
	        Intent intent = new Intent(this, BPalangal.class);


	        TabHost.TabSpec spec = mTabHost.newTabSpec("tab" + labelId);

	        View tabIndicator = LayoutInflater.from(this).inflate(R.layout.tab_indicator, getTabWidget(), false);
	        TextView title = (TextView) tabIndicator.findViewById(R.id.title);
	        title.setText(labelId);
	        Typeface tf = Typeface.createFromAsset(this.getAssets(),
	                "fonts/DAWN-110.TTF");
	        title.setTypeface(tf);
	        ImageView icon = (ImageView) tabIndicator.findViewById(R.id.icon);
	        icon.setImageResource(drawableId);

	        spec.setIndicator(tabIndicator);
	        spec.setContent(intent);

	        mTabHost.addTab(spec);
	    }
	
	    /**
	     * Item ids 1 to 4 are the values onOptionsItemSelected switches on. Returning true lets
	     * the menu be shown.
	     */
	    @Override
	    public boolean onCreateOptionsMenu(Menu menu) {
	        menu.add(Menu.NONE, 1, Menu.NONE, R.string.menu_pdf);
	        menu.add(Menu.NONE, 2, Menu.NONE, R.string.menu_dasa);
	        menu.add(Menu.NONE, 3, Menu.NONE, R.string.menu_navamsa);
	        menu.add(Menu.NONE, 4, Menu.NONE, R.string.menu_sublords);
	        return true;
	    }

	    /**
	     * Ids 3 and 4 open the same chartscr activity and differ only in the Bundle attached. Any
	     * other id goes to the superclass.
	     */
	    @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
	        switch (item.getItemId()) {
	        case 1:
	            // Starts SinglePagePDF with a bare Intent that carries no extras.
	            startActivity(new Intent(this, SinglePagePDF.class));
	            return true;
	        case 2:
	            // Starts DasaDetails with a bare Intent as well.
	            startActivity(new Intent(this, DasaDetails.class));
	            return true;
	        case 3:
	            startActivity(new Intent(this, chartscr.class).putExtras(navamsaExtras));
	            return true;
	        case 4:
	            startActivity(new Intent(this, chartscr.class).putExtras(subLordExtras));
	            return true;
	        }
	        return super.onOptionsItemSelected(item);
	    }
	}

/*
 * Builds the tabbed screen for a matched pair: nine tabs, each hosting another activity launched
 * by an Intent. onCreate sets up the window and the TabHost, then calls one helper per tab. The
 * call order fixes the tab order, running from MatchFDetail and MatchMDetail through
 * PoruthamsResult, MatchSevvai, MatchRahuKetu, both chart screens and MatchDasa to DoshaSamyam.
 * Each helper does the same steps: it inflates the shared tab_indicator layout, sets its label,
 * font and icon, attaches the Intent and adds the spec.
 */
package com.allalin.astrovakkiam;

import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

public class MatchTabMenu extends TabActivity implements TabHost.TabContentFactory{
	/**
	 * Assigned in onCreate before any helper runs; every helper dereferences it.
	 */
	TabHost tabHost;
	/**
	 * Adds the tab that hosts MatchFDetail. labelId is a string resource id, not text, and it also
	 * forms the tag "tab" plus that id, so tags stay distinct only while labels differ.
	 */
	private void addMatchFDetailTab(int labelId, int drawableId) {
		Intent intent = new Intent(this, MatchFDetail.class);

		TabHost.TabSpec spec = tabHost.newTabSpec("tab" + labelId);

		// The tab widget is passed as parent for layout parameters, but attachToRoot is false, so
		// addTab rather than inflate places the view.
		View tabIndicator = LayoutInflater.from(this).inflate(
				R.layout.tab_indicator, getTabWidget(), false);
		TextView title = (TextView) tabIndicator.findViewById(R.id.title);
		title.setText(labelId);
		// The font is read from assets on each call, which means once per tab.
		title.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/DAWN-110.TTF"));
		ImageView icon = (ImageView) tabIndicator.findViewById(R.id.icon);
		icon.setImageResource(drawableId);

		spec.setIndicator(tabIndicator);
		spec.setContent(intent);
		tabHost.addTab(spec);
	}
	
	/**
	 * Same steps as addMatchFDetailTab, hosting MatchMDetail.
	 */
	private void addMatchMDetailTab(int labelId, int drawableId) {
		Intent intent = new Intent(this, MatchMDetail.class);

		TabHost.TabSpec spec = tabHost.newTabSpec("tab" + labelId);

		View tabIndicator = LayoutInflater.from(this).inflate(
				R.layout.tab_indicator, getTabWidget(), false);
		TextView title = (TextView) tabIndicator.findViewById(R.id.title);
		title.setText(labelId);
		title.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/DAWN-110.TTF"));
		ImageView icon = (ImageView) tabIndicator.findViewById(R.id.icon);
		icon.setImageResource(drawableId);

		spec.setIndicator(tabIndicator);
		spec.setContent(intent);
		tabHost.addTab(spec);
	}
	
	/**
	 * Same steps, hosting PoruthamsResult.
	 */
	private void addPoruthamsTab(int labelId, int drawableId) {
		Intent intent = new Intent(this, PoruthamsResult.class);

		TabHost.TabSpec spec = tabHost.newTabSpec("tab" + labelId);

		View tabIndicator = LayoutInflater.from(this).inflate(
				R.layout.tab_indicator, getTabWidget(), false);
		TextView title = (TextView) tabIndicator.findViewById(R.id.title);
		title.setText(labelId);
		title.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/DAWN-110.TTF"));
		ImageView icon = (ImageView) tabIndicator.findViewById(R.id.icon);
		icon.setImageResource(drawableId);

		spec.setIndicator(tabIndicator);
		spec.setContent(intent);
		tabHost.addTab(spec);
	}
	
	/**
	 * Same steps, hosting MatchSevvai, which reads the pair's charts in its own onCreate.
	 */
	private void addMatchSevvaiTab(int labelId, int drawableId) {
		Intent intent = new Intent(this, MatchSevvai.class);

		TabHost.TabSpec spec = tabHost.newTabSpec("tab" + labelId);

		View tabIndicator = LayoutInflater.from(this).inflate(
				R.layout.tab_indicator, getTabWidget(), false);
		TextView title = (TextView) tabIndicator.findViewById(R.id.title);
		title.setText(labelId);
		title.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/DAWN-110.TTF"));
		ImageView icon = (ImageView) tabIndicator.findViewById(R.id.icon);
		icon.setImageResource(drawableId);
		
		spec.setIndicator(tabIndicator);
		spec.setContent(intent);
		tabHost.addTab(spec);
	}
	
	/**
	 * Same steps, hosting MatchRahuKetu.
	 */
	private void addMatchRahuKetuTab(int labelId, int drawableId) {
		Intent intent = new Intent(this, MatchRahuKetu.class);

		TabHost.TabSpec spec = tabHost.newTabSpec("tab" + labelId);

		View tabIndicator = LayoutInflater.from(this).inflate(
				R.layout.tab_indicator, getTabWidget(), false);
		TextView title = (TextView) tabIndicator.findViewById(R.id.title);
		title.setText(labelId);
		title.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/DAWN-110.TTF"));
		ImageView icon = (ImageView) tabIndicator.findViewById(R.id.icon);
		icon.setImageResource(drawableId);
		
		spec.setIndicator(tabIndicator);
		spec.setContent(intent);
		tabHost.addTab(spec);
	}

	/**
	 * Same steps, hosting MatchFemaleCharts.
	 */
	private void addMatchFemaleChartsTab(int labelId, int drawableId) {
		Intent intent = new Intent(this, MatchFemaleCharts.class);

		TabHost.TabSpec spec = tabHost.newTabSpec("tab" + labelId);

		View tabIndicator = LayoutInflater.from(this).inflate(
				R.layout.tab_indicator, getTabWidget(), false);
		TextView title = (TextView) tabIndicator.findViewById(R.id.title);
		title.setText(labelId);
		title.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/DAWN-110.TTF"));
		ImageView icon = (ImageView) tabIndicator.findViewById(R.id.icon);
		icon.setImageResource(drawableId);

		spec.setIndicator(tabIndicator);
		spec.setContent(intent);
		tabHost.addTab(spec);
	}
	
	/**
	 * Same steps, hosting MatchMaleCharts.
	 */
	private void addMatchMaleChartsTab(int labelId, int drawableId) {
		Intent intent = new Intent(this, MatchMaleCharts.class);

		TabHost.TabSpec spec = tabHost.newTabSpec("tab" + labelId);

		View tabIndicator = LayoutInflater.from(this).inflate(
				R.layout.tab_indicator, getTabWidget(), false);
		TextView title = (TextView) tabIndicator.findViewById(R.id.title);
		title.setText(labelId);
		title.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/DAWN-110.TTF"));
		ImageView icon = (ImageView) tabIndicator.findViewById(R.id.icon);
		icon.setImageResource(drawableId);

		spec.setIndicator(tabIndicator);
		spec.setContent(intent);
		tabHost.addTab(spec);
	}
	
	/**
	 * Same steps, hosting MatchDasa.
	 */
	private void addMatchDasaTab(int labelId, int drawableId) {
		Intent intent = new Intent(this, MatchDasa.class);

		TabHost.TabSpec spec = tabHost.newTabSpec("tab" + labelId);

		View tabIndicator = LayoutInflater.from(this).inflate(
				R.layout.tab_indicator, getTabWidget(), false);
		TextView title = (TextView) tabIndicator.findViewById(R.id.title);
		title.setText(labelId);
		title.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/DAWN-110.TTF"));
		ImageView icon = (ImageView) tabIndicator.findViewById(R.id.icon);
		icon.setImageResource(drawableId);

		spec.setIndicator(tabIndicator);
		spec.setContent(intent);
		tabHost.addTab(spec);
	}
	
	/**
	 * Same steps, hosting DoshaSamyam.
	 */
	private void addDoshaSamyamTab(int labelId, int drawableId) {
		Intent intent = new Intent(this, DoshaSamyam.class);

		TabHost.TabSpec spec = tabHost.newTabSpec("tab" + labelId);

		View tabIndicator = LayoutInflater.from(this).inflate(
				R.layout.tab_indicator, getTabWidget(), false);
		TextView title = (TextView) tabIndicator.findViewById(R.id.title);
		title.setText(labelId);
		title.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/DAWN-110.TTF"));
		ImageView icon = (ImageView) tabIndicator.findViewById(R.id.icon);
		icon.setImageResource(drawableId);

		spec.setIndicator(tabIndicator);
		spec.setContent(intent);
		tabHost.addTab(spec);
	}
		
	
	@Override
	public View createTabContent(String tag)
	{
		return null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A window feature must be requested before setContentView, or the platform throws; the
		// right icon can only be set after the content exists.
		requestWindowFeature(Window.FEATURE_RIGHT_ICON);
		setContentView(R.layout.match_tab);
		// Show the launcher icon on the right of the title bar

		setFeatureDrawableResource(Window.FEATURE_RIGHT_ICON, R.drawable.ic_launcher);

		// match_tab must contain a TabHost with the android.R.id.tabhost id, and setup() prepares
		// its tab widget and content area before any tab is added.
		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		tabHost.setup();

				
		// Tabs appear in call order, so the first call gives the tab selected when the screen
		// opens.
		addMatchFDetailTab(R.string.mtab1, R.drawable.matchicon1);
		addMatchMDetailTab(R.string.mtab2, R.drawable.matchicon2);
		addPoruthamsTab(R.string.mtab3, R.drawable.matchicon3);
		addMatchSevvaiTab(R.string.mtab4, R.drawable.matchicon4);
		addMatchRahuKetuTab(R.string.mtab5, R.drawable.matchicon5);
		addMatchFemaleChartsTab(R.string.mtab6, R.drawable.matchicon6);
		addMatchMaleChartsTab(R.string.mtab7, R.drawable.matchicon7);
		addMatchDasaTab(R.string.mtab8, R.drawable.matchicon8);
		addDoshaSamyamTab(R.string.mtab9, R.drawable.matchicon9);
	}
}

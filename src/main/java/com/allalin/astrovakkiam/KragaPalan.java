/*
 * Builds one text from the raw kpalan resource for the chart in ChartHolder. For each of nine
 * bodies, longitude1 to longitude9, it counts the body's house from the lagna. It then appends the
 * block between a "{n-h}" marker and "{endline}", where n is the body's number 1 to 9 and h its
 * house 1 to 12. Blocks join with newlines in body order under the k_palan title, both shown in
 * the custom font.
 */
package com.allalin.astrovakkiam;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

public class KragaPalan extends Activity 
{

	ChartData chart;
	TextView kragaPalanView;
	TextView palanTitleView;
	String text;	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.kpalan);	
			chart = ChartHolder.getChart();
		
	        kragaPalanView=(TextView)findViewById(R.id.KragaPalan);
	        palanTitleView=(TextView)findViewById(R.id.palanTitle);
	        StorageHelper storageHelper = new StorageHelper();
	        
	        
			int fontSize=storageHelper.getFontSize(getApplicationContext());
			        
	        // Only the body text takes the stored font size; the title keeps the size from the
	        // layout.
	        kragaPalanView.setTextSize(fontSize);
	        Typeface face=Typeface.createFromAsset(getAssets(), "fonts/DAWN-110.TTF");
	        kragaPalanView.setTypeface(face);
			
			int lagna = ZodiacMath.getSignIndex(chart.longitude0);
		    int sun = ZodiacMath.getSignIndex(chart.longitude1);
		    
		    // Each planet's house counted from the lagna selects its text block
		    int index = sun<lagna?(sun+(11-lagna))+2:(sun-lagna + 1);
		    // index counts both signs as one: sun-lagna+1 when the sun is not behind the lagna,
		    // else sun+(11-lagna)+2. Lagna 5 and sun 3 give 3+6+2 = 11, so the marker read is
		    // "{1-11}".
		    RawTableReader rtr=new RawTableReader();
		    text = rtr.collectLinesBetween(this,R.raw.kpalan,"{1-"+(index)+"}","{endline}");
		    
			int moon = ZodiacMath.getSignIndex(chart.longitude2);
		    
			index = moon<lagna?(moon+(11-lagna))+2:(moon-lagna + 1);
		    // Each later block is appended after a newline, so the text keeps body order 1 to 9.
		    text+= "\n"+rtr.collectLinesBetween(this,R.raw.kpalan,"{2-"+(index)+"}","{endline}");
		    
		    int mars = ZodiacMath.getSignIndex(chart.longitude3);
		    index = mars<lagna?(mars+(11-lagna))+2:(mars-lagna + 1);
		    text+= "\n"+rtr.collectLinesBetween(this,R.raw.kpalan,"{3-"+(index)+"}","{endline}");
		    
		    int mercury = ZodiacMath.getSignIndex(chart.longitude4);
		    index = mercury<lagna?(mercury+(11-lagna))+2:(mercury-lagna + 1);
		    text+= "\n"+rtr.collectLinesBetween(this,R.raw.kpalan,"{4-"+(index)+"}","{endline}");
		    
		    int jupiter = ZodiacMath.getSignIndex(chart.longitude5);
		    index = jupiter<lagna?(jupiter+(11-lagna))+2:(jupiter-lagna + 1);
		    text+= "\n"+rtr.collectLinesBetween(this,R.raw.kpalan,"{5-"+(index)+"}","{endline}");
		    
		    int venus = ZodiacMath.getSignIndex(chart.longitude6);
		    index = venus<lagna?(venus+(11-lagna))+2:(venus-lagna + 1);
		    text+= "\n"+rtr.collectLinesBetween(this,R.raw.kpalan,"{6-"+(index)+"}","{endline}");

		    int saturn = ZodiacMath.getSignIndex(chart.longitude7);
		    index = saturn<lagna?(saturn+(11-lagna))+2:(saturn-lagna + 1);
		    text+= "\n"+rtr.collectLinesBetween(this,R.raw.kpalan,"{7-"+(index)+"}","{endline}");
		    
		    int rahu = ZodiacMath.getSignIndex(chart.longitude8);
		    index = rahu<lagna?(rahu+(11-lagna))+2:(rahu-lagna + 1);
		    text+= "\n"+rtr.collectLinesBetween(this,R.raw.kpalan,"{8-"+(index)+"}","{endline}");
		    
		    int ketu = ZodiacMath.getSignIndex(chart.longitude9);
		    index = ketu<lagna?(ketu+(11-lagna))+2:(ketu-lagna + 1);
		    text+= "\n"+rtr.collectLinesBetween(this,R.raw.kpalan,"{9-"+(index)+"}","{endline}");
		    kragaPalanView.setText(text);
		    palanTitleView.setText(getResources().getString(R.string.k_palan));
		    palanTitleView.setTypeface(face);	 
	}
	
}

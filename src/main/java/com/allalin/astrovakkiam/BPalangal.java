/*
 * Builds a Tamil-font screen of house results for the chart held in ChartHolder. onCreate first
 * loads that chart into chartData, which findHouse then reads. For each of the twelve houses, it
 * passes the planet number that ZodiacMath.signLord returns for the house's centre longitude to
 * findHouse. findHouse turns the twelve house centres into cusps halfway between neighbouring
 * centres. It then reports which cusp interval holds that planet's longitude. Each result forms a
 * key "{house-foundHouse}" for a lookup in the bpalan raw resource, and the returned blocks are
 * joined with newlines into one TextView.
 */
package com.allalin.astrovakkiam;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

public class BPalangal extends Activity{
	/**
	 * Set from ChartHolder in onCreate. findHouse reads its house centres and planet longitudes,
	 * so it must be assigned before the first findHouse call.
	 */
	ChartData chartData;
	TextView bhavaPalanView;
	TextView titleView;
	/**
	 * Holds the accumulated result text: twelve blocks joined by newlines, shown in bhavaPalanView
	 * at the end of onCreate.
	 */
	String palanText;
	// Returns the bhava (house) in which the given planet (1-9) falls, or 0 for any other number.
	private int findHouse(int m){
		// Only indexes 0 to 12 are used. 0–11 hold the twelve centres, and 12 repeats house 1 so
		// the loops can read one step past house 12.
		double[] bhavaCentre= new double[] {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
		double[] bhavaChalit= new double[] {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};			
		bhavaCentre[0]=chartData.bhava1;
		bhavaCentre[1]=chartData.bhava2;
		bhavaCentre[2]=chartData.bhava3;
		bhavaCentre[3]=chartData.bhava4;
		bhavaCentre[4]=chartData.bhava5;
		bhavaCentre[5]=chartData.bhava6;
		bhavaCentre[6]=chartData.bhava7;
		bhavaCentre[7]=chartData.bhava8;
		bhavaCentre[8]=chartData.bhava9;
		bhavaCentre[9]=chartData.bhava10;
		bhavaCentre[10]=chartData.bhava11;
		bhavaCentre[11]=chartData.bhava12;
		bhavaCentre[12]=chartData.bhava1;

		// Each cusp is this centre plus half the forward arc to the next centre. The arc adds 360
		// when it crosses 0°. Example: this centre 350, the next one 20: diff = 30 and cusp = 5.
		// Equal centres give diff 360, not 0, because the test is strict.
		for(int i=12;i>=0;i--){
			// For i = 12, next is 1, so index 12 is computed from house 1 to house 2, the same
			// pair as index 0. For i = 11, next is 0, and the arc runs from house 12 back to house
			// 1.
			int next=(i+1)%12;
			double diff=(bhavaCentre[next]>bhavaCentre[i])?(bhavaCentre[next]-bhavaCentre[i]):(bhavaCentre[next]+360-bhavaCentre[i]);
			bhavaChalit[i]=bhavaCentre[i]+(diff/2);
			// Only values strictly above 360 are reduced, so a cusp landing exactly on 360 stays
			// 360.
			if(bhavaChalit[i]>360){
				bhavaChalit[i]=bhavaChalit[i]-360;
			}
		}			
		// Index 12 mirrors index 0, so the house search can compare cusp l with cusp l+1 for every
		// l from 0 to 11.
		bhavaChalit[12]=bhavaChalit[0];
		int[] bhavaNums_=new int[] {0,0,0,0,0,0,0,0,0,0};
		int[] bhavaNums=new int[] {0,0,0,0,0,0,0,0,0,0};
		int lagna=ZodiacMath.getSignIndex(chartData.longitude0);
		
		switch(m){
		
		
		// Cusp l closes house l+1 and cusp l+1 closes house l+2, so a longitude between them
		// belongs to house l+2. For l = 11 that gives 13, which wraps to house 1.
		case 1:{
			int b2=ZodiacMath.getSignIndex(chartData.longitude1);
			int bhavaNum=(b2-lagna)+1;
			if(bhavaNum<=0)bhavaNum=bhavaNum+12;
			bhavaNums_[1]=bhavaNum;
			for(int l=0;l<12;l++){					
				// When the pair is ascending, the house is the half-open interval above cusp l, up
				// to and including cusp l+1. Example: with cusps 100 and 130 at l = 3, a longitude
				// of 115 gives house 5.
				if(bhavaChalit[l]<bhavaChalit[l+1]){
					if(bhavaChalit[l]<chartData.longitude1 && chartData.longitude1 <=bhavaChalit[l+1]){
						bhavaNums[1]=l+2;
						if(bhavaNums[1]>12)bhavaNums[1]=bhavaNums[1]-12;
						break;
					}
				}else{
					if((chartData.longitude1<360 && chartData.longitude1>bhavaChalit[l]) || (chartData.longitude1 <=bhavaChalit[l+1])){
						bhavaNums[1]=l+2;
						if(bhavaNums[1]>12)bhavaNums[1]=bhavaNums[1]-12;
						break;
					}				
				}					
			}
			// The planet number is replaced by the house found. If no interval matched,
			// bhavaNums[1] is still 0 and 0 is returned.
			m=bhavaNums[1];	
		}
		break;
		// Runs the same interval search as case 1, applied to longitude2.
		case 2:{
			int b2=ZodiacMath.getSignIndex(chartData.longitude2);
			int bhavaNum=(b2-lagna)+1;
			if(bhavaNum<=0)bhavaNum=bhavaNum+12;
			bhavaNums_[2]=bhavaNum;
			for(int l=0;l<12;l++){					
				if(bhavaChalit[l]<bhavaChalit[l+1]){
					if(bhavaChalit[l]<chartData.longitude2 && chartData.longitude2 <=bhavaChalit[l+1]){
						bhavaNums[2]=l+2;
						if(bhavaNums[2]>12)bhavaNums[2]=bhavaNums[2]-12;
						break;
					}
				}else{
					if((chartData.longitude1<360 && chartData.longitude2>bhavaChalit[l]) || (chartData.longitude2 <=bhavaChalit[l+1])){
						bhavaNums[2]=l+2;
						if(bhavaNums[2]>12)bhavaNums[2]=bhavaNums[2]-12;
						break;
					}				
				}					
			}
			m=bhavaNums[2];	
		}
		break;
		// Runs the same search as case 1, but the comparisons use the absolute value of
		// longitude3. Cases 4 to 7 do the same with their own longitudes.
		case 3:{
			int b2=ZodiacMath.getSignIndex(chartData.longitude3);
			int bhavaNum=(b2-lagna)+1;
			if(bhavaNum<=0)bhavaNum=bhavaNum+12;
			bhavaNums_[3]=bhavaNum;
			for(int l=0;l<12;l++){					
				if(bhavaChalit[l]<bhavaChalit[l+1]){
					if(bhavaChalit[l]<Math.abs(chartData.longitude3) && Math.abs(chartData.longitude3) <=bhavaChalit[l+1]){
						bhavaNums[3]=l+2;
						if(bhavaNums[3]>12)bhavaNums[3]=bhavaNums[3]-12;
						break;
					}
				}else{
					if((chartData.longitude1<360 && Math.abs(chartData.longitude3)>bhavaChalit[l]) || (Math.abs(chartData.longitude3) <=bhavaChalit[l+1])){
						bhavaNums[3]=l+2;
						if(bhavaNums[3]>12)bhavaNums[3]=bhavaNums[3]-12;
						break;
					}				
				}					
			}
			m=bhavaNums[3];	
		}
		break;
		case 4:{
			int b2=ZodiacMath.getSignIndex(chartData.longitude4);
			int bhavaNum=(b2-lagna)+1;
			if(bhavaNum<=0)bhavaNum=bhavaNum+12;
			bhavaNums_[4]=bhavaNum;
			for(int l=0;l<12;l++){					
				if(bhavaChalit[l]<bhavaChalit[l+1]){
					if(bhavaChalit[l]<Math.abs(chartData.longitude4) && Math.abs(chartData.longitude4) <=bhavaChalit[l+1]){
						bhavaNums[4]=l+2;
						if(bhavaNums[4]>12)bhavaNums[4]=bhavaNums[4]-12;
						break;
					}
				}else{
					if((chartData.longitude1<360 && Math.abs(chartData.longitude4)>bhavaChalit[l]) || (Math.abs(chartData.longitude4) <=bhavaChalit[l+1])){
						bhavaNums[4]=l+2;
						if(bhavaNums[4]>12)bhavaNums[4]=bhavaNums[4]-12;
						break;
					}				
				}					
			}
			m=bhavaNums[4];	
		}
		break;
		case 5:{
			int b2=ZodiacMath.getSignIndex(chartData.longitude5);
			int bhavaNum=(b2-lagna)+1;
			if(bhavaNum<=0)bhavaNum=bhavaNum+12;
			bhavaNums_[5]=bhavaNum;

			for(int l=0;l<12;l++){					
				if(bhavaChalit[l]<bhavaChalit[l+1]){
					if(bhavaChalit[l]<Math.abs(chartData.longitude5) && Math.abs(chartData.longitude5) <=bhavaChalit[l+1]){
						bhavaNums[5]=l+2;
						if(bhavaNums[5]>12)bhavaNums[5]=bhavaNums[5]-12;
						break;
					}
				}else{
					if((chartData.longitude1<360 && Math.abs(chartData.longitude5)>bhavaChalit[l]) || (Math.abs(chartData.longitude5) <=bhavaChalit[l+1])){
						bhavaNums[5]=l+2;
						if(bhavaNums[5]>12)bhavaNums[5]=bhavaNums[5]-12;
						break;
					}				
				}					
			}
			m=bhavaNums[5];				
				
		}
		break;
		case 6:{
			int b2=ZodiacMath.getSignIndex(chartData.longitude6);
			int bhavaNum=(b2-lagna)+1;
			if(bhavaNum<=0)bhavaNum=bhavaNum+12;
			bhavaNums_[6]=bhavaNum;
			for(int l=0;l<12;l++){					
				if(bhavaChalit[l]<bhavaChalit[l+1]){
					if(bhavaChalit[l]<Math.abs(chartData.longitude6) && Math.abs(chartData.longitude6) <=bhavaChalit[l+1]){
						bhavaNums[6]=l+2;
						if(bhavaNums[6]>12)bhavaNums[6]=bhavaNums[6]-12;
						break;
					}
				}else{
					if((chartData.longitude1<360 && Math.abs(chartData.longitude6)>bhavaChalit[l]) || (Math.abs(chartData.longitude6) <=bhavaChalit[l+1])){
						bhavaNums[6]=l+2;
						if(bhavaNums[6]>12)bhavaNums[6]=bhavaNums[6]-12;
						break;
					}				
				}					
			}
			m=bhavaNums[6];	
		}
		break;
		case 7:{
			int b2=ZodiacMath.getSignIndex(chartData.longitude7);
			int bhavaNum=(b2-lagna)+1;
			if(bhavaNum<=0)bhavaNum=bhavaNum+12;
			bhavaNums_[7]=bhavaNum;
			for(int l=0;l<12;l++){					
				if(bhavaChalit[l]<bhavaChalit[l+1]){
					if(bhavaChalit[l]<Math.abs(chartData.longitude7) && Math.abs(chartData.longitude7) <=bhavaChalit[l+1]){
						bhavaNums[7]=l+2;
						if(bhavaNums[7]>12)bhavaNums[7]=bhavaNums[7]-12;
						break;
					}
				}else{
					if((chartData.longitude1<360 && Math.abs(chartData.longitude7)>bhavaChalit[l]) || (Math.abs(chartData.longitude7) <=bhavaChalit[l+1])){
						bhavaNums[7]=l+2;
						if(bhavaNums[7]>12)bhavaNums[7]=bhavaNums[7]-12;
						break;
					}				
				}					
			}
			m=bhavaNums[7];	
		}
		break;
		// Runs the same search as case 1 on longitude8, without the absolute value. Case 9 does
		// the same with longitude9.
		case 8:{
			int b2=ZodiacMath.getSignIndex(chartData.longitude8);
			int bhavaNum=(b2-lagna)+1;
			if(bhavaNum<=0)bhavaNum=bhavaNum+12;
			bhavaNums_[8]=bhavaNum;
			for(int l=0;l<12;l++){					
				if(bhavaChalit[l]<bhavaChalit[l+1]){
					if(bhavaChalit[l]<chartData.longitude8 && chartData.longitude8 <=bhavaChalit[l+1]){
						bhavaNums[8]=l+2;
						if(bhavaNums[8]>12)bhavaNums[8]=bhavaNums[8]-12;
						break;
					}
				}else{
					if((chartData.longitude1<360 && chartData.longitude8>bhavaChalit[l]) || (chartData.longitude8 <=bhavaChalit[l+1])){
						bhavaNums[8]=l+2;
						if(bhavaNums[8]>12)bhavaNums[8]=bhavaNums[8]-12;
						break;
					}				
				}					
			}
			m=bhavaNums[8];	
		}
		break;
		case 9:{
			int b2=ZodiacMath.getSignIndex(chartData.longitude9);
			int bhavaNum=(b2-lagna)+1;
			if(bhavaNum<=0)bhavaNum=bhavaNum+12;
			bhavaNums_[9]=bhavaNum;
			for(int l=0;l<12;l++){					
				if(bhavaChalit[l]<bhavaChalit[l+1]){
					if(bhavaChalit[l]<chartData.longitude9 && chartData.longitude9 <=bhavaChalit[l+1]){
						bhavaNums[9]=l+2;
						if(bhavaNums[9]>12)bhavaNums[9]=bhavaNums[9]-12;
						break;
					}
				}else{
					if((chartData.longitude1<360 && chartData.longitude9>bhavaChalit[l]) || (chartData.longitude9 <=bhavaChalit[l+1])){
						bhavaNums[9]=l+2;
						if(bhavaNums[9]>12)bhavaNums[9]=bhavaNums[9]-12;
						break;
					}				
				}					
			}
			m=bhavaNums[9];	
		}
		break;
		// Any planet number outside 1 to 9 goes straight to 0 without a search.
		default:
			m=0;
		break;
		}	
		return(m);
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, or they find no views.
		setContentView(R.layout.bpalan);
		// Must be assigned here, before the first findHouse call below reads it.
		chartData=ChartHolder.getChart();
		bhavaPalanView = (TextView) findViewById(R.id.BhavaPalan);
		titleView = (TextView) findViewById(R.id.palanTitle);
		StorageHelper storageHelper=new StorageHelper();
		// The font size saved through StorageHelper is applied to the result text only. The title
		// keeps the size from the layout.
		int fontSize=storageHelper.getFontSize(getApplicationContext());
		bhavaPalanView.setTextSize(fontSize);
		Typeface tamilFont = Typeface.createFromAsset(getAssets(), "fonts/DAWN-110.TTF");
		bhavaPalanView.setTypeface(tamilFont);
		titleView.setText(getResources().getString(R.string.b_palan));
		titleView.setTypeface(tamilFont);	
		int bCount=1;	
		int lagna=ZodiacMath.getSignIndex(chartData.longitude0);
		int b2=ZodiacMath.getSignIndex(chartData.longitude1);			
		int planet1House;
		if(b2<lagna){
			planet1House=(11-lagna)+b2+2;	
		}else{
			planet1House=(b2-lagna)+bCount;	
		}

		RawTableReader rawTableReader=new RawTableReader();			
		String bLine="";
		// The key for house 1 is the house number, a dash, and the house findHouse returns for the
		// planet signLord gives. Example: a return of 7 makes "{1-7}", and a signLord result
		// outside 1–9 makes "{1-0}".
		String bNum="{1"+"-"+findHouse(ZodiacMath.signLord(chartData.bhava1))+"}"; 

		// collectLinesBetween gets the bpalan raw resource, the key and "{endline}". The house 1
		// result starts palanText with no leading newline, while each later block is prefixed with
		// one.
		palanText=rawTableReader.collectLinesBetween(this, R.raw.bpalan, bNum, "{endline}");
		// Houses 2 to 12 repeat the same three steps, so the blocks appear in house order.
		bNum="{2"+"-"+findHouse(ZodiacMath.signLord(chartData.bhava2))+"}";
		bLine=rawTableReader.collectLinesBetween(this, R.raw.bpalan, bNum, "{endline}");
		palanText=palanText+"\n"+bLine;
		bNum="{3"+"-"+findHouse(ZodiacMath.signLord(chartData.bhava3))+"}";
		bLine=rawTableReader.collectLinesBetween(this, R.raw.bpalan, bNum, "{endline}");
		palanText=palanText+"\n"+bLine;
		bNum="{4"+"-"+findHouse(ZodiacMath.signLord(chartData.bhava4))+"}";
		bLine=rawTableReader.collectLinesBetween(this, R.raw.bpalan, bNum, "{endline}");				
		palanText=palanText+"\n"+bLine;
		bNum="{5"+"-"+findHouse(ZodiacMath.signLord(chartData.bhava5))+"}";
		bLine=rawTableReader.collectLinesBetween(this, R.raw.bpalan, bNum, "{endline}");				
		palanText=palanText+"\n"+bLine;
		bNum="{6"+"-"+findHouse(ZodiacMath.signLord(chartData.bhava6))+"}";
		bLine=rawTableReader.collectLinesBetween(this, R.raw.bpalan, bNum, "{endline}");				
		palanText=palanText+"\n"+bLine;
		bNum="{7"+"-"+findHouse(ZodiacMath.signLord(chartData.bhava7))+"}";
		bLine=rawTableReader.collectLinesBetween(this, R.raw.bpalan, bNum, "{endline}");				
		palanText=palanText+"\n"+bLine;
		bNum="{8"+"-"+findHouse(ZodiacMath.signLord(chartData.bhava8))+"}";
		bLine=rawTableReader.collectLinesBetween(this, R.raw.bpalan, bNum, "{endline}");				
		palanText=palanText+"\n"+bLine;
		bNum="{9"+"-"+findHouse(ZodiacMath.signLord(chartData.bhava9))+"}";
		bLine=rawTableReader.collectLinesBetween(this, R.raw.bpalan, bNum, "{endline}");				
		palanText=palanText+"\n"+bLine;
		bNum="{10"+"-"+findHouse(ZodiacMath.signLord(chartData.bhava10))+"}";
		bLine=rawTableReader.collectLinesBetween(this, R.raw.bpalan, bNum, "{endline}");				
		palanText=palanText+"\n"+bLine;
		bNum="{11"+"-"+findHouse(ZodiacMath.signLord(chartData.bhava11))+"}";
		bLine=rawTableReader.collectLinesBetween(this, R.raw.bpalan, bNum, "{endline}");				
		palanText=palanText+"\n"+bLine;
		bNum="{12"+"-"+findHouse(ZodiacMath.signLord(chartData.bhava12))+"}";
		bLine=rawTableReader.collectLinesBetween(this, R.raw.bpalan, bNum, "{endline}");
		palanText=palanText+"\n"+bLine;	    
		
		// The text is shown only after all twelve blocks are joined.
		bhavaPalanView.setText(palanText);
	}
	

		
		
	}

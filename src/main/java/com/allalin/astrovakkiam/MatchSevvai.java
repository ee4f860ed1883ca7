/*
 * Computes and shows a Mars-placement result for each chart of a matched pair, and then a combined
 * verdict. onCreate reads the secondary chart into the female panel and the primary chart into the
 * male panel. For each panel it fills the layout text's placeholders with house counts, gives the
 * chart a class of 0, 1 or 2, and appends explanations from the sevvairesult string array. It then
 * compares the two classes to write the final line. Only the lagna count sets the class; the moon
 * and Venus counts are shown but never tested.
 */
package com.allalin.astrovakkiam;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

public class MatchSevvai extends Activity{
	ChartData maleChart;
	ChartData femaleChart;
	TextView maleText, femaleText, detailText, finalText,titleText;
	int maleResult, femaleResult;
	/**
	 * Loads the array again on every call; indices 0 to 12 are used below, so the array needs at
	 * least 13 entries.
	 */
	private String getSevvaiText(int i)
	{
		String name = getResources().getStringArray(R.array.sevvairesult)[i];
		return name;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.matchsevvai);
		femaleText=(TextView) this.findViewById(R.id.txtFemaleSevvai);
		maleText=(TextView) this.findViewById(R.id.txtMaleSevvai);
		detailText=(TextView) this.findViewById(R.id.txtsevdetail);
		finalText=(TextView) this.findViewById(R.id.txtSevvaiFinal);
		titleText=(TextView) this.findViewById(R.id.txtSevvaiTitle);
		
		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/DAWN-110.TTF");
		femaleText.setTypeface(tf);
		maleText.setTypeface(tf);
		detailText.setTypeface(tf);
		finalText.setTypeface(tf);
		titleText.setTypeface(tf);
		
		int font = new StorageHelper().getFontSize(getApplicationContext());
		
		femaleText.setTextSize(font);
		maleText.setTextSize(font);
		detailText.setTextSize(font);
		finalText.setTextSize(font);
		titleText.setTextSize(font+2);
		
		femaleChart = ChartPairHolder.getSecondaryChart();
		maleChart = ChartPairHolder.getPrimaryChart();
		// The wrap-around arithmetic below treats each sign index as 0 to 11; longitude0, 2, 3, 5,
		// 6 and 7 feed lagna, moon, Mars, Jupiter, Venus and Saturn.
		int flag, lagna = ZodiacMath.getSignIndex(femaleChart.longitude0), moon=ZodiacMath.getSignIndex(femaleChart.longitude2),
		mars=ZodiacMath.getSignIndex(femaleChart.longitude3), ven=ZodiacMath.getSignIndex(femaleChart.longitude6),
		jupiter=ZodiacMath.getSignIndex(femaleChart.longitude5), sat=ZodiacMath.getSignIndex(femaleChart.longitude7);
		int lagnasev, moonsev, vensev;
		// The house count from a body's sign to Mars's sign, counted inclusively and wrapping
		// past index 11; for example lagna 10 and Mars 2 gives (11-10)+2+2 = 5, and equal signs
		// give 1.
		if(mars< lagna)
			lagnasev=(11-lagna)+mars+2;
		else 
			lagnasev=(mars-lagna)+1;
		if(mars< moon)
			moonsev=(11-moon)+mars+2;
		else 
			moonsev=(mars-moon)+1;
		if(mars< ven)
			vensev=(11-ven)+mars+2;
		else 
			vensev=(mars-ven)+1;
		// The panel's layout text serves as the template, and its three placeholders are replaced
		// with the counts just computed.
		String dummy = femaleText.getText().toString();
		dummy = dummy.replace("{lagnasev}", String.valueOf(lagnasev));
		dummy = dummy.replace("{moonsev}", String.valueOf(moonsev));
		dummy = dummy.replace("{vensev}", String.valueOf(vensev));
		// Class 1 when Mars is 2, 4, 7, 8 or 12 houses from lagna; for example lagna 3 and Mars 9
		// give (9-3)+1 = 7, so flag becomes 1.
		if(lagnasev==2 || lagnasev==4 || lagnasev==7 || lagnasev==8 || lagnasev==12)
			flag=1;
		else
			flag=0;
		// Mars in sign index 0, 3, 7 or 9 moves a flagged chart to 2 without adding any explanation
		// text.
		if ((mars==0 || mars==3 ||mars==7 || mars==9) && flag==1)
			flag=2;
		// Every later check also requires flag to still be 1, so at most one explanation is
		// appended and the first match wins.
		if (mars==jupiter && flag==1)
		{
			dummy += " "+getSevvaiText(3).toString();
			flag=2;
		}
		// Tests whether Mars sits in the 5th, 7th or 9th sign counted from Jupiter; for example
		// Jupiter 9 gives (9+5-1)-12 = 1 for the 5th.
		if (((((jupiter+5)-1)>11?((jupiter+5)-1)-12 :((jupiter+5)-1))== mars || (((jupiter+7)-1)>11?((jupiter+7)-1)-12 :((jupiter+7)-1))== mars || (((jupiter+9)-1)>11?((jupiter+9)-1)-12 :((jupiter+9)-1))== mars) && flag==1)
		{
			dummy += " "+getSevvaiText(5).toString();
			flag=2;
		}
		if (mars==sat && flag==1)
		{
			dummy += " "+getSevvaiText(4).toString();
			flag=2;
		}
		// The same test for the 3rd, 7th and 10th signs from Saturn; Saturn 11 gives (11+10-1)-12
		// = 8 for the 10th. Subtracting 12 once is enough because the largest sum here is 11+9 =
		// 20.
		if (((((sat+3)-1)>11?((sat+3)-1)-12:((sat+3)-1))==mars || (((sat+7)-1)>11?((sat+7)-1)-12 :((sat+7)-1))== mars || (((sat+10)-1)>11?((sat+10)-1)-12:((sat+10)-1)) == mars ) && flag==1)
		{
			dummy += " "+getSevvaiText(6).toString();
			flag=2;
		}
		// Appends this panel's label (entry 11), then the class text, which flag picks directly as
		// entry 0, 1 or 2.
		dummy += " "+getSevvaiText(11).toString()+" "+getSevvaiText(flag).toString();
		femaleText.setText(dummy);
		femaleResult=flag;
	
		// The same steps repeated for the primary chart, reusing the female block's variables.
		lagna = ZodiacMath.getSignIndex(maleChart.longitude0); moon=ZodiacMath.getSignIndex(maleChart.longitude2);
		mars=ZodiacMath.getSignIndex(maleChart.longitude3); ven=ZodiacMath.getSignIndex(maleChart.longitude6);
		jupiter=ZodiacMath.getSignIndex(maleChart.longitude5); sat=ZodiacMath.getSignIndex(maleChart.longitude7);
		if(mars< lagna)
			lagnasev=(11-lagna)+mars+2;
		else 
			lagnasev=(mars-lagna)+1;
		if(mars< moon)
			moonsev=(11-moon)+mars+2;
		else 
			moonsev=(mars-moon)+1;
		if(mars< ven)
			vensev=(11-ven)+mars+2;
		else 
			vensev=(mars-ven)+1;
		dummy=maleText.getText().toString();
		dummy = dummy.replace("{lagnasev}", String.valueOf(lagnasev));
		dummy = dummy.replace("{moonsev}", String.valueOf(moonsev));
		dummy = dummy.replace("{vensev}", String.valueOf(vensev));
		if(lagnasev==2 || lagnasev==4 || lagnasev==7 || lagnasev==8 || lagnasev==12)
			flag=1;
		else
			flag=0;
		
		if ((mars==0 || mars==3 ||mars==7 || mars==9) && flag==1)
			flag=2;
		// v1 to v3 first hold the 5th, 7th and 9th signs from Jupiter, then are reused for the
		// 3rd, 7th and 10th from Saturn, so the tests match the female block.
		int v1,v2,v3;
		v1=((jupiter+5)-1)>11?((jupiter+5)-1)-12:((jupiter+5)-1);
		v2=((jupiter+7)-1)>11?((jupiter+7)-1)-12:((jupiter+7)-1);
		v3=((jupiter+9)-1)>11?((jupiter+9)-1)-12:((jupiter+9)-1);
		if (mars==jupiter && flag==1)
		{
			dummy += " "+getSevvaiText(3).toString();
			flag=2;
		}
		if ((v1 == mars ||  v2==mars || v3 ==mars)&& flag==1)
		{
			dummy += " "+getSevvaiText(5).toString();
			flag=2;
		}
		v1=((sat+3)-1)>11?((sat+3)-1)-12:((sat+3)-1);
		v2=((sat+7)-1)>11?((sat+7)-1)-12:((sat+7)-1);
		v3=((sat+10)-1)>11?((sat+10)-1)-12:((sat+10)-1);
		if (mars==sat && flag==1)
		{
			dummy += " "+getSevvaiText(4).toString();
			flag=2;
		}
		if (v1==mars || v2 == mars || v3 ==mars )
		{
			if(flag==1)
			{
				dummy += " "+getSevvaiText(6).toString();
				flag=2;
			}
		}
		dummy += " "+getSevvaiText(12).toString()+" "+getSevvaiText(flag).toString();
		maleText.setText(dummy);
		maleResult=flag;
		
		dummy =  getSevvaiText(7).toString();
		// The pair is compatible (1) unless exactly one chart has class 1, and class 2 counts like
		// 0. For example, male 1 and female 2 give 0 with red text, while male 1 and female 1 give
		// 1 with green text.
		flag = ((maleResult==1 && femaleResult!=1) || (maleResult!=1 && femaleResult==1))?0:1;
		if(flag==1)
		{
			dummy+=" "+getSevvaiText(8).toString();
			finalText.setTextColor(Color.rgb(0, 150, 0));
		}
		else{
			finalText.setTextColor(Color.RED);
			dummy+=" "+getSevvaiText(9).toString();
		}
		finalText.setText(dummy);
		titleText.setText(getSevvaiText(10).toString());
	}
}

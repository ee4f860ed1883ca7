/*
 * Compares Rahu and Ketu placement in the primary and secondary charts from ChartPairHolder. For
 * each chart it counts the houses of longitude8 and longitude9 from the lagna sign of longitude0
 * and fills the template at rahuketuresult index 2. It flags the chart when the Rahu house is 1,
 * 2, 7 or 8. The two flags are then compared: equal flags give result text 8 in green, and
 * different flags give text 9 in red. Output goes into the views of the matchsevvai layout.
 */
package com.allalin.astrovakkiam;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

public class MatchRahuKetu extends Activity {

    /**
     * Views of the matchsevvai layout: one text per chart, a fixed detail line, the combined
     * result and the title.
     */
    TextView femaleSevvaiText, maleSevvaiText, sevvaiDetailText, sevvaiFinalText, sevvaiTitleText;
    ChartData maleProfile, femaleProfile;
    /**
     * Set to 1 when that chart's Rahu house is 1, 2, 7 or 8, else 0; only whether the two are
     * equal decides the result.
     */
    int femaleRahuFlag, maleRahuFlag;

    /**
     * Reads rahuketuresult on every call; an index past the array end throws
     * ArrayIndexOutOfBoundsException.
     */
    private String getRahuKetuText(int idx) {
        Resources res = getResources();
        String[] items = res.getStringArray(R.array.rahuketuresult);
        return items[idx];
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.matchsevvai);

        femaleSevvaiText = (TextView) findViewById(R.id.txtFemaleSevvai);
        maleSevvaiText = (TextView) findViewById(R.id.txtMaleSevvai);
        sevvaiDetailText = (TextView) findViewById(R.id.txtsevdetail);
        sevvaiFinalText = (TextView) findViewById(R.id.txtSevvaiFinal);
        sevvaiTitleText = (TextView) findViewById(R.id.txtSevvaiTitle);

        //font type
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/DAWN-110.TTF");
        femaleSevvaiText.setTypeface(font);
        maleSevvaiText.setTypeface(font);
        sevvaiDetailText.setTypeface(font);
        sevvaiFinalText.setTypeface(font);
        sevvaiTitleText.setTypeface(font);

        //font size
        StorageHelper ss = new StorageHelper();
        int textsize = ss.getFontSize(getApplicationContext());

        femaleSevvaiText.setTextSize(textsize);
        maleSevvaiText.setTextSize(textsize);
        sevvaiDetailText.setTextSize(textsize);
        sevvaiFinalText.setTextSize(textsize);
        // The title is drawn two units larger than the stored size.
        sevvaiTitleText.setTextSize(textsize + 2);

        sevvaiTitleText.setTextColor(Color.rgb(200, 140, 200));
        maleSevvaiText.setTextColor(Color.rgb(140, 140, 240));
        femaleSevvaiText.setTextColor(Color.rgb(140, 120, 100));

        sevvaiTitleText.setText(getRahuKetuText(0).toString());
        sevvaiDetailText.setText(getRahuKetuText(1).toString());

        femaleProfile = ChartPairHolder.getSecondaryChart();
        maleProfile = ChartPairHolder.getPrimaryChart();

        int house, rahuSign, ketuSign, lagna;
        String res;
        boolean hasDosham = false;

        //female
        lagna = ZodiacMath.getSignIndex(femaleProfile.longitude0);
        rahuSign = ZodiacMath.getSignIndex(femaleProfile.longitude8);
        ketuSign = ZodiacMath.getSignIndex(femaleProfile.longitude9);

        // Houses count from the lagna sign as 1; a sign index below lagna wraps around, e.g. lagna
        // 10 and Rahu 2 gives (11 - 10) + 2 + 2 = 5.
        if (rahuSign < lagna) {
            house = (11 - lagna) + rahuSign + 2;
        } else {
            house = ((rahuSign - lagna) + 1);
        }

        // Ketu's house uses the same wrap but only fills {ketupos}; it never sets the flag.
        int house2 = (ketuSign < lagna) ? (11 - lagna) + ketuSign + 2 : (ketuSign - lagna) + 1;

        // Text 3 is put ahead of the female template and again ahead of verdict text 5 or 6.
        res = getRahuKetuText(3).toString() + " " + getRahuKetuText(2).toString();

        res = res.replace("{rahupos}", String.valueOf(house));
        res = res.replace("{ketupos}", String.valueOf(house2));

        if (house == 1 || house == 2 || house == 7 || house == 8) {
            hasDosham = true;
        }

        if (hasDosham) {
            res += " " + getRahuKetuText(3).toString() + " " + getRahuKetuText(5).toString();
        } else {
            res += " " + getRahuKetuText(3).toString() + " " + getRahuKetuText(6).toString();
        }

        femaleSevvaiText.setText(res);

        femaleRahuFlag = (hasDosham == true) ? 1 : 0;

        //male
        hasDosham = false;
        // hasDosham is reset first because it still holds the female result.
        lagna = ZodiacMath.getSignIndex(maleProfile.longitude0);
        rahuSign = ZodiacMath.getSignIndex(maleProfile.longitude8);
        ketuSign = ZodiacMath.getSignIndex(maleProfile.longitude9);

        if (rahuSign < lagna) {
            house = (11 - lagna) + rahuSign + 2;
        } else {
            house = ((rahuSign - lagna) + 1);
        }

        house2 = (ketuSign < lagna) ? (11 - lagna) + ketuSign + 2 : (ketuSign - lagna) + 1;

        res = getRahuKetuText(4).toString() + " " + getRahuKetuText(2).toString();

        res = res.replace("{rahupos}", String.valueOf(house));
        res = res.replace("{ketupos}", String.valueOf(house2));

        if (house == 1 || house == 2 || house == 7 || house == 8) {
            hasDosham = true;
        }

        if (hasDosham) {
            res += " " + getRahuKetuText(4).toString() + " " + getRahuKetuText(5).toString();
        } else {
            res += " " + getRahuKetuText(4).toString() + " " + getRahuKetuText(6).toString();
        }

        maleSevvaiText.setText(res);
        maleRahuFlag = (hasDosham == true) ? 1 : 0;

        res = getRahuKetuText(7).toString();
        // Equal flags count as a match, so two charts that are both flagged or both clear get text
        // 8.
        hasDosham = maleRahuFlag == femaleRahuFlag ? true : false;

        if (hasDosham) {
            res += " " + getRahuKetuText(8).toString();
            sevvaiFinalText.setTextColor(Color.rgb(0, 150, 0));
        } else {
            sevvaiFinalText.setTextColor(Color.RED);
            res += " " + getRahuKetuText(9).toString();
        }

        sevvaiFinalText.setText(res);
    }
}

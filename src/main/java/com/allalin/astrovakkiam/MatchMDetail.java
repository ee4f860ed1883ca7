/*
 * Shows the birth details of the chart ChartPairHolder returns as primary, with the same header
 * labels, sizing, typeface and value fields as the other detail screen. Unlike that screen,
 * onCreate works out the dasa timeline itself. It writes into the profile the formatted balance,
 * the order subPeriodOrder gives for the birth dasa lord, and a start computed from birth time and
 * balance. It then walks the nine periods from that start to find the dasa and sub-period running
 * now.
 */
package com.allalin.astrovakkiam;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

public class MatchMDetail extends Activity {

    /**
     * Label views, set from detailscreen entries 0 to 9 in the order declared here.
     */
    TextView headerName, headerDob, headerLagna, headerNaks, headerRasi, headerBalDasa, headerBalDays, headerCurDasa, headerCurBhukthi, headerAge;
    /**
     * Value views; detailName, detailDasaBalance and detailAge take the font size but not the
     * asset typeface.
     */
    TextView detailLagna, detailNaks, detailRasi, detailName, detailDob, detailDasa, detailDasaBalance, detailAge, detailDasaEnd, detailPukthiEnd;

    /**
     * Primary chart from ChartPairHolder; onCreate also writes its dasaBalance, dasaOrder and
     * dasaStart fields.
     */
    ChartData profile;

    /**
     * Each lookup reloads its string array on every call and indexes it unchecked, so an
     * out-of-range index throws ArrayIndexOutOfBoundsException.
     */
    public String signName(int idx) {
        Resources res = getResources();
        String[] items = res.getStringArray(R.array.signs);
        return items[idx];
    }

    public String starName(int idx) {
        Resources res = getResources();
        String[] items = res.getStringArray(R.array.stars);
        return items[idx];
    }

    public String weekdayName(int idx) {
        Resources res = getResources();
        String[] items = res.getStringArray(R.array.weekdays);
        return items[idx];
    }

    public String detailLabel(int idx) {
        Resources res = getResources();
        String[] items = res.getStringArray(R.array.detailscreen);
        return items[idx];
    }

    public String planetShortName(int idx) {
        Resources res = getResources();
        String[] items = res.getStringArray(R.array.planets_short);
        return items[idx];
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.matchdetail);

        // The holder must already hold a chart; a null profile fails at the first field read
        // below.
        profile = ChartPairHolder.getPrimaryChart();

        detailLagna = (TextView)findViewById(R.id.txt_DLAGNA);
        detailRasi = (TextView)findViewById(R.id.txt_DRASI);
        detailName = (TextView)findViewById(R.id.txt_DNAME);
        detailDob = (TextView)findViewById(R.id.txt_DDOB);
        detailDasa = (TextView)findViewById(R.id.txt_DDASA);
        detailNaks = (TextView)findViewById(R.id.txt_DNAKS);
        detailDasaBalance = (TextView)findViewById(R.id.txt_DDASABAL);
        detailAge = (TextView)findViewById(R.id.txt_AGE);
        detailDasaEnd = (TextView)findViewById(R.id.txt_DASAEND);
        detailPukthiEnd = (TextView)findViewById(R.id.txt_PUKTHIEND);

        headerName = (TextView)findViewById(R.id.txtHname);
        headerDob = (TextView)findViewById(R.id.txtHdob);
        headerLagna = (TextView)findViewById(R.id.txtHlagna);
        headerNaks = (TextView)findViewById(R.id.txtHnaks);
        headerRasi = (TextView)findViewById(R.id.txtHrasi);
        headerBalDasa = (TextView)findViewById(R.id.txtHbaldasa);
        headerBalDays = (TextView)findViewById(R.id.txtHbaldays);
        headerCurDasa = (TextView)findViewById(R.id.txtHcurdasa);
        headerCurBhukthi = (TextView)findViewById(R.id.txtHcurbhukthi);
        headerAge = (TextView)findViewById(R.id.txtHage);

        headerName.setText(detailLabel(0));
        headerDob.setText(detailLabel(1));
        headerLagna.setText(detailLabel(2));
        headerNaks.setText(detailLabel(3));
        headerRasi.setText(detailLabel(4));
        headerBalDasa.setText(detailLabel(5));
        headerBalDays.setText(detailLabel(6));
        headerCurDasa.setText(detailLabel(7));
        headerCurBhukthi.setText(detailLabel(8));
        headerAge.setText(detailLabel(9));

        //font size
        StorageHelper ss = new StorageHelper();
        int textsize = ss.getFontSize(getApplicationContext());

        headerName.setTextSize(textsize);
        headerDob.setTextSize(textsize);
        headerLagna.setTextSize(textsize);
        headerNaks.setTextSize(textsize);
        headerRasi.setTextSize(textsize);
        headerBalDasa.setTextSize(textsize);
        headerBalDays.setTextSize(textsize);
        headerCurDasa.setTextSize(textsize);
        headerCurBhukthi.setTextSize(textsize);
        headerAge.setTextSize(textsize);

        detailLagna.setTextSize(textsize);
        detailRasi.setTextSize(textsize);
        detailName.setTextSize(textsize);
        detailDob.setTextSize(textsize);
        detailDasa.setTextSize(textsize);
        detailNaks.setTextSize(textsize);
        detailDasaBalance.setTextSize(textsize);
        detailAge.setTextSize(textsize);
        detailDasaEnd.setTextSize(textsize);
        detailPukthiEnd.setTextSize(textsize);

        //font type
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/DAWN-110.TTF");
        headerName.setTypeface(font);
        headerDob.setTypeface(font);
        headerLagna.setTypeface(font);
        headerNaks.setTypeface(font);
        headerRasi.setTypeface(font);
        headerBalDasa.setTypeface(font);
        headerBalDays.setTypeface(font);
        headerCurDasa.setTypeface(font);
        headerCurBhukthi.setTypeface(font);
        headerAge.setTypeface(font);

        detailLagna.setTypeface(font);
        detailRasi.setTypeface(font);
        detailDob.setTypeface(font);
        detailDasa.setTypeface(font);
        detailNaks.setTypeface(font);
        detailDasaEnd.setTypeface(font);
        detailPukthiEnd.setTypeface(font);

        detailName.setText(profile.name);

        int lagna = ZodiacMath.getSignIndex(profile.longitude0);
        detailLagna.setText(signName(lagna));

        DateHelper birthDate = new DateHelper();
        birthDate.setTimeInMillis(profile.birthTime);
        // The month is shifted by one before printing, so a getMonth value of 0 prints as 1.
        int tmonth = birthDate.getMonth() + 1;

        detailDob.setText(birthDate.getDayOfMonth() + "/" + tmonth + "/" + birthDate.getYear() + " " + weekdayName(birthDate.getDayOfWeek()));

        // Star, dasa lord, padham and rasi all come from longitude2; the lagna comes from
        // longitude0.
        int rnaks = ZodiacMath.starIndex(profile.longitude2);
        int rdasa = ZodiacMath.getDasaLord(rnaks);

        detailNaks.setText(starName(rnaks) + " " + Integer.toString((ZodiacMath.padham(profile.longitude2))));

        int rasinaks = ZodiacMath.getSignIndex(profile.longitude2);
        detailRasi.setText(signName(rasinaks));
        detailDasa.setText(planetShortName(rdasa));

        String bal = ZodiacMath.formatBalance(ZodiacMath.getDasaBalance(profile.longitude2));

        // The balance splits on slashes into years, months and days; fewer than three parts throws
        // ArrayIndexOutOfBoundsException.
        String[] s = bal.split("/");
        detailDasaBalance.setText((s[0]).toString() + " y   * " + (s[1]).toString() + " m   * " + (s[2]).toString() + " d");

        DateHelper age = new DateHelper();
        age.setTimeInMillis(profile.birthTime);

        // The helper is advanced from the birth time by the balance days, months and years, in
        // that order, to reach the end of the birth dasa; a non-numeric part throws
        // NumberFormatException.
        int d = Integer.valueOf(s[2].toString().trim());
        age.addDays(d);

        int m = Integer.valueOf(s[1].toString().trim());
        age.addMonths(m);

        int y = Integer.valueOf(s[0].toString().trim());
        age.addYears(y);

        detailAge.setText(birthDate.getAge());

        //dasa end
        profile.dasaBalance = bal;
        // The balance and order are stored on the profile object taken from the holder, then read
        // back just below for the walk.
        profile.dasaOrder = ZodiacMath.subPeriodOrder(rdasa);

        // step back from the balance end by the full length of the birth dasa
        age.addYears(ZodiacMath.getDasaYears(rdasa) * -1);

        // With a hypothetical balance of 5/3/10 and a 7-year birth lord, the start is birth plus
        // 10 days, 3 months and 5 years, minus 7 years, which lands about 1 year 8 months 20 days
        // before birth.
        profile.dasaStart = age.getTimeMillis();

        String dasa = profile.dasaOrder;
        long dasastart = profile.dasaStart;

        DateHelper dasaEnd;
        dasaEnd = new DateHelper();
        DateHelper dasaNow;
        dasaNow = new DateHelper();

        // A fresh helper holds the current time; every period end is compared against this value.
        Long now = dasaEnd.getTimeMillis();
        dasaNow.setTimeInMillis(dasastart);

        String[] dasaNums = dasa.split("/");

        boolean found = false;
        // If now lies past every period end, currDasa ends as the ninth lord and currPukthi stays
        // 0, so entry 0 of planets_short is shown.
        int currDasa = 0;
        int currPukthi = 0;

        for (int i = 0; i < 9; i++) {
            currDasa = (Integer.valueOf(dasaNums[i].toString().trim()));

            // temp keeps the period start so the sub-period walk can restart from it.
            long temp = dasaNow.getTimeMillis();

            dasaNow.addYears(ZodiacMath.getDasaYears(currDasa));
            dasaEnd.setTimeInMillis(dasaNow.getTimeMillis());

            long dd = ZodiacMath.getDasaDays(currDasa);

            // Only the first period ending after now is split into sub-periods.
            if (now < dasaNow.getTimeMillis()) {
                dasaNow.setTimeInMillis(temp);
                String pukthiStr = ZodiacMath.subPeriodOrder(currDasa);
                String[] pukthiNums = pukthiStr.split("/");

                for (int j = 0; j < 9; j++) {
                    int pukthi = Integer.valueOf(pukthiNums[j].toString().trim());

                    // Sub-period days are the sub-lord's years times dd over 120, truncated; a
                    // hypothetical 7 years and dd of 1000 gives 58 days, added as 1 month and 28
                    // days.
                    long pukthiJ = ((ZodiacMath.getDasaYears(pukthi) * dd) / 120);
                    dasaNow.addMonths((int) (pukthiJ / 30));
                    dasaNow.addDays((int) (pukthiJ % 30));

                    // The first sub-period end after now is current; if none passes now, found
                    // stays false and the outer loop goes on from wherever dasaNow stopped.
                    if (now < dasaNow.getTimeMillis()) {
                        found = true;
                        currPukthi = pukthi;
                        break;
                    }
                }
            }

            if (found) {
                break;
            }
        }

        // Each line shows the lord's short name and the end date left in dasaEnd and dasaNow.
        detailDasaEnd.setText(planetShortName(currDasa) + " >>" + dasaEnd.formatDate());
        detailPukthiEnd.setText(planetShortName(currPukthi) + " >> " + dasaNow.formatDate());
    }
}

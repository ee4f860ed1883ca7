/*
 * Fills the chart detail screen. It takes the current chart from ChartHolder, sets header labels
 * from string arrays, and applies a stored font size and a bundled typeface. It then shows the
 * ascendant, moon sign and star, birth date, age and dasa balance, derived through ZodiacMath and
 * DateHelper. Next it walks the dasa periods from the birth dasa's start to find the dasa and
 * bukthi that contain today, and shows when each ends. Last it compares each planet's house
 * counted by sign with its house found from cusp midpoints. All of this runs once in onCreate, and
 * the results are written back onto the chart object.
 */
package com.allalin.astrovakkiam;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The whole screen is built in onCreate; the activity keeps no state beyond the chart reference
 * and the view fields set there.
 */
public class detailscr extends Activity
{
    /**
     * onCreate reads this chart's longitudes, cusps and birth time, and writes dasaBalance,
     * dasaOrder, dasaStart and bhavaChanges back onto it.
     */
    ChartData chartData;
    TextView lagnaView;
    TextView rasiView;
    TextView nameView;
    TextView dobView;
    TextView dasaView;
    TextView naksView;
    TextView dasaBalView;
    TextView ageView;
    TextView dasaEndView;
    TextView pukthiEndView;

    /**
     * These headers take their text from R.array.detailscreen, using indexes 0 to 9 in the order
     * the fields are declared here.
     */
    TextView headerName;
    TextView headerDob;
    TextView headerLagna;
    TextView headerNaks;
    TextView headerRasi;
    TextView headerBalDasa;
    TextView headerBalDays;
    TextView headerCurDasa;
    TextView headerCurBhukthi;
    TextView headerAge;

    /**
     * Each lookup below reloads its string array from resources on every call and indexes it
     * directly. The number passed must therefore be a valid 0-based position in that array, or an
     * ArrayIndexOutOfBoundsException follows.
     */
    public String getSignName(int zodiacSign)
    {
        String[] signNames = getResources().getStringArray(R.array.signs);
        return signNames[zodiacSign];
    }

    public String getStarName(int starNo)
    {
        String[] starNames = getResources().getStringArray(R.array.stars);
        return starNames[starNo];
    }

    public String getWeekdayName(int weekDayNo)
    {
        String[] weekdays = getResources().getStringArray(R.array.weekdays);
        return weekdays[weekDayNo];
    }

    public String getDetailLabel(int labelNo)
    {
        String[] detailLabels = getResources().getStringArray(R.array.detailscreen);
        return detailLabels[labelNo];
    }

    /**
     * onCreate calls this with dasa and bukthi planet numbers from ZodiacMath and with 1 to 9 in
     * the bhava loop; bukthiPlanet can also arrive here as 0.
     */
    public String getPlanetShortName(int planetNo)
    {
        String[] planetShortNames = getResources().getStringArray(R.array.planets_short);
        return planetShortNames[planetNo];
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // setContentView has to run before findViewById, or every lookup below returns null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail);

        // Nothing below checks this for null, so a chart must be available before the activity
        // starts. The values written at the end of onCreate are set on this same object.
        this.chartData = ChartHolder.getChart(); // Get details of the selected chart

        /********* map widget to Java variable ******/
        this.lagnaView = (TextView) findViewById(R.id.txt_DLAGNA);
        // Each id must exist in R.layout.detail; a missing one leaves a null field, and the first
        // setTextSize call on it throws.
        this.rasiView = (TextView) findViewById(R.id.txt_DRASI);
        this.nameView = (TextView) findViewById(R.id.txt_DNAME);
        this.dobView = (TextView) findViewById(R.id.txt_DDOB);
        this.dasaView = (TextView) findViewById(R.id.txt_DDASA);
        this.naksView = (TextView) findViewById(R.id.txt_DNAKS);
        this.dasaBalView = (TextView) findViewById(R.id.txt_DDASABAL);
        this.ageView = (TextView) findViewById(R.id.txt_AGE);

        this.dasaEndView = (TextView) findViewById(R.id.txt_DASAEND);
        this.pukthiEndView = (TextView) findViewById(R.id.txt_PUKTHIEND);

        // locations of header labels
        this.headerName = (TextView) findViewById(R.id.txtHname);
        this.headerDob = (TextView) findViewById(R.id.txtHdob);
        this.headerLagna = (TextView) findViewById(R.id.txtHlagna);
        this.headerNaks = (TextView) findViewById(R.id.txtHnaks);
        this.headerRasi = (TextView) findViewById(R.id.txtHrasi);
        this.headerBalDasa = (TextView) findViewById(R.id.txtHbaldasa);
        this.headerBalDays = (TextView) findViewById(R.id.txtHbaldays);
        this.headerCurDasa = (TextView) findViewById(R.id.txtHcurdasa);
        this.headerCurBhukthi = (TextView) findViewById(R.id.txtHcurbhukthi);
        this.headerAge = (TextView) findViewById(R.id.txtHage);

        // Header text is looked up by position, so the order of R.array.detailscreen has to match
        // these indexes.
        this.headerName.setText(getDetailLabel((0)));
        this.headerDob.setText(getDetailLabel((1)));
        this.headerLagna.setText(getDetailLabel((2)));
        this.headerNaks.setText(getDetailLabel((3)));
        this.headerRasi.setText(getDetailLabel((4)));
        this.headerBalDasa.setText(getDetailLabel((5)));
        this.headerBalDays.setText(getDetailLabel((6)));
        this.headerCurDasa.setText(getDetailLabel((7)));
        this.headerCurBhukthi.setText(getDetailLabel((8)));
        this.headerAge.setText(getDetailLabel((9)));

        /********* set display size for labels *******/

        StorageHelper s = new StorageHelper();
        // One stored size is applied to every header and value view; setTextSize with a plain
        // number treats it as scaled pixels.
        int fontsize = s.getFontSize(this.getApplicationContext());

        this.headerName.setTextSize(fontsize);
        this.headerDob.setTextSize(fontsize);
        this.headerLagna.setTextSize(fontsize);
        this.headerNaks.setTextSize(fontsize);
        this.headerRasi.setTextSize(fontsize);
        this.headerBalDasa.setTextSize(fontsize);
        this.headerBalDays.setTextSize(fontsize);
        this.headerCurDasa.setTextSize(fontsize);
        this.headerCurBhukthi.setTextSize(fontsize);
        this.headerAge.setTextSize(fontsize);

        this.lagnaView.setTextSize(fontsize);
        this.rasiView.setTextSize(fontsize);
        this.nameView.setTextSize(fontsize);
        this.dobView.setTextSize(fontsize);
        this.dasaView.setTextSize(fontsize);
        this.naksView.setTextSize(fontsize);
        this.dasaBalView.setTextSize(fontsize);
        this.ageView.setTextSize(fontsize);

        this.dasaEndView.setTextSize(fontsize);
        this.pukthiEndView.setTextSize(fontsize);

        /********* Set Typeface for labels ********/

        Typeface typeFaceDetails = Typeface.createFromAsset(getAssets(),"fonts/DAWN-110.TTF");

        // The asset font goes on all headers and on the lagna, rasi, date, dasa, star, dasa-end
        // and bukthi-end views; nameView, dasaBalView and ageView keep the typeface from the
        // layout.
        this.headerName.setTypeface(typeFaceDetails);
        this.headerDob.setTypeface(typeFaceDetails);
        this.headerLagna.setTypeface(typeFaceDetails);
        this.headerNaks.setTypeface(typeFaceDetails);
        this.headerRasi.setTypeface(typeFaceDetails);
        this.headerBalDasa.setTypeface(typeFaceDetails);
        this.headerBalDays.setTypeface(typeFaceDetails);
        this.headerCurDasa.setTypeface(typeFaceDetails);
        this.headerCurBhukthi.setTypeface(typeFaceDetails);
        this.headerAge.setTypeface(typeFaceDetails);

        this.lagnaView.setTypeface(typeFaceDetails);
        this.rasiView.setTypeface(typeFaceDetails);
        this.dobView.setTypeface(typeFaceDetails);
        this.dasaView.setTypeface(typeFaceDetails);
        this.naksView.setTypeface(typeFaceDetails);

        this.dasaEndView.setTypeface(typeFaceDetails);
        this.pukthiEndView.setTypeface(typeFaceDetails);

        /***************** Now update the text fields ********************/

        this.nameView.setText(this.chartData.name);
        // The ascendant sign comes from longitude0, and the same sign index later serves as house
        // one when houses are counted by sign.
        this.lagnaView.setText(getSignName(ZodiacMath.getSignIndex(this.chartData.longitude0)));

        // Date of birth display
        DateHelper birthDate = new DateHelper();
        // The birth timestamp sets birthDate, which serves both the date of birth display and the
        // age shown further down.
        birthDate.setTimeInMillis(this.chartData.birthTime);
        int monthname = birthDate.getMonth() + 1;

        this.dobView.setText(  // 1/1/2017 Sunday
                birthDate.getDayOfMonth() + "/" + monthname + "/" + birthDate.getYear()
                        + " " + getWeekdayName(birthDate.getDayOfWeek())
        );

        // This holds the star index of the moon, which picks the star name and
        // the dasa lord at birth.
        int moonStar = ZodiacMath.starIndex(this.chartData.longitude2);
        // The lord found here also fixes the dasa order saved below and the number of years
        // subtracted to reach the dasa start.
        int birthDasaLord = ZodiacMath.getDasaLord(moonStar);

        // The star name is followed by a space and the padham number, both from the moon's
        // longitude2.
        this.naksView.setText(
                getStarName(moonStar) + " " +
                        Integer.toString(ZodiacMath.padham(this.chartData.longitude2))
        );

        this.rasiView.setText(getSignName(ZodiacMath.getSignIndex(this.chartData.longitude2)));

        this.dasaView.setText(getPlanetShortName(birthDasaLord)); // Dasa lord at birth

        String timeBalance = ZodiacMath.formatBalance(ZodiacMath.getDasaBalance(this.chartData.longitude2)); // year/month/days

        // The balance text must split on slashes into at least three parts, because parts 0 to 2
        // are read both for display and for the date arithmetic below.
        String[] arrTime = timeBalance.split("/");
        // The parts are shown untrimmed with y, m and d suffixes; trimming happens only when they
        // are parsed as numbers.
        this.dasaBalView.setText(
                arrTime[0].toString() + " y" + "   * " + arrTime[1].toString() + " m" +
                        "   * " + arrTime[2].toString() + " d"
        );

        // Calculate dasa end date
        DateHelper dasaEnd = new DateHelper();
        // Birth time plus the balance gives the end of the birth dasa. Days are added first, then
        // months, then years, so a balance of 5/2/3 moves the date 3 days, then 2 months, then 5
        // years forward. Each trimmed part must be a plain integer, or Integer.valueOf throws
        // NumberFormatException.
        dasaEnd.setTimeInMillis(this.chartData.birthTime);
        dasaEnd.addDays(Integer.valueOf(arrTime[2].toString().trim()));
        dasaEnd.addMonths(Integer.valueOf(arrTime[1].toString().trim()));
        dasaEnd.addYears(Integer.valueOf(arrTime[0].toString().trim()));

        // The age comes from birthDate, which still holds the birth date set above.
        this.ageView.setText(birthDate.getAge()); // Display age

        // Now keep some essential values in Object for later evaluation
        this.chartData.dasaBalance = timeBalance;
        // The dasa order is a slash-separated list of planet numbers that the loop below reads; it
        // has to hold at least nine entries.
        this.chartData.dasaOrder = ZodiacMath.subPeriodOrder(birthDasaLord);
        // Stepping back one full dasa length from the end of the birth dasa gives its start, which
        // falls before birth. For example, an end in 2005 and a lord of 7 years put the start in
        // 1998. From here on, dasaEnd holds that start rather than the end.
        dasaEnd.addYears(ZodiacMath.getDasaYears(birthDasaLord) * -1 );
        this.chartData.dasaStart = dasaEnd.getTimeMillis();

        // These keep the planets of the last dasa and bukthi visited; if the walk never passes
        // today, bukthiPlanet stays 0.
        int dasaPlanet = 0, bukthiPlanet = 0;

        // d3 first supplies today's time and is then reused to hold the end of each dasa checked,
        // while d2 walks forward from dasaStart.
        DateHelper d3 = new DateHelper();
        DateHelper d2 = new DateHelper();
        Long todayLong = d3.getTimeMillis();
        d2.setTimeInMillis(this.chartData.dasaStart);
        long dasaStartMillis = 0;
        //first find out what will be the Dasa-bukthis that we are into
        boolean found = false;
        // The length in days of the dasa being checked; each bukthi length is taken as a share of
        // it.
        long dasaDays = 0;

        String arrDetails[] = this.chartData.dasaOrder.split("/");
        for (int i=0; i<9; i++) // over each dasa
        {
            // dasaPlanet holds the planet number of this dasa;
            // its years and days come from ZodiacMath.
            dasaPlanet = Integer.valueOf(arrDetails[i].toString().trim());

            // The start is saved before d2 moves on, so the bukthi walk can restart from the
            // beginning of the current dasa.
            dasaStartMillis = d2.getTimeMillis();

            d2.addYears(ZodiacMath.getDasaYears(dasaPlanet));
            // After the loop, d3 holds the end date of the dasa that is shown.
            d3.setTimeInMillis(d2.getTimeMillis());

            dasaDays = ZodiacMath.getDasaDays(dasaPlanet);  // Days to continue this dasa

            // The first dasa that ends after today is the current one; a dasa ending at exactly
            // this moment counts as already over.
            if (todayLong < d2.getTimeMillis())
            {
                // current dasa found, go back to its start and step through its bukthis
                d2.setTimeInMillis(dasaStartMillis);

                // The bukthis run in ZodiacMath's sub-period order for the current dasa planet,
                // and each of the nine entries is read as a planet number.
                String bukthiOrder = ZodiacMath.subPeriodOrder(dasaPlanet);
                String bukthiPlanets[] = bukthiOrder.split("/");

                for (int j=0; j<9; j++) // move through each bukthi ( all 9 of them)
                {
                    int bukthiNo = Integer.valueOf(bukthiPlanets[j].toString().trim());

                    // A bukthi lasts its planet's dasa years times the dasa length, divided by
                    // 120, in whole days from integer division. For example, 7 years of a 2555-day
                    // dasa gives 17885 / 120 = 149 days.
                    long bukthiDays = ZodiacMath.getDasaYears(bukthiNo)*dasaDays/120;

                    // convert to months and days
                    int fullMonth = (int)(bukthiDays/30);
                    // Using 30-day months, 149 days becomes 4 months and 29 days, which are then
                    // added to d2 as months and days.
                    int enddays = (int)(bukthiDays%30);

                    d2.addMonths(fullMonth);
                    d2.addDays(enddays);

                    // The first bukthi that ends after today is the current one, and d2 stays at
                    // its end.
                    if( todayLong < d2.getTimeMillis())
                    {
                        // d2 now holds the end date of the current bukthi
                        bukthiPlanet = bukthiNo;
                        found = true;
                        break;
                    }
                }
            }

            // found is set only inside the bukthi loop, so both loops stop together at the current
            // bukthi.
            if (found == true) // leave the dasa loop too
                break;
        }

        // Each end view shows a planet short name and then an end date: d3 for the dasa and d2 for
        // the bukthi.
        this.dasaEndView.setText(getPlanetShortName(dasaPlanet) + " >>" + d3.formatDate());
        this.pukthiEndView.setText(getPlanetShortName(bukthiPlanet) + " >> " + d2.formatDate());

        // Bukthi date/Bhava changes
        // Load features ( raasi & cusp) values

        double[] cp = new double[12 + 1]; //cusps

        // cp holds the twelve cusps at indexes 0 to 11 and repeats the first at 12. efeature
        // receives the midpoint after each cusp in the same 0 to 12 layout.
        double[] efeature = new double[12 + 1]; //features
                    /* 0-12
            Ascendant = 0,  2 Cusp, 3 Cusp, 4 Cusp
            th5 Cusp, th6 Cusp, th7 Cusp, th8 Cusp, th9 Cusp
            th10 Cusp, th11 Cusp, th12 Cusp, Next Ascendant (start)
            */
        // Lagna Cusp

        cp[0] = this.chartData.bhava1; cp[1] = this.chartData.bhava2; cp[2] = this.chartData.bhava3;
        cp[3] = this.chartData.bhava4; cp[4] = this.chartData.bhava5; cp[5] = this.chartData.bhava6;
        cp[6] = this.chartData.bhava7; cp[7] = this.chartData.bhava8; cp[8] = this.chartData.bhava9;
        cp[9] = this.chartData.bhava10; cp[10] = this.chartData.bhava11; cp[11] = this.chartData.bhava12;
        // Repeating the first cusp at index 12 closes the circle, so the arc after the twelfth
        // cusp has an end point.
        cp[12] = cp[0];

        int next = 0;

        // Each cusp is paired with the one after it, and index 11 wraps to 0.
        for (int i = 12; i >= 0; i--)
        {
            // The value computed when i is 12 is overwritten after the loop by efeature[0], so
            // only passes 0 to 11 affect the result.
            next = (i + 1) % 12;

            // Two equal neighbouring cusps fall into the else branch below and give a gap of 360,
            // not 0.
            double gap;
            // When this cusp is numerically larger than the next, the arc crosses 0 degrees, so
            // 360 is added. For example, cusps at 350 and 20 give a gap of 30.
            if (cp[next] > cp[i])
                gap = cp[next] - cp[i];

            else
                gap = cp[next] + 360 - cp[i];

            // The point halfway between two cusps is stored: half the gap is added to the
            // earlier cusp.
            efeature[i] = gap / 2 + cp[i];

            // With cusps at 350 and 20 the midpoint is 15 + 350 = 365, which is brought back to 5;
            // a sum of exactly 360 is kept as 360.
            if (efeature[i] > 360) // avoid over shooting 360
                efeature[i] -= 360;
        }        // Now efeature's value holds the middle of the cusps

        // Copying the first midpoint to index 12 lets arc 11 run from efeature[11] to efeature[12]
        // in the house search.
        efeature[12] = efeature[0];

        // Both arrays are indexed by planet number 1 to 9, with index 0 unused. p1Floc holds the
        // house counted by sign from the ascendant sign, and p1Tloc the house found from the cusp
        // midpoints. A planet that matches no arc keeps 0 in p1Tloc and so is listed with house 0.
        int[] p1Floc = new int[9 + 1];
        int[] p1Tloc = new int[9 + 1];

        // The sun's case replaces this string outright, while later planets append with a leading
        // space; the final trim strips any spaces left at the start.
        String bhavaChanges = " ";

        // find out which bhava each planet resides
        int lagnamoff = ZodiacMath.getSignIndex(this.chartData.longitude0);

        // Check contacts between all 9 planet & place the bhavaChanges string
        for (int p1 = 1; p1 < 10; p1++) {
            // Each case runs the same steps on its own longitude field: count the house by sign,
            // search the midpoint arcs, and record the planet when the two houses differ.
            int lindex = 0;
            switch (p1) {
                case 1:  // look at sun in big house
                    // The house by sign is the planet's sign minus the ascendant sign plus one,
                    // wrapped into 1 to 12. For example, ascendant sign 10 and planet sign 2 give
                    // 2 - 10 + 1 = -7, which wraps to 5.
                    lindex = ZodiacMath.getSignIndex(this.chartData.longitude1) - lagnamoff + 1;
                    if (lindex <= 0) lindex += 12;
                    p1Floc[p1] = lindex;

                    // Arc p2 runs from midpoint p2 to midpoint p2 + 1 and maps to house p2 + 2.
                    // Arc 0 is therefore house 2, and arc 11 gives 13, wrapped to 1. The first
                    // matching arc wins.
                    for (int p2 = 0; p2 < 12; p2++) {
                        // An arc whose start is below its end does not cross 0 degrees, so a plain
                        // range test is used, open at the start and closed at the end.
                        if (efeature[p2] < efeature[p2 + 1]) // if both are in between the cusp
                        {
                            if ((efeature[p2] < this.chartData.longitude1) && (this.chartData.longitude1 <= efeature[p2 + 1])) {
                                p1Tloc[p1] = p2 + 2;

                                if (p1Tloc[p1] > 12) p1Tloc[p1] -= 12;

                                break;
                            }
                        } else  // comparison of 12-0 deg
                        {
                            // This branch handles the arc whose end is numerically smaller than
                            // its start, which is where the midpoints pass 360.
                            if ((this.chartData.longitude1 < 360.00) && (this.chartData.longitude1 > efeature[p2]) ||
                                    (this.chartData.longitude1 <= efeature[p2 + 1])) {
                                p1Tloc[p1] = p2 + 2;

                                if (p1Tloc[p1] > 12) p1Tloc[p1] -= 12;

                                break;
                            }
                        }
                    }

                    if (p1Floc[p1] != p1Tloc[p1]) {
                        // A listed planet appears as its short name, a hyphen and the house found
                        // from the cusps, for example Su-3.
                        bhavaChanges = getPlanetShortName(p1) + "-" + p1Tloc[p1];
                    }

                    break;
                // The moon runs the same steps on longitude2, but its entry is appended to the
                // list rather than replacing it.
                case 2:  // Moon
                    lindex = ZodiacMath.getSignIndex(this.chartData.longitude2) - lagnamoff + 1;

                    if (lindex <= 0) lindex += 12;
                    p1Floc[p1] = lindex;

                    for (int p2 = 0; p2 < 12; p2++) {
                        if (efeature[p2] < efeature[p2 + 1]) // if both are in between the cusp
                        {
                            if ((efeature[p2] < this.chartData.longitude2) && (this.chartData.longitude2 <= efeature[p2 + 1])) {
                                p1Tloc[p1] = p2 + 2;

                                if (p1Tloc[p1] > 12) p1Tloc[p1] -= 12;

                                break;
                            }
                        } else  // comparison of 12-0 deg
                        {
                            if ((this.chartData.longitude1 < 360.00) && (this.chartData.longitude2 > efeature[p2]) ||
                                    (this.chartData.longitude2 <= efeature[p2 + 1])) {
                                p1Tloc[p1] = p2 + 2;

                                if (p1Tloc[p1] > 12) p1Tloc[p1] -= 12;

                                break;
                            }
                        }
                    }

                    if (p1Floc[p1] != p1Tloc[p1]) {
                        bhavaChanges += " " + getPlanetShortName(p1) + "-" + p1Tloc[p1];
                    }

                    break;

                // Cases 3 to 7 compare Math.abs of the longitude in the arc search, while the
                // house by sign uses the raw value.
                case 3:  // Mars
                    lindex = ZodiacMath.getSignIndex(this.chartData.longitude3) - lagnamoff + 1;

                    if (lindex <= 0) lindex += 12;
                    p1Floc[p1] = lindex;

                    for (int p2 = 0; p2 < 12; p2++) {
                        if (efeature[p2] < efeature[p2 + 1]) // if both are in between the cusp
                        {
                            if ((efeature[p2] < Math.abs(this.chartData.longitude3)) && (Math.abs(this.chartData.longitude3) <= efeature[p2 + 1])) {
                                p1Tloc[p1] = p2 + 2;

                                if (p1Tloc[p1] > 12) p1Tloc[p1] -= 12;

                                break;
                            }
                        } else  // comparison of 12-0 deg
                        {
                            if ((this.chartData.longitude1 < 360.00) && (Math.abs(this.chartData.longitude3) > efeature[p2]) ||
                                    (Math.abs(this.chartData.longitude3) <= efeature[p2 + 1])) {
                                p1Tloc[p1] = p2 + 2;

                                if (p1Tloc[p1] > 12) p1Tloc[p1] -= 12;

                                break;
                            }
                        }
                    }

                    if (p1Floc[p1] != p1Tloc[p1]) {
                        bhavaChanges += " " + getPlanetShortName(p1) + "-" + p1Tloc[p1];
                    }

                    break;

                // Mercury repeats the Mars steps on longitude4, appending when the two houses
                // differ.
                case 4:  // Mercury
                    lindex = ZodiacMath.getSignIndex(this.chartData.longitude4) - lagnamoff + 1;

                    if (lindex <= 0) lindex += 12;
                    p1Floc[p1] = lindex;

                    for (int p2 = 0; p2 < 12; p2++) {
                        if (efeature[p2] < efeature[p2 + 1]) // if both are in between the cusp
                        {
                            if ((efeature[p2] < Math.abs(this.chartData.longitude4)) && (Math.abs(this.chartData.longitude4) <= efeature[p2 + 1])) {
                                p1Tloc[p1] = p2 + 2;

                                if (p1Tloc[p1] > 12) p1Tloc[p1] -= 12;

                                break;
                            }
                        } else  // comparison of 12-0 deg
                        {
                            if ((this.chartData.longitude1 < 360.00) && (Math.abs(this.chartData.longitude4) > efeature[p2]) ||
                                    (Math.abs(this.chartData.longitude4) <= efeature[p2 + 1])) {
                                p1Tloc[p1] = p2 + 2;

                                if (p1Tloc[p1] > 12) p1Tloc[p1] -= 12;

                                break;
                            }
                        }
                    }

                    if (p1Floc[p1] != p1Tloc[p1]) {
                        bhavaChanges += " " + getPlanetShortName(p1) + "-" + p1Tloc[p1];
                    }

                    break;

                // Jupiter repeats the same steps on longitude5.
                case 5:  // Jupiter
                    lindex = ZodiacMath.getSignIndex(this.chartData.longitude5) - lagnamoff + 1;

                    if (lindex <= 0) lindex += 12;
                    p1Floc[p1] = lindex;

                    for (int p2 = 0; p2 < 12; p2++) {
                        if (efeature[p2] < efeature[p2 + 1]) // if both are in between the cusp
                        {
                            if ((efeature[p2] < Math.abs(this.chartData.longitude5)) && (Math.abs(this.chartData.longitude5) <= efeature[p2 + 1])) {
                                p1Tloc[p1] = p2 + 2;

                                if (p1Tloc[p1] > 12) p1Tloc[p1] -= 12;

                                break;
                            }
                        } else  // comparison of 12-0 deg
                        {
                            if ((this.chartData.longitude1 < 360.00) && (Math.abs(this.chartData.longitude5) > efeature[p2]) ||
                                    (Math.abs(this.chartData.longitude5) <= efeature[p2 + 1])) {
                                p1Tloc[p1] = p2 + 2;

                                if (p1Tloc[p1] > 12) p1Tloc[p1] -= 12;

                                break;
                            }
                        }
                    }

                    if (p1Floc[p1] != p1Tloc[p1]) {
                        bhavaChanges += " " + getPlanetShortName(p1) + "-" + p1Tloc[p1];
                    }

                    break;

                // Venus repeats the same steps on longitude6.
                case 6:  // Venus
                    lindex = ZodiacMath.getSignIndex(this.chartData.longitude6) - lagnamoff + 1;

                    if (lindex <= 0) lindex += 12;
                    p1Floc[p1] = lindex;

                    for (int p2 = 0; p2 < 12; p2++) {
                        if (efeature[p2] < efeature[p2 + 1]) // if both are in between the cusp
                        {
                            if ((efeature[p2] < Math.abs(this.chartData.longitude6)) && (Math.abs(this.chartData.longitude6) <= efeature[p2 + 1])) {
                                p1Tloc[p1] = p2 + 2;

                                if (p1Tloc[p1] > 12) p1Tloc[p1] -= 12;

                                break;
                            }
                        } else  // comparison of 12-0 deg
                        {
                            if ((this.chartData.longitude1 < 360.00) && (Math.abs(this.chartData.longitude6) > efeature[p2]) ||
                                    (Math.abs(this.chartData.longitude6) <= efeature[p2 + 1])) {
                                p1Tloc[p1] = p2 + 2;

                                if (p1Tloc[p1] > 12) p1Tloc[p1] -= 12;

                                break;
                            }
                        }
                    }

                    if (p1Floc[p1] != p1Tloc[p1]) {
                        bhavaChanges += " " + getPlanetShortName(p1) + "-" + p1Tloc[p1];
                    }

                    break;

                // Saturn repeats the same steps on longitude7.
                case 7:  // Saturn
                    lindex = ZodiacMath.getSignIndex(this.chartData.longitude7) - lagnamoff + 1;

                    if (lindex <= 0) lindex += 12;
                    p1Floc[p1] = lindex;

                    for (int p2 = 0; p2 < 12; p2++) {
                        if (efeature[p2] < efeature[p2 + 1]) // if both are in between the cusp
                        {
                            if ((efeature[p2] < Math.abs(this.chartData.longitude7)) && (Math.abs(this.chartData.longitude7) <= efeature[p2 + 1])) {
                                p1Tloc[p1] = p2 + 2;

                                if (p1Tloc[p1] > 12) p1Tloc[p1] -= 12;

                                break;
                            }
                        } else  // comparison of 12-0 deg
                        {
                            if ((this.chartData.longitude1 < 360.00) && (Math.abs(this.chartData.longitude7) > efeature[p2]) ||
                                    (Math.abs(this.chartData.longitude7) <= efeature[p2 + 1])) {
                                p1Tloc[p1] = p2 + 2;

                                if (p1Tloc[p1] > 12) p1Tloc[p1] -= 12;

                                break;
                            }
                        }
                    }

                    if (p1Floc[p1] != p1Tloc[p1]) {
                        bhavaChanges += " " + getPlanetShortName(p1) + "-" + p1Tloc[p1];
                    }

                    break;
                // Rahu compares the raw longitude8, as the sun and moon cases do, and appends when
                // its houses differ.
                case 8:  // Rahu
                    lindex = ZodiacMath.getSignIndex(this.chartData.longitude8) - lagnamoff + 1;

                    if (lindex <= 0) lindex += 12;
                    p1Floc[p1] = lindex;

                    for (int p2 = 0; p2 < 12; p2++) {
                        if (efeature[p2] < efeature[p2 + 1]) // if both are in between the cusp
                        {
                            if ((efeature[p2] < this.chartData.longitude8) && (this.chartData.longitude8 <= efeature[p2 + 1])) {
                                p1Tloc[p1] = p2 + 2;

                                if (p1Tloc[p1] > 12) p1Tloc[p1] -= 12;

                                break;
                            }
                        } else  // comparison of 12-0 deg
                        {
                            if ((this.chartData.longitude1 < 360.00) && (this.chartData.longitude8 > efeature[p2]) ||
                                    (this.chartData.longitude8 <= efeature[p2 + 1])) {
                                p1Tloc[p1] = p2 + 2;

                                if (p1Tloc[p1] > 12) p1Tloc[p1] -= 12;

                                break;
                            }
                        }
                    }

                    if (p1Floc[p1] != p1Tloc[p1]) {
                        bhavaChanges += " " + getPlanetShortName(p1) + "-" + p1Tloc[p1];
                    }

                    break;

                // Kethu repeats the Rahu steps on longitude9 and is the last planet checked.
                case 9:  // Kethu
                    lindex = ZodiacMath.getSignIndex(this.chartData.longitude9) - lagnamoff + 1;

                    if (lindex <= 0) lindex += 12;
                    p1Floc[p1] = lindex;

                    for (int p2 = 0; p2 < 12; p2++) {
                        if (efeature[p2] < efeature[p2 + 1]) // if both are in between the cusp
                        {
                            if ((efeature[p2] < this.chartData.longitude9) && (this.chartData.longitude9 <= efeature[p2 + 1])) {
                                p1Tloc[p1] = p2 + 2;

                                if (p1Tloc[p1] > 12) p1Tloc[p1] -= 12;

                                break;
                            }
                        } else  // comparison of 12-0 deg
                        {
                            if ((this.chartData.longitude1 < 360.00) && (this.chartData.longitude9 > efeature[p2]) ||
                                    (this.chartData.longitude9 <= efeature[p2 + 1])) {
                                p1Tloc[p1] = p2 + 2;

                                if (p1Tloc[p1] > 12) p1Tloc[p1] -= 12;

                                break;
                            }
                        }
                    }

                    if (p1Floc[p1] != p1Tloc[p1]) {
                        bhavaChanges += " " + getPlanetShortName(p1) + "-" + p1Tloc[p1];
                    }

                    break;
            }
        }
        // The trimmed list is stored with each inner space turned into a comma and a space, so "
        // Su-3 Mo-5" becomes "Su-3, Mo-5". When no planet changed house, the stored value is
        // empty.
        this.chartData.bhavaChanges = bhavaChanges.trim().replace(" ", ", ");
    } // end on create
} //end app class

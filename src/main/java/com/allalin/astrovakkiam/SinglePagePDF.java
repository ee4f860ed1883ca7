/*
 * Builds a one-page A4 PDF of a birth chart from the data held by ChartHolder and saves it in a
 * folder on external storage. onCreate fills the file-name field and wires the button to an
 * AsyncTask, which shows a progress dialog, runs generatePdf in the background, then dismisses the
 * dialog and reports the saved path in an alert that closes the activity. generatePdf derives
 * period, house-shift and almanac values and writes several of them back into the shared
 * ChartData. It draws two square charts onto bitmaps through instance arrays shared by the
 * grouping, position and drawing methods, embeds the bitmaps as JPEG images, and places a planet
 * table and two detail columns at fixed page coordinates. A grouping method must run before each
 * drawChartFrame call, because drawing reads only what the last grouping left in those arrays.
 */
package com.allalin.astrovakkiam;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.ColumnText;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

public class SinglePagePDF extends Activity
{
	 /**
	  * Created in onPreExecute and dismissed in onPostExecute, so it is only non-null once a task
	  * has started.
	  */
	 ProgressDialog progressDialog;
	 /**
	  * Chart input read throughout generatePdf. The same object also receives dasaBalance,
	  * dasaOrder, dasaStart and bhavaChanges as they are computed.
	  */
	 ChartData settings;
	 EditText fileNameField;
	 Button generateButton;
	 /**
	  * Written by doInBackground and read by onPostExecute. It is null when generatePdf could not
	  * write the file.
	  */
	 String savedFilePath;
	 
	 /**
	  * Text anchor of each of the 12 outer cells in bitmap pixels, indexed by sign number.
	  * computeHousePositions fills these from houseWidth and houseHeight.
	  */
	 int[] housePosX = new int[12];
	 int[] housePosY = new int[12];
	 /**
	  * Number of names packed into the matching housePlanetNames entry. drawHouseText reads
	  * exactly this many tokens, so the two arrays must be filled together.
	  */
	 int[] planetCountByHouse = new int[12];
	 /**
	  * A quarter of the canvas width and height, set at the start of drawChartFrame.
	  * computeHousePositions and drawHouseText both read them afterwards.
	  */
	 int houseHeight, houseWidth, chartIndex;
	/**
	 * Short body names loaded from resources just before the first grouping. Entry j labels
	 * planetLongitudes[j], and only entries 0–10 are read.
	 */
	String[] planetShortNames;
	/**
	 * Only entries 0–11 are used, one per sign, each holding the short names joined by single
	 * spaces.
	 */
	String[] housePlanetNames = new String[25];
	/**
	 * Set by whichever grouping method ran last, from planetLongitudes[0].
	 */
	int ascendantSign = 0;
	int[] planetIndexes = new int[25];
	/**
	 * Entries 0–10 are copied from settings by loadPlanetLongitudes, and both grouping methods
	 * read them.
	 */
	double[] planetLongitudes = new double[25];
	/**
	 * Indexed by drawChartFrame's nIndex: entry 0 titles the sign chart and entry 1 the divisional
	 * chart.
	 */
	String[] chartNames;
	
	/**
	 * Runs generatePdf off the UI thread. onPreExecute and onPostExecute run on the UI thread
	 * around it, so the dialogs are handled there.
	 */
	private class GeneratePdfTask extends AsyncTask<String, Void, String>
	{

		@Override
		protected void onPreExecute() {
			 // The dialog cannot be cancelled, so the user stays on this screen until the file is
			 // finished or has failed.
			 progressDialog = new ProgressDialog(SinglePagePDF.this);
			 progressDialog.setIndeterminate(true);
		     progressDialog.setCancelable(false);
		     progressDialog.setMessage("Generating PDF..\nPlease wait!...");
		     progressDialog.show();
		}

		@Override
		protected String doInBackground(String... params) 
		{
			   // The path goes into the field rather than the task result. The returned constant
			   // is never null, so onPostExecute always dismisses the dialog.
			   savedFilePath = generatePdf();
				return "Done!";
		}

		@Override
		protected void onPostExecute(String result) 
		{
			super.onPostExecute(result);
			Log.i("result", "" + result);
			if(result!=null){           
				progressDialog.dismiss();	
			}
			
			// A null path selects the "not saved" message in showSavedDialog.
			showSavedDialog(savedFilePath);
		}	
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pdfoutput);
		// The name field defaults to the chart's own name. Whatever the user types there becomes
		// the PDF file name after sanitizeFileName.
		settings = ChartHolder.getChart();	
		fileNameField = (EditText) findViewById(R.id.txtFileName);
	    generateButton = (Button) findViewById(R.id.btn_PDF);
	   
        fileNameField.setText(settings.name);
        
		generateButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				// Disabling the button stops a second tap from starting another task that writes
				// the same file. It is not re-enabled, because the alert's OK button finishes the
				// activity.
				generateButton.setEnabled(false);
				new GeneratePdfTask().execute();
			}
		});
	}
	 /**
	  * Paints a square chart as a 4×4 grid: a 2×2 centre block surrounded by twelve outer cells,
	  * with the chart title in the centre and the body names from housePlanetNames in the cells.
	  * nIndex only chooses the title. The cell contents come from whichever grouping method ran
	  * last.
	  */
	 private void drawChartFrame(Canvas canvas, int nIndex) {
	        Rect chartRect = new Rect();
	        Paint chartStrokePaint = new Paint();
	        Paint chartFillPaint = new Paint();

	        int chartWidth = canvas.getWidth();
	        int chartHeight = canvas.getHeight();
	        // Integer division: the 252-pixel bitmaps used by generatePdf give 63 for both sizes.
	        houseHeight = chartHeight / 4;
	        houseWidth = chartWidth / 4;

	        //Compute the text positions of the houses
	        computeHousePositions();

	        //Define the colors and style for stroke and fill parts
	        chartFillPaint.setStyle(Paint.Style.FILL);
	        chartStrokePaint.setColor(Color.rgb(77, 171, 68));
	        chartFillPaint.setColor(Color.WHITE);
	        chartStrokePaint.setStrokeWidth(2.0f);
	        chartStrokePaint.setStyle(Paint.Style.STROKE);

	        //Fill Chart Background
	        chartRect.set(0, 0, chartWidth, chartHeight);
	        // The fill is painted before the border so that the white background does not cover
	        // the outline.
	        canvas.drawRect(chartRect, chartFillPaint);
	        canvas.drawRect(chartRect, chartStrokePaint);

	        //Draw the center box and the middle cells of each side
	        chartRect.set(houseWidth, houseHeight, houseWidth * 3, houseHeight * 3);
	        // With a size of 63 this centre block runs from (63,63) to (189,189), covering the
	        // middle two rows and columns.
	        canvas.drawRect(chartRect, chartStrokePaint);

	        // Each of these four rectangles covers the two middle cells of one side. Together with
	        // the outer border, they mark off the corner cells.
	        chartRect.set(houseWidth, 0, houseWidth * 3, houseHeight);
	        canvas.drawRect(chartRect, chartStrokePaint);

	        chartRect.set(houseWidth, houseHeight * 3, houseWidth * 3, chartHeight);
	        canvas.drawRect(chartRect, chartStrokePaint);

	        chartRect.set(0, houseHeight, houseWidth, houseHeight * 3);
	        canvas.drawRect(chartRect, chartStrokePaint);

	        chartRect.set(houseWidth * 3, houseHeight, chartWidth, houseHeight * 3);
	        canvas.drawRect(chartRect, chartStrokePaint);

	        //Draw the dividing lines of the middle cells
	        chartRect.set(houseWidth * 2, 0, houseWidth * 2, houseHeight);
	        // A rectangle with zero width draws a single vertical line, splitting the top pair of
	        // middle cells. The next three calls split the other pairs the same way.
	        canvas.drawRect(chartRect, chartStrokePaint);

	        chartRect.set(houseWidth * 2, houseHeight * 3, houseWidth * 2, chartHeight);
	        canvas.drawRect(chartRect, chartStrokePaint);

	        chartRect.set(0, houseHeight * 2, houseWidth, houseHeight * 2);
	        canvas.drawRect(chartRect, chartStrokePaint);

	        chartRect.set(houseWidth * 3, houseHeight * 2, chartWidth, houseHeight * 2);
	        canvas.drawRect(chartRect, chartStrokePaint);
	        // The typeface is set on the stroke paint because the same paint draws all the text
	        // below. It is loaded from the assets on every call.
	        chartStrokePaint.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/DAWN-110.TTF"));
	        // Width 0 gives hairline strokes for the text glyphs.
	        chartStrokePaint.setStrokeWidth(0.0f);
	        //Draw Chart sub name at center

	        chartStrokePaint.setColor(Color.MAGENTA);
	        float density = getResources().getDisplayMetrics().density;
	        System.out.println("DensityMultiplier=" + density);
	        // A non-positive density is replaced so that the title size below never drops to 0 or
	        // below.
	        if (density <= 0.0f) density = 1.001f;
	        // For example, density 2 gives 20-unit text for the title.
	        chartStrokePaint.setTextSize(density * 10.0f);
	        // On the 252-pixel bitmap, the title starts at (84,126), inside the centre block.
	        canvas.drawText(chartNames[nIndex], chartWidth / 3, chartHeight / 2, chartStrokePaint);

	        //Draw the planets details on it.
	        chartStrokePaint.setTextSize(12);
	        // Cells without bodies are skipped, so an empty name string is never split.
	        for (int i = 0; i < 12; i++) {
	            if (planetCountByHouse[i] > 0) {
	                drawHouseText(canvas, chartStrokePaint, housePosX[i], housePosY[i],
	                        houseHeight, houseWidth, planetCountByHouse[i], housePlanetNames[i]);
	            }
	        }
	    }
	 /**
	  * Lays out a cell's names two per row. An even index is followed by a step right of half a
	  * cell width. An odd index is followed by a return to the start x and a step down of 23% of
	  * the field houseHeight; the yInc argument is not used for this. With a size of 63 and a
	  * start x of 68, the names land at x 68 and 99, then back at 68 one row (14 pixels) lower.
	  */
	 private void drawHouseText(Canvas canvas, Paint HCPaint, int housePosX, int housePosY, float yInc,
             float xInc, int planetCount, String planetNames) {
		 int nPackX = housePosX, nPackY = housePosY;
		 // Tokens line up with planetCount as long as no short name itself contains a space,
		 // because the grouping methods join with single spaces and trim.
		 String[] szPlanetDetails = planetNames.split(" ");
		 for (int j = 0; j < planetCount; j++) {
			 // A token whose first character is "X" is painted red and any other is painted blue.
			 // The paint colour is set anew for every token.
			 if (szPlanetDetails[j].indexOf("X") == 0) {
				 HCPaint.setColor(Color.RED);
			 } else {
				 HCPaint.setColor(Color.BLUE);
			 }
			 canvas.drawText(szPlanetDetails[j], nPackX, nPackY, HCPaint);
			 if (j % 2 == 0) {
				 // The half-width step is truncated back to int, so 68 + 31.5 gives 99.
				 nPackX = (int) (nPackX + xInc / 2.0f);
			 } else {
				 nPackX = housePosX;
				 nPackY += (23 * houseHeight) / 100;
			 }
		 }
	 }
	 /**
	  * Numbers the outer cells clockwise: 0–2 are the top row from the second column to the right
	  * corner, 3–5 run down the right side, 6–8 run back along the bottom to the left corner, and
	  * 9–11 run up the left side, so 11 is the top-left corner. Each anchor is offset into its
	  * cell by 8% of the width and 23% of the height. With a size of 63 that gives offsets of 5
	  * and 14, so cell 0 is at (68,14).
	  */
	 private void computeHousePositions() {

	        int xPad = (houseWidth * 8) / 100;
	        int yPad = (houseHeight * 23) / 100;
	        housePosX[0] = houseWidth + xPad;
	        housePosY[0] = yPad;
	        housePosX[1] = houseWidth * 2 + xPad;
	        housePosY[1] = yPad;
	        housePosX[2] = houseWidth * 3 + xPad;
	        housePosY[2] = yPad;
	        housePosX[3] = houseWidth * 3 + xPad;
	        housePosY[3] = houseHeight + yPad;
	        housePosX[4] = houseWidth * 3 + xPad;
	        housePosY[4] = houseHeight * 2 + yPad;
	        housePosX[5] = houseWidth * 3 + xPad;
	        housePosY[5] = houseHeight * 3 + yPad;
	        housePosX[6] = houseWidth * 2 + xPad;
	        housePosY[6] = houseHeight * 3 + yPad;
	        housePosX[7] = houseWidth + xPad;
	        housePosY[7] = houseHeight * 3 + yPad;
	        housePosX[8] = xPad;
	        housePosY[8] = houseHeight * 3 + yPad;
	        housePosX[9] = xPad;
	        housePosY[9] = houseHeight * 2 + yPad;
	        housePosX[10] = xPad;
	        housePosY[10] = houseHeight + yPad;
	        housePosX[11] = xPad;
	        housePosY[11] = yPad;
	    }
	 /**
	  * Copies the eleven body longitudes from settings into the arrays the grouping methods read.
	  * Calling it again before the second grouping reloads the same values.
	  */
	 private void loadPlanetLongitudes() {
	        planetIndexes[0] = 0;
	        planetIndexes[1] = 1;
	        planetIndexes[2] = 2;
	        planetIndexes[3] = 3;
	        planetIndexes[4] = 4;
	        planetIndexes[5] = 5;
	        planetIndexes[6] = 6;
	        planetIndexes[7] = 7;
	        planetIndexes[8] = 8;
	        planetIndexes[9] = 9;
	        planetIndexes[10] = 10;

	        planetLongitudes[0] = settings.longitude0;
	        planetLongitudes[1] = settings.longitude1;
	        planetLongitudes[2] = settings.longitude2;
	        planetLongitudes[3] = settings.longitude3;
	        planetLongitudes[4] = settings.longitude4;
	        planetLongitudes[5] = settings.longitude5;
	        planetLongitudes[6] = settings.longitude6;
	        planetLongitudes[7] = settings.longitude7;
	        planetLongitudes[8] = settings.longitude8;
	        planetLongitudes[9] = settings.longitude9;
	        planetLongitudes[10] = settings.longitude10;
	    }
	 /**
	  * For each sign 0–11, scans bodies 0–10 and collects those whose getSignIndex equals that
	  * sign. A body whose index falls outside 0–11 appears in no cell. If bodies 1 and 4 share
	  * sign 3, entry 3 becomes planetShortNames[1] + " " + planetShortNames[4] and its count
	  * becomes 2.
	  */
	 private void groupPlanetsBySign() {
	        String szPlanetNames;
	        int i, j, nPlanets;

	        ascendantSign = ZodiacMath.getSignIndex(planetLongitudes[0]);
	        for (i = 0; i <= 11; i++) {
	            szPlanetNames = "";
	            for (j = 0, nPlanets = 0; j < 11; j++) {
	                if (i == ZodiacMath.getSignIndex(planetLongitudes[j])) {
	                    // Every name is prefixed with a space, and the trim below removes the
	                    // leading one. This leaves single spaces between names, which
	                    // drawHouseText splits on.
	                    szPlanetNames += (" " + planetShortNames[j]);
	                    nPlanets++;
	                }
	            }
	            szPlanetNames = szPlanetNames.trim();
	            housePlanetNames[i] = szPlanetNames;
	            planetCountByHouse[i] = nPlanets;
	        }
	    }
	 /**
	  * This is the same grouping, keyed by signForChartK. Only results from 0 to 11 land in a
	  * cell.
	  */
	 private void groupPlanetsByNavamsa() {
	        String szPlanetNames;
	        int i, j, nPlanets;

	        ascendantSign = SignCalculator.signForChartK(planetLongitudes[0]);
	        for (i = 0; i <= 11; i++) {
	            szPlanetNames = "";
	            for (j = 0, nPlanets = 0; j < 11; j++) {
	                if (i == SignCalculator.signForChartK(planetLongitudes[j])) {
	                    szPlanetNames += (" " + planetShortNames[j]);
	                    nPlanets++;
	                }
	            }
	            szPlanetNames = szPlanetNames.trim();
	            housePlanetNames[i] = szPlanetNames;
	            planetCountByHouse[i] = nPlanets;
	        }
	    }
	  /**
	   * Builds the whole page in one pass and returns the target path, or null when it could not
	   * be written. It is called from doInBackground.
	   */
	  public String generatePdf()
	 {
		    int i;
			// The output folder sits directly under the external storage root.
			String folderPath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/Acme";
			File folder = new File(folderPath);
			// The result is not acted on. If the folder is missing, the FileOutputStream below
			// throws FileNotFoundException, an IOException, which is handled by the catch at the
			// end.
			if(!folder.mkdirs()){
				// mkdirs() also returns false when the folder already exists
			}
		
			// A4 with margins of 0 except 6 at the top. Everything below is placed at absolute
			// coordinates, whose origin is the lower-left corner and whose y grows upward.
			Document document = new Document(PageSize.A4, 0, 0, 6, 0);
             			
			document.addCreationDate();			
			 
			String str = fileNameField.getText().toString();
			// Spaces and dots become underscores, so "my chart.v2" becomes "my_chart_v2" and the
			// only dot left in the name is the one added before "pdf".
			str = sanitizeFileName(str);
						
			java.util.Calendar cal = java.util.Calendar.getInstance(); 
			
			// A blank name falls back to day_month_year_hour_minute with no zero padding.
			// Calendar.MONTH counts from 0, so day 5 of the third month at 14:07 gives
			// "5_2_YYYY_14_7".
			String fileStr = (str.trim().length() > 0)?str:cal.get(Calendar.DAY_OF_MONTH)+"_"+
			cal.get(Calendar.MONTH)+"_"+cal.get(Calendar.YEAR)+"_"+
			cal.get(Calendar.HOUR_OF_DAY)+"_"+cal.get(Calendar.MINUTE);

			// The child's leading slash is joined onto the folder path, so the file still lands
			// inside the folder.
			File pdfFile = new File(folder,"/"+fileStr+".pdf");
			
			try
			{							
				// Opening the stream creates the file, and any existing file with the same name is
				// truncated and overwritten.
				PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(pdfFile));
				
				document.open();
				DateHelper cal1 = new DateHelper();
				cal1.setTimeInMillis(settings.birthTime);

				// getMonth is shifted by one for display, so it counts from 0.
				int month = cal1.getMonth() + 1;
				String date = cal1.getDayOfMonth()+"/"+month+"/"+cal1.getYear()+" "+getWeekdayName(cal1.getDayOfWeek());
				String time = cal1.formatTime(false);
				String detail1 = settings.detail1;
				String detail2 = settings.detail2;
				String detail3 = settings.detail3;
				String detail4 = settings.detail4;
				String detail5 = settings.detail5;
				// The star index of the body at index 2 drives the rest of this block: its lord
				// picks the period order, and its longitude gives the balance, the star-and-padham
				// text and moonSign.
				int index = ZodiacMath.starIndex(settings.longitude2);
				int lordIndex = ZodiacMath.getDasaLord(index);
				String starPadham = getStarName(index)+" "+Integer.toString(ZodiacMath.padham(settings.longitude2));
				String moonSign = getSignName(ZodiacMath.getSignIndex(settings.longitude2));
				String starlord = getPlanetName(lordIndex);
				// The balance string is both shown in balanceText and split into years, months and
				// days to move the birth time forward.
				String balance = ZodiacMath.formatBalance(ZodiacMath.getDasaBalance(settings.longitude2));
				// balance must hold at least three integers separated by "/", read below as years,
				// months and days. A shorter or non-numeric string throws an exception that the
				// catch blocks of this method do not handle.
				String[] balanceParts = balance.split("/");
				String balanceText =balanceParts[0].toString()+ " Y\u00da`m,"+balanceParts[1].toString()+" U\u00f4Rm,"+balanceParts[2].toString()+" S\u00f4s";
				
				DateHelper firstDasaStart = new DateHelper();
				firstDasaStart.setTimeInMillis(settings.birthTime);
				// Days, then months, then years are added to the birth time, giving the end of the
				// first period.
				firstDasaStart.addDays(Integer.valueOf(balanceParts[2].toString().trim()).intValue());
				firstDasaStart.addMonths(Integer.valueOf(balanceParts[1].toString().trim()).intValue());
				firstDasaStart.addYears(Integer.valueOf(balanceParts[0].toString().trim()).intValue());
				// Generating the PDF writes dasaBalance, dasaOrder and dasaStart back into
				// settings, and later bhavaChanges as well. dasaOrder is read back below.
				settings.dasaBalance = balance;
				// dasaOrder is a "/"-separated list of lord numbers. The search below reads nine
				// entries from it.
				settings.dasaOrder = ZodiacMath.subPeriodOrder(lordIndex);
				// Base time plus the remaining balance, minus the full length of the starting
				// lord's period, gives the start of that period. That start can fall before
				// birthTime: with a balance of 5 years and a length of 7, it lies 2 years
				// earlier.
				firstDasaStart.addYears(ZodiacMath.getDasaYears(lordIndex)*(-1));
				// The stored start lets other code walk the same period sequence without repeating
				// this calculation.
				settings.dasaStart = firstDasaStart.getTimeMillis();
				String dasuSequence = settings.dasaOrder;
				long position = settings.dasaStart;
				DateHelper dasaStartDate = new DateHelper();
				DateHelper dasaEndDate = new DateHelper();
				// dasaStartDate is read here, right after construction, to serve as the current
				// time before the loop reuses it.
				long nowMillis = dasaStartDate.getTimeMillis();
				dasaEndDate.setTimeInMillis(position);
				String[] dasas = dasuSequence.split("/");
				boolean found = false;
				int dasaLord=0,bhukthiLord=0;
			    long dasaStartMillis,dasaDays;
			    // Find the running dasa and bhukthi for the current time
			    for (int m =0;m<9;m++)
			    {
			    	// The m-th lord in dasaOrder. dasaEndDate still holds the end of the previous
			    	// period, which becomes this period's start.
			    	dasaLord = Integer.valueOf(dasas[m].toString().trim());
			    	dasaStartMillis = dasaEndDate.getTimeMillis();
			    	// A whole period is added in years, using the full length from getDasaYears.
			    	dasaEndDate.addYears(ZodiacMath.getDasaYears(dasaLord));
			    	dasaStartDate.setTimeInMillis(dasaEndDate.getTimeMillis());
			    	dasaDays = ZodiacMath.getDasaDays(dasaLord);
		    		// dasaStartDate has just been set to this period's end, so once the loop
		    		// exits, dasaText shows the end of the running period. The sub-period search starts
		    		// again from dasaStartMillis, which is the start of the period.
		    		if( nowMillis < dasaEndDate.getTimeMillis())
		    		{
		    		//Antar dasa computing
		    			dasaEndDate.setTimeInMillis(dasaStartMillis);
		    			// The sub-period order of the running lord gives nine sub-lords, walked
		    			// from the period start.
		    			String[] bhukthis = ZodiacMath.subPeriodOrder(dasaLord).split("/");
		    			
		    			for (int j = 0; j < 9; j++)
		    			{
		    				int bhukthi = Integer.valueOf(bhukthis[j].toString().trim());
		    				// Each sub-period lasts getDasaYears(sub-lord) × getDasaDays(running
		    				// lord) / 120 days, computed in long arithmetic and truncated. For a
		    				// sub-lord value of 7 and a length of 2190, that is 15330 / 120 = 127
		    				// days. It is added below as 4 months and 7 days, because a month is
		    				// counted as 30 days here.
		    				long days = ZodiacMath.getDasaYears(bhukthi) * dasaDays / 120L;
		    				dasaEndDate.addMonths((int)(days / 30L));
		    				dasaEndDate.addDays((int)(days % 30L));
		    				if (nowMillis < dasaEndDate.getTimeMillis())
		    				{
		    					found = true;
		    					bhukthiLord = bhukthi;
		    					break;
		    				}
		    			}
		    		}
		    		// If no sub-period of the running period ends after now, the outer loop
		    		// continues from where the sub-period walk left dasaEndDate. If all nine
		    		// periods pass with no match, dasaLord holds the last lord read and
		    		// bhukthiLord stays 0.
		    		if (found) break;
			    }
				 
				String dasaText= getPlanetName(dasaLord)+" \u00a7\u00fbN "+dasaStartDate.formatDate()+" Y\u00fbW ";
				// dasaEndDate here holds the end of the matched sub-period, so this text pairs the
				// sub-lord's name with that end date.
				String bhukthiText = getPlanetName(bhukthiLord)+" \u00d7d\u00a7 "+dasaEndDate.formatDate()+" Y\u00fbW.";
				
				// Sixteen slots are allocated, but only 0–12 are used.
				double[] cusps ={0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
				double[] bhavas ={0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
				cusps[0] = settings.bhava1;
				cusps[1] = settings.bhava2;
				cusps[2] = settings.bhava3;
				cusps[3] = settings.bhava4;
				cusps[4] = settings.bhava5;
				cusps[5] = settings.bhava6;
				cusps[6] = settings.bhava7;
				cusps[7] = settings.bhava8;
				cusps[8] = settings.bhava9;
				cusps[9] = settings.bhava10;
				cusps[10] = settings.bhava11;
				cusps[11] = settings.bhava12;
				// Repeating the first cusp at index 12 gives the wrap-around span its end. The
				// house search below can then read bhavas[j+1] for j up to 11.
				cusps[12] = settings.bhava1;
				int next;
				// Bhava boundaries: each cusp shifted by half the span to the next cusp
				for (i=12;i>=0;i--)
				{
					// Index 11 pairs with cusp 0 and index 12 pairs with cusp 1. Each bhavas[i]
					// therefore lies midway between cusp i and the cusp after it.
					next = (i+1)%12;
					// With this cusp at 310 and the next at 340, the span is 30 and the result is
					// 325. Across zero, 350 followed by 20 also gives a span of 30 and a result of
					// 5. Equal cusps count as a full 360 span and shift by 180. Only values above
					// 360 are wrapped, so exactly 360.0 can remain.
					bhavas[i] = ((cusps[next]>cusps[i]) ? (cusps[next]-cusps[i]) : (360.0 + cusps[next]-cusps[i]))/2.0 + cusps[i];
					if(bhavas[i]>360.0) bhavas[i] -=360.0;
				}
				// This equals the value the loop already produced for index 12, because cusps[12]
				// equals cusps[0] and both use cusps[1] as their successor.
				bhavas[12] = bhavas[0];
				// Indexed by body number 1–9. Slot 0 is never written.
				int[] orgPlHouse = {0,0,0,0,0,0,0,0,0,0};
				int[] bhaPlHouse = {0,0,0,0,0,0,0,0,0,0};
				String changesList = " ";
				// Whole-sign houses below are counted from this sign, which is the one shown with
				// the last left-column label.
				int lagnaSign = ZodiacMath.getSignIndex(settings.longitude0);
				// For each of bodies 1–9, compares its whole-sign house with the house found from
				// the bhava boundaries. When they differ, the body name and the bhava house number
				// are added to changesList.
				for (i = 1; i < 10; i++)
				{
					switch (i)
					{
					case 1:
						// Counting from the lagna sign as house 1: with a lagna sign of 10 and a
						// body in sign 2, 2 − 10 + 1 = −7, and adding 12 gives house 5.
						orgPlHouse[1] = ZodiacMath.getSignIndex(settings.longitude1) - lagnaSign + 1;
		                if (orgPlHouse[1] <= 0) orgPlHouse[1] = orgPlHouse[1] + 12;
		                // An ordinary span matches a longitude above bhavas[j] and up to
		                // bhavas[j+1]. The span that crosses 0 matches above its start or at or
		                // below its end. Span j surrounds cusp j+1, which is house j+2. With
		                // bhavas[3] = 80 and bhavas[4] = 110, a longitude of 95 stops at j = 3 and
		                // gives house 5. If no span matches, the result stays 0.
		                for(int j=0;j<12;j++){
		                	if(bhavas[j]<bhavas[j+1]){
		                		if(bhavas[j]<settings.longitude1 && bhavas[j+1] >= settings.longitude1){
		                			bhaPlHouse[1] = j+2;break;
		                		}
		                	}
		                	else{
		                		if((settings.longitude1 < 360 && settings.longitude1 > bhavas[j])|| 
		                				settings.longitude1 <= bhavas[j+1]){
		                			bhaPlHouse[1] = j+2;break;
		                		}
		                	}
		                }
		                // The last span, j = 11, yields 13, which becomes house 1.
		                if(bhaPlHouse[1]>12) bhaPlHouse[1] = bhaPlHouse[1] - 12;
		                // The first entry is assigned without a separator. Later bodies are
		                // appended after a space, and those spaces become ", " when the list is
		                // stored.
		                if(orgPlHouse[1] != bhaPlHouse[1]) changesList = getPlanetName(1)+ "-" + bhaPlHouse[1];
						break;
					case 2:
						orgPlHouse[2] = ZodiacMath.getSignIndex(settings.longitude2) - lagnaSign + 1;
		                if (orgPlHouse[2] <= 0) orgPlHouse[2] = orgPlHouse[2] + 12;
		                for(int j=0;j<12;j++){
		                	if(bhavas[j]<bhavas[j+1]){
		                		if(bhavas[j]<settings.longitude2 && bhavas[j+1] >= settings.longitude2){
		                			bhaPlHouse[2] = j+2;break;
		                		}
		                	}
		                	else{
		                		if((settings.longitude1 < 360 && settings.longitude2 > bhavas[j])|| 
		                				settings.longitude2 <= bhavas[j+1]){
		                			bhaPlHouse[2] = j+2;break;
		                		}
		                	}
		                }
		                if(bhaPlHouse[2]>12) bhaPlHouse[2] = bhaPlHouse[2] - 12;
		                if(orgPlHouse[2] != bhaPlHouse[2]) changesList = changesList+" "+getPlanetName(2)+ "-" + bhaPlHouse[2];
						break;
					case 3:
						orgPlHouse[3] = ZodiacMath.getSignIndex(settings.longitude3) - lagnaSign + 1;
		                if (orgPlHouse[3] <= 0) orgPlHouse[3] = orgPlHouse[3] + 12;
		                for(int j=0;j<12;j++){
		                	if(bhavas[j]<bhavas[j+1]){
		                		// Bodies 3–7 can carry a negative longitude, which the table below
		                		// marks with a suffix. Their magnitude is therefore compared
		                		// against the boundaries.
		                		if(bhavas[j]<Math.abs(settings.longitude3) && bhavas[j+1] >= Math.abs(settings.longitude3)){
		                			bhaPlHouse[3] = j+2;break;
		                		}
		                	}
		                	else{
		                		if((settings.longitude1 < 360 && Math.abs(settings.longitude3) > bhavas[j])|| 
		                				Math.abs(settings.longitude3) <= bhavas[j+1]){
		                			bhaPlHouse[3] = j+2;break;
		                		}
		                	}
		                }
		                if(bhaPlHouse[3]>12) bhaPlHouse[3] = bhaPlHouse[3] - 12;
		                if(orgPlHouse[3] != bhaPlHouse[3]) changesList = changesList+" "+getPlanetName(3)+ "-" + bhaPlHouse[3];
						break;
					case 4:
						orgPlHouse[4] = ZodiacMath.getSignIndex(settings.longitude4) - lagnaSign + 1;
		                if (orgPlHouse[4] <= 0) orgPlHouse[4] = orgPlHouse[4] + 12;
		                for(int j=0;j<12;j++){
		                	if(bhavas[j]<bhavas[j+1]){
		                		if(bhavas[j]<Math.abs(settings.longitude4) && bhavas[j+1] >= Math.abs(settings.longitude4)){
		                			bhaPlHouse[4] = j+2;break;
		                		}
		                	}
		                	else{
		                		if((settings.longitude1 < 360 && Math.abs(settings.longitude4) > bhavas[j])|| 
		                				Math.abs(settings.longitude4) <= bhavas[j+1]){
		                			bhaPlHouse[4] = j+2;break;
		                		}
		                	}
		                }
		                if(bhaPlHouse[4]>12) bhaPlHouse[4] = bhaPlHouse[4] - 12;
		                if(orgPlHouse[4] != bhaPlHouse[4]) changesList = changesList+" "+getPlanetName(4)+ "-" + bhaPlHouse[4];
						break;
					case 5:
						orgPlHouse[5] = ZodiacMath.getSignIndex(settings.longitude5) - lagnaSign + 1;
		                if (orgPlHouse[5] <= 0) orgPlHouse[5] = orgPlHouse[5] + 12;
		                for(int j=0;j<12;j++){
		                	if(bhavas[j]<bhavas[j+1]){
		                		if(bhavas[j]<Math.abs(settings.longitude5) && bhavas[j+1] >= Math.abs(settings.longitude5)){
		                			bhaPlHouse[5] = j+2;break;
		                		}
		                	}
		                	else{
		                		if((settings.longitude1 < 360 && Math.abs(settings.longitude5) > bhavas[j])|| 
		                				Math.abs(settings.longitude5) <= bhavas[j+1]){
		                			bhaPlHouse[5] = j+2;break;
		                		}
		                	}
		                }
		                if(bhaPlHouse[5]>12) bhaPlHouse[5] = bhaPlHouse[5] - 12;
		                if(orgPlHouse[5] != bhaPlHouse[5]) changesList = changesList+" "+getPlanetName(5)+ "-" + bhaPlHouse[5];
						break;
					case 6:
						orgPlHouse[6] = ZodiacMath.getSignIndex(settings.longitude6) - lagnaSign + 1;
		                if (orgPlHouse[6] <= 0) orgPlHouse[6] = orgPlHouse[6] + 12;
		                for(int j=0;j<12;j++){
		                	if(bhavas[j]<bhavas[j+1]){
		                		if(bhavas[j]<Math.abs(settings.longitude6) && bhavas[j+1] >= Math.abs(settings.longitude6)){
		                			bhaPlHouse[6] = j+2;break;
		                		}
		                	}
		                	else{
		                		if((settings.longitude1 < 360 && Math.abs(settings.longitude6) > bhavas[j])|| 
		                				Math.abs(settings.longitude6) <= bhavas[j+1]){
		                			bhaPlHouse[6] = j+2;break;
		                		}
		                	}
		                }
		                if(bhaPlHouse[6]>12) bhaPlHouse[6] = bhaPlHouse[6] - 12;
		                if(orgPlHouse[6] != bhaPlHouse[6]) changesList = changesList+" "+getPlanetName(6)+ "-" + bhaPlHouse[6];
						break;
					case 7:
						orgPlHouse[7] = ZodiacMath.getSignIndex(settings.longitude7) - lagnaSign + 1;
		                if (orgPlHouse[7] <= 0) orgPlHouse[7] = orgPlHouse[7] + 12;
		                for(int j=0;j<12;j++){
		                	if(bhavas[j]<bhavas[j+1]){
		                		if(bhavas[j]<Math.abs(settings.longitude7) && bhavas[j+1] >= Math.abs(settings.longitude7)){
		                			bhaPlHouse[7] = j+2;break;
		                		}
		                	}
		                	else{
		                		if((settings.longitude1 < 360 && Math.abs(settings.longitude7) > bhavas[j])|| 
		                				Math.abs(settings.longitude7) <= bhavas[j+1]){
		                			bhaPlHouse[7] = j+2;break;
		                		}
		                	}
		                }
		                if(bhaPlHouse[7]>12) bhaPlHouse[7] = bhaPlHouse[7] - 12;
		                if(orgPlHouse[7] != bhaPlHouse[7]) changesList = changesList+" "+getPlanetName(7)+ "-" + bhaPlHouse[7];
						break;
					case 8:
						orgPlHouse[8] = ZodiacMath.getSignIndex(settings.longitude8) - lagnaSign + 1;
		                if (orgPlHouse[8] <= 0) orgPlHouse[8] = orgPlHouse[8] + 12;
		                for(int j=0;j<12;j++){
		                	if(bhavas[j]<bhavas[j+1]){
		                		if(bhavas[j]<settings.longitude8 && bhavas[j+1] >= settings.longitude8){
		                			bhaPlHouse[8] = j+2;break;
		                		}
		                	}
		                	else{
		                		if((settings.longitude1 < 360 && settings.longitude8 > bhavas[j])|| 
		                				settings.longitude8 <= bhavas[j+1]){
		                			bhaPlHouse[8] = j+2;break;
		                		}
		                	}
		                }
		                if(bhaPlHouse[8]>12) bhaPlHouse[8] = bhaPlHouse[8] - 12;
		                if(orgPlHouse[8] != bhaPlHouse[8]) changesList = changesList+" "+getPlanetName(8)+ "-" + bhaPlHouse[8];
						break;
					case 9:
						orgPlHouse[9] = ZodiacMath.getSignIndex(settings.longitude9) - lagnaSign + 1;
		                if (orgPlHouse[9] <= 0) orgPlHouse[9] = orgPlHouse[9] + 12;
		                for(int j=0;j<12;j++){
		                	if(bhavas[j]<bhavas[j+1]){
		                		if(bhavas[j]<settings.longitude9 && bhavas[j+1] >= settings.longitude9){
		                			bhaPlHouse[9] = j+2;break;
		                		}
		                	}
		                	else{
		                		if((settings.longitude1 < 360 && settings.longitude9 > bhavas[j])|| 
		                				settings.longitude9 <= bhavas[j+1]){
		                			bhaPlHouse[9] = j+2;break;
		                		}
		                	}
		                }
		                if(bhaPlHouse[9]>12) bhaPlHouse[9] = bhaPlHouse[9] - 12;
		                if(orgPlHouse[9] != bhaPlHouse[9]) changesList = changesList+" "+getPlanetName(9)+ "-" + bhaPlHouse[9];
						break;
					default:
						break;
					}
				}
				 // For example, " A-5 B-7" trims to "A-5 B-7" and is stored as "A-5, B-7". An
				 // untouched list trims to an empty string.
				 settings.bhavaChanges = changesList.trim().replace(" ", ", ");
				 String changes =  settings.bhavaChanges;
				 // The stored value stays empty, and only the printed text takes the nil string
				 // from resources.
				 if(changes.trim().length() ==0) changes = getResources().getString(R.string.ansi_nilvalue);
				
				DateHelper sri = new DateHelper();
				sri.setTimeInMillis(settings.sunrise);
				String sunrise = sri.formatTime(true);
				sri.setTimeInMillis(settings.sunset);
				String sunset =  sri.formatTime(true);
				String g;
				// Hours since sunrise are scaled by 2.5, so a full day maps to 60: a birth 3 hours
				// after sunrise gives 7.5. A birth before sunrise counts back from 60, so 2 hours
				// before gives 55.
				double g1 = ((settings.birthTime-settings.sunrise) / 3600000.0) *2.5;
				if(g1<0) g1 = 60 - (((settings.sunrise-settings.birthTime)/3600000.0)*2.5);
				g = ZodiacMath.degreeText(g1);

	 			
					// The difference of the longitudes at index 2 and index 1, brought into 0–360
					// by one addition: 10 − 350 = −340 becomes 20.
					double komniSun = settings.longitude2 - settings.longitude1;
					if(komniSun <0) komniSun = komniSun +360 ;	
						
					// The cast applies before the division, so 20 gives 20 / 12 + 1 = 2. The index
					// runs from 1 up to 30, and 30 is folded to 0, leaving 0–29 for the thithis
					// array.
					int thithiIndex = (int)komniSun / 12 + 1;
		            if (thithiIndex >= 30) thithiIndex = 0;
		           
		            String[] tamilMonths = getResources().getStringArray(R.array.ansi_Tamilmonth);
		            // tamilDate year and month and weekday are 1-based, so each is lowered
		            // by one to index its array.
		            String tamilDateText = getResources().getStringArray(R.array.ansi_TamilYear)[settings.tamilDate.year-1] + ", "
		            		+ tamilMonths[settings.tamilDate.month-1] + "-" + settings.tamilDate.day;
		            tamilDateText = tamilDateText + " " + new TamilDayNames(this).dayName(settings.weekday - 1);									
		            // ansi_thithis must hold 30 entries for the index range above.
		            String thithiName = getResources().getStringArray(R.array.ansi_thithis)[thithiIndex];
		            String[] patcham = getResources().getStringArray(R.array.ansi_Patcham);
		            // Indices 1–15 (up to the full moon) take the first entry and 16–29 the second.
		            // The wrapped 0 (the new moon) counts as the second.
		            String patchamName = (thithiIndex>=1 && thithiIndex<=15) ? patcham[0] : patcham[1];
		            
		            String[] karanam = getResources().getStringArray(R.array.ansi_Karanam);
					if(komniSun <0) komniSun = komniSun +360 ;						
					String karanamName;
					// Each 6-degree slot picks an entry of ansi_Karanam, which must hold 11
					// entries. Up to 6 picks entry 10. Entries 0–6 then repeat every 42 degrees
					// from 6 up to 342. The slots above 342 and 348 pick entries 7 and 8, and
					// anything above 354 picks entry 9. So 50, in (48,54], picks entry 0, and 100,
					// in (96,102], picks entry 1.
					if(komniSun<=6)
					{
						karanamName = karanam[10];
					}
					else if((komniSun>6 && komniSun<=12)||(komniSun>48 && komniSun <=54)||(komniSun>90 && komniSun <=96)||(komniSun>132 && komniSun <=138)||(komniSun>174 && komniSun <=180)||(komniSun>216 && komniSun <=222)||(komniSun>258 && komniSun <=264)|| (komniSun>300 && komniSun <=306) )
					{
						karanamName = karanam[0];
					}
					else if((komniSun>12 && komniSun<=18)||(komniSun>54 && komniSun <=60)||(komniSun>96 && komniSun <=102)||(komniSun>138 && komniSun <=144)||(komniSun>180 && komniSun <=186)||(komniSun>222 && komniSun <=228)||(komniSun>264 && komniSun <=270)|| (komniSun>306 && komniSun <=312) )
					{
						karanamName = karanam[1];
					}
					else if((komniSun>18 && komniSun<=24)||(komniSun>60 && komniSun <=66)||(komniSun>102 && komniSun <=108)||(komniSun>144 && komniSun <=150)||(komniSun>186 && komniSun <=192)||(komniSun>228 && komniSun <=234)||(komniSun>270 && komniSun <=276)|| (komniSun>312 && komniSun <=318) )
					{
						karanamName = karanam[2];
					}
					else if((komniSun>24 && komniSun<=30)||(komniSun>66 && komniSun <=72)||(komniSun>108 && komniSun <=114)||(komniSun>150 && komniSun <=156)||(komniSun>192 && komniSun <=198)||(komniSun>234 && komniSun <=240)||(komniSun>276 && komniSun <=282)|| (komniSun>318 && komniSun <=324) )
					{
						karanamName = karanam[3];
					}
					else if((komniSun>30 && komniSun<=36)||(komniSun>72 && komniSun <=78)||(komniSun>114 && komniSun <=120)||(komniSun>156 && komniSun <=162)||(komniSun>198 && komniSun <=204)||(komniSun>240 && komniSun <=246)||(komniSun>282 && komniSun <=288)|| (komniSun>324 && komniSun <=330) )
					{
						karanamName = karanam[4];
					}
					else if((komniSun>36 && komniSun<=42)||(komniSun>78 && komniSun <=84)||(komniSun>120 && komniSun <=126)||(komniSun>162 && komniSun <=168)||(komniSun>204 && komniSun <=210)||(komniSun>246 && komniSun <=252)||(komniSun>288 && komniSun <=294)|| (komniSun>330 && komniSun <=336) )
					{
						karanamName = karanam[5];
					}
					else if((komniSun>42 && komniSun<=48)||(komniSun>84 && komniSun <=90)||(komniSun>126 && komniSun <=132)||(komniSun>168 && komniSun <=174)||(komniSun>210 && komniSun <=216)||(komniSun>252 && komniSun <=258)||(komniSun>294 && komniSun <=300)|| (komniSun>336 && komniSun <=342) )
					{
						karanamName = karanam[6];
					}
					else if(komniSun>342 && komniSun <=348 )
					{
						karanamName = karanam[7];
					}
					else if(komniSun>348 && komniSun <=354 )
					{
						karanamName = karanam[8];
					}
					else
					{
						karanamName = karanam[9];
					}
				
					// The sum is folded once: 200 + 190 = 390 becomes 30, and 30 / 13.333334
					// truncates to 2. The divisor is just above 360/27, so a sum just under 360
					// still gives at most 26.
					double sunMoonSum = (settings.longitude2+settings.longitude1);
					if(sunMoonSum>=360) sunMoonSum=sunMoonSum-360;
					int yogamIndex = (int)(sunMoonSum / 13.333334);
					String yogamName = getResources().getStringArray(R.array.ansi_YogamNames)[yogamIndex];
					String ayanamsaText = ZodiacMath.degreeText(settings.ayanamsa)+ "(Lahiri)";
					
					int yogiStar = yogamIndex + 7;
					int avayogiStar = yogamIndex + 21;
				    // yogamIndex is at most 26, so one subtraction of 27 keeps both values in 0–26. For
				    // yogamIndex = 10, yogiStar is 17 and avayogiStar is 31 − 27 = 4. ansi_starlords
				    // needs 27 entries.
				    if (yogiStar > 26) yogiStar = yogiStar - 27;
				    if (avayogiStar > 26) avayogiStar = avayogiStar - 27;
					String[] starlordarray = getResources().getStringArray(R.array.ansi_starlords);
				    String yogiAvayogi = starlordarray[yogiStar]+"/"+starlordarray[avayogiStar];
					
					// This font is embedded with Identity-H encoding. The fixed label strings and
					// the ansi_ resource arrays are drawn with fonts built on bf, while numeric
					// values, times and the chart name use Helvetica.
					BaseFont bf = BaseFont.createFont("/assets/fonts/FONT1.TTF", BaseFont.IDENTITY_H, BaseFont.EMBEDDED);
					Font contentFont = new Font(bf, 12.0f, Font.NORMAL);
					Font footerFont = new Font(bf, 9.0f, Font.NORMAL);
					Font bannerFont = new Font(bf, 14.0f, Font.BOLD);
					Font valueFont = new Font(Font.HELVETICA, 11.0f, Font.NORMAL);
					Font creditFont = new Font(Font.HELVETICA, 9.0f, Font.NORMAL);
					// Every text call below draws onto this direct content at absolute points, so
					// nothing flows or wraps. The y positions grow upward.
					PdfContentByte cb = writer.getDirectContent();
					
					// Sign chart
					ByteArrayOutputStream stream = new ByteArrayOutputStream();
					// A 252-pixel square matches the cell maths in drawChartFrame, where each cell
					// is 63 pixels.
					Bitmap bitmap = Bitmap.createBitmap(252, 252, Bitmap.Config.ARGB_8888);
					chartIndex = 11;
					// Both arrays must be loaded before the first grouping and drawing, which read
					// them through the fields.
					this.planetShortNames = getResources().getStringArray(R.array.planets_short);
					this.chartNames = getResources().getStringArray(R.array.Charts);
					loadPlanetLongitudes();
					groupPlanetsBySign();
					drawChartFrame(new Canvas(bitmap), 0);
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
					// The chart goes into the PDF as JPEG bytes at quality 100, compressed from
					// the bitmap just drawn.
					Image chartImage = Image.getInstance(stream.toByteArray());
					chartImage.setAlignment(Image.LEFT);
					// The image's lower-left corner is placed at (58,78), above the four text
					// lines at y 20–65. Its left edge lines up with the x of every text column.
					chartImage.setAbsolutePosition(58.0f, 78.0f);
					document.add(chartImage);

					// Divisional chart
					ByteArrayOutputStream stream1 = new ByteArrayOutputStream();
					Bitmap bitmap1 = Bitmap.createBitmap(252, 252, Bitmap.Config.ARGB_8888);
					loadPlanetLongitudes();
					// Regrouping overwrites the shared cell arrays. The sign chart is therefore
					// drawn and compressed before this call.
					groupPlanetsByNavamsa();
					drawChartFrame(new Canvas(bitmap1), 1);
					bitmap1.compress(Bitmap.CompressFormat.JPEG, 100, stream1);
					Image chartImage1 = Image.getInstance(stream1.toByteArray());
					chartImage1.setAlignment(Image.LEFT);
					// 270 points to the right of the first chart, with the same baseline.
					chartImage1.setAbsolutePosition(328.0f, 78.0f);
					document.add(chartImage1);

					// These four lines stack upward under the charts in 15-point steps: house
					// changes at 20, the running periods at 35, the star lord with the balance at
					// 50, and the retrograde notes at 65.
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase("T\u00f4YL U\u00f4\u00dfRp : " + changes, contentFont), 58, 20, 0.0f);
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase("SPl\u00d7 \u00a7\u00fbN-\u00d7d\u00a7 : " + dasaText + "," + bhukthiText, contentFont), 58, 35, 0.0f);
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase("\u00a7\u00fbN C\u00dal\u00d7 : " + starlord + " \u00a7\u00fbN " + balanceText, contentFont), 58, 50, 0.0f);
					// A blank retrograde list prints the nil string from resources instead.
					String notes = settings.retrogradePlanets;
					if(notes.trim().length() == 0) notes = getResources().getString(R.string.ansi_nilvalue);
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase("\u00a1WL YdW \u00a8\u00fbX : " + notes, contentFont), 58, 65, 0.0f);
					// Each chart title sits 110 points right of its image's left edge, at y 342,
					// above the charts.
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase("W\u00f4\u00a3", bannerFont), 168, 342, 0.0f);
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase("SY\u00f4mNm", bannerFont), 438, 342, 0.0f);

					PdfContentByte canva = writer.getDirectContent();
					{
						canva.setLineWidth(1f);
						// This rule, from x 58 to 578, separates the charts from the planet table
						// above them.
						canva.moveTo(58, 358);
						canva.lineTo(578 , 358);
						canva.stroke();
					}
						
					String[] planetNamesAnsi = getResources().getStringArray(R.array.ansi_planets);
					String starNames[] = getResources().getStringArray(R.array.ansi_stars);	
					String starLordNames[] = getResources().getStringArray(R.array.ansi_starlords);	
					// The table's first row goes at y 366, and each row after it moves 16 points
					// up the page.
					int y = 366;
					
					// Bodies are drawn from 10 down to 0 while y rises, so body 0 ends up on the
					// top row, directly under the column header.
					for(int body = 10;body>=0;body--)
					{
						double planet = 0.0;	String retroMark = "";
						switch(body)
						{
						case 0:
							planet = settings.longitude0;
							break;
						case 1:
							planet = settings.longitude1;
							break;
						case 2:					
							planet = settings.longitude2;
							break;
						case 3:
							planet = settings.longitude3;
							// Only bodies 3–7 are checked for a negative value. The other bodies
							// never get the suffix.
							if(planet<0)	retroMark="(Y)"; 
							break;
						case 4:
							planet = settings.longitude4;
							if(planet<0)	retroMark="(Y)";
							break;
						case 5:
							planet = settings.longitude5;
							if(planet<0)	retroMark="(Y)";
							break;
						case 6:
							planet = settings.longitude6;
							if(planet<0)	retroMark="(Y)";
							break;
						case 7:
							planet = settings.longitude7;
							if(planet<0)	retroMark="(Y)";
							break;	
						case 8:
							planet = settings.longitude8;
							break;
						case 9:
							planet = settings.longitude9;
							break;
						case 10:
							planet = settings.longitude10;						
							break;
						default:
							break;
						}
						
						// Seven columns: the name with its suffix, the formatted degree, the star,
						// the padham, the star lord, the formatted position and the sign.
						String cells[] = new String[7];
						cells[0] = planetNamesAnsi[body]+retroMark;
						cells[1] = ZodiacMath.degreeText(planet);
						cells[2] = starNames[ZodiacMath.starIndex(planet)]; 
						cells[3] = "" + ZodiacMath.padham(planet);
						cells[4] = starLordNames[ZodiacMath.starIndex(planet)];
						cells[5] = ZodiacMath.formatPosition(planet); 
						cells[6] = getSignName(ZodiacMath.getSignIndex(planet));
						// Columns sit 80 units apart, except for the narrow padham column, which
						// is 50 units before the next one.
						ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase(cells[0], contentFont), 58, y, 0.0f);
						ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase(cells[1], valueFont), 138, y, 0.0f);
						ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase(cells[2], contentFont), 218, y, 0.0f);
						ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase(cells[3], valueFont), 298, y, 0.0f);
						ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase(cells[4], contentFont), 348, y, 0.0f);
						ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase(cells[5], valueFont), 428, y, 0.0f);
						ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase(cells[6], contentFont), 508, y, 0.0f);
						y=y+16;
					}
					// After 11 rows, y is 366 + 176 = 542, so this rule is drawn at 547, just
					// above the top row.
					y = y + 16 - 11;
					
					canva = writer.getDirectContent();
			        {
			        canva.setLineWidth(1f);
			        canva.moveTo(58, y);
			        canva.lineTo(578 , y);
			        canva.stroke();
			        }
			        // The header row at 551 uses the same x positions as the table columns.
			        y = y + 4;
		
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase("\u00a1WLm", contentFont), 58, y, 0.0f);
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase("T\u00f4\u00fbL-L\u00fbX", contentFont), 138, y, 0.0f);
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase("ShNj\u00a7Wm", contentFont), 218, y, 0.0f);
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase("T\u00f4Rm", contentFont), 298, y, 0.0f);
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase("Sh-A\u00a7T\u00a7", contentFont), 348, y, 0.0f);
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase("T\u00f4\u00fbL-L\u00fbX", contentFont), 428, y, 0.0f);
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase("W\u00f4\u00a3", contentFont), 508, y, 0.0f);
					y+=16;											
					
					canva = writer.getDirectContent();
			        {
			        canva.setLineWidth(1f);
			        canva.moveTo(58, y);
			        canva.lineTo(578 , y);
			        canva.stroke();
			        }
					// After the rule at 567, the section title goes at 583, and the detail rows
					// start 32 points higher, at 615.
					y=y+16;				
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT,
							new Phrase("\u00d5p\u00adVU\u00f4] \u00a8W\u00f4V] \u00a1WL \u00a8\u00fbXLs  (Y\u00f4d\u00a1V TgN\u00f4eLm)",
							bannerFont), 174, y, 0.0f);
					y = y + 32;
					// Both detail columns start at the same line
					int rightY = y;

					// The left column puts labels at x 58, colons at 136 and values at 144. Its
					// ten rows rise from 615 to 759, so the chart name ends up on the top row.
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase("\u00e3\u00acV AvRm", contentFont), 58, y, 0.0f);
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase(":"), 136, y, 0.0f);
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase(sunset, valueFont), 144, y, 0.0f);
					y=y+16;
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase("\u00e3\u00acV ERVm", contentFont), 58, y, 0.0f);
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase(":"), 136, y, 0.0f);
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase(sunrise, valueFont), 144, y, 0.0f);
					y=y+16;
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase("AV]\u00f4mNm", contentFont), 58, y, 0.0f);
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase(":"), 136, y, 0.0f);
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase(ayanamsaText, valueFont), 144, y, 0.0f);
					y=y+16;
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase("LWQm", contentFont), 58, y, 0.0f);
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase(":"), 136, y, 0.0f);
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase(karanamName, contentFont), 144, y, 0.0f);
					y=y+16;
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase("\u00faV\u00f4Lm", contentFont), 58, y, 0.0f);
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase(":"), 136, y, 0.0f);
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase(yogamName, contentFont), 144, y, 0.0f);
					y=y+16;
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase("Tbm & \u00a7\u00a7", contentFont), 58, y, 0.0f);
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase(":"), 136, y, 0.0f);
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase(patchamName+"/"+thithiName, contentFont), 144, y, 0.0f);
					y=y+16;					
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase("W\u00f4\u00a3", contentFont), 58, y, 0.0f);
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase(":"), 136, y, 0.0f);
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase(moonSign, contentFont), 144, y, 0.0f);
					y=y+16;					
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase("ShNj\u00a7Wm", contentFont), 58, y, 0.0f);
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase(":"), 136, y, 0.0f);
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase(starPadham, contentFont), 144, y, 0.0f);
					y=y+16;					
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase("Xd]m", contentFont), 58, y, 0.0f);
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase(":"), 136, y, 0.0f);
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase(getSignName(ZodiacMath.getSignIndex(settings.longitude0)), contentFont), 144, y, 0.0f);
					y=y+16;				
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase("\u00f9TVo", bannerFont), 58, y, 0.0f);
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase(":"), 136, y, 0.0f);
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase(settings.name + " ", valueFont), 144, y, 0.0f);

					// The right column restarts at 615, with labels at 316, colons at 402 and
					// values at 410. It also fills ten rows, ending with the date at 759.
					y = rightY;
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase("\u00faV\u00f4\u00a1-AY\u00faV\u00f4\u00a1", contentFont), 316, y, 0.0f);
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase(":"), 402, y, 0.0f);
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase(yogiAvayogi, contentFont), 410, y, 0.0f);
					y = y + 16; 
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase("\u00faSW \u00a7\u00dajRm", contentFont), 316, y, 0.0f);
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase(":"), 402, y, 0.0f);
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase(detail5, valueFont), 410, y, 0.0f);
					y = y + 16;
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase("\u00f9T\u00f4\u00d5 \u00faSWm", contentFont), 316, y, 0.0f);
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase(":"), 402, y, 0.0f);
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase(detail4, valueFont), 410, y, 0.0f);
					y = y + 16;
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase("AhN \u00faW\u00fbL", contentFont), 316, y, 0.0f);
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase(":"), 402, y, 0.0f);
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase(detail2, valueFont), 410, y, 0.0f);
					y = y + 16;
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase("\u00beodL \u00faW\u00fbL", contentFont), 316, y, 0.0f);
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase(":"), 402, y, 0.0f);
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase(detail3, valueFont), 410, y, 0.0f);
					y = y + 16;
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase("CPm", contentFont), 316, y, 0.0f);
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase(":"), 402, y, 0.0f);
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase(detail1, valueFont), 410, y, 0.0f);
					y = y + 16;
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase("ERV\u00f4\u00a7 S\u00f4\u00af\u00fbL", contentFont), 316, y, 0.0f);
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase(":"), 402, y, 0.0f);
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase(g, valueFont), 410, y, 0.0f);
					y = y + 16;
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase("R\u00aar \u00faR\u00a7", contentFont), 316, y, 0.0f);
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase(":"), 402, y, 0.0f);
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase(tamilDateText, contentFont), 410, y, 0.0f);
					y = y + 16;					
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase("\u00faSWm", contentFont), 316, y, 0.0f);
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase(":"), 402, y, 0.0f);
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase(time, valueFont), 410, y, 0.0f);
					y = y + 16;				
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase("\u00faR\u00a7", contentFont), 316, y, 0.0f);
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase(":"), 402, y, 0.0f);
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase(date, contentFont), 410, y, 0.0f);
					// An 18-point step puts the rule at 777, leaving a little more space above it
					// than between the rows.
					y = y + 18;
			
					canva = writer.getDirectContent();
			        {
			        canva.setLineWidth(1f);
			        canva.moveTo(58, y);
			        canva.lineTo(578 , y);
			        canva.stroke();
			        }	
			        y = y + 6;
					// The credit line goes at 783. The next rule is drawn 12 points higher, at
					// 795.
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT,
							new Phrase("Android Mobile Acme Tamil Vakkiam Astrology Software by www.acme.example", creditFont),
							174, y, 0.0f);
			        y = y+16 - 4;
					
					canva = writer.getDirectContent();
			        {
			        canva.setLineWidth(1f);
			        canva.moveTo(58, y);
			        canva.lineTo(578, y);
			        canva.stroke();
			        }
			        y = y + 6;	
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT,
							new Phrase("TR\u00c5 \u00e9oY \u00d7iV\u00f4]\u00f4m \u00addV\u00faR _uU Tj\u00acL\u00f4.", footerFont),
							(int) (58 * 3.7), y, 0.0f);
					ColumnText.showTextAligned(cb, Element.ALIGN_LEFT,
							new Phrase("_]\u00c9 _uU  \u00f9^[dV\u00f4]\u00f4m YojR\u00c9 \u00cfX^mTR\u00f4m", footerFont),
							(int) (58 * 3.5), y + (int) (16 * 0.9), 0.0f);
			}
			 catch (DocumentException de)
			{
			    // A failure after document.open still leaves a partly written file on disk, but
			    // returning null makes the dialog report it as not saved.
			    System.err.println(de.getMessage());
			    pdfFile = null;
			}
			 catch (IOException ioe)
			 {
			      System.err.println(ioe.getMessage());
			      pdfFile = null;
			 }
			
			// This line is reached even after a caught exception, which leaves no path to return.
			document.close();
			return (pdfFile == null) ? null : pdfFile.getPath();
   }

     /**
      * Loads the sign name array on every call. The index comes from ZodiacMath.getSignIndex and
      * must lie within the array.
      */
     public String getSignName(int sign)
    {
    	String[] signWordArray = getResources().getStringArray(R.array.ansi_signs);
        return signWordArray[sign];
    }
    /**
     * Shows the saved path, or the "not saved" message when the path is null. Pressing OK finishes
     * the activity.
     */
    public void showSavedDialog(String filepath){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle("PDF Generate");
	    builder.setIcon(R.drawable.info);
	    builder.setMessage((filepath == null) ? "PDF file not saved" : "PDF file saved in \n"+filepath);
	    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
	               public void onClick(DialogInterface dialog, int id) {
	        finish();
	               }
	           });
	    AlertDialog alert = builder.create();
	    alert.show();
    }
    /**
     * Indexed by ZodiacMath.starIndex, the same index used for the star names in the planet table.
     */
    public String getStarName(int starno)
    {
          String[] starNames = getResources().getStringArray(R.array.ansi_stars);
          return starNames[starno];
    }
    /**
     * Replaces characters one for one, so the name keeps its length. For example, "a b.c" becomes
     * "a_b_c".
     */
    public String sanitizeFileName(String str)
    {
		 str = str.replace(" ", "_");
		 return str.replace(".", "_");
    }
    /**
     * The weekday from DateHelper.getDayOfWeek is used as the index unchanged, unlike the day-name
     * call for the Tamil date, which lowers its weekday by one.
     */
    public String getWeekdayName(int weekday)
    {
    	String[] weekdayNames = getResources().getStringArray(R.array.ansi_weekdays);
        return weekdayNames[weekday];
    }
    /**
     * This reads the same array as planetNamesAnsi. Callers pass body numbers 1–9 and period
     * lords, and bhukthiLord's default of 0 also lands here.
     */
    public String getPlanetName(int pNo)	
    {
       String[] planetNames = getResources().getStringArray(R.array.ansi_planets);
    	return planetNames[pNo];   	
    }
}

/*
 * Shows a full-screen custom view that draws a square chart of twelve border cells around a
 * central box and writes planet names into those cells. Each draw reads a ChartViewData parcel
 * from the intent's "parse" extra and sorts its entries by absolute value. drawChart then sizes
 * the grid and lets computeLabelPositions set the label anchors. It draws the lines and then the
 * names, in that order, because the cell sizes and anchors are shared fields.
 */
package com.allalin.astrovakkiam;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

public class chartscr extends Activity 
{
	@Override
	public void onCreate (Bundle savedInstanceState) 
	{
	 	super.onCreate (savedInstanceState);
	 	setContentView(new ChartView(this));
	}
	class ChartView extends View
	{
		String[] planetNames;
		int heightPct;
		int widthPct;
		int mode;
		int cellWidth;
		int cellHeight;
		double values[];
		int order[];
		int signs[];
		String title;
		int labelX[];
		int labelY[];
		
		public ChartView (Context context)
		{
			super (context);
			planetNames = getResources().getStringArray(R.array.planets);
			values = new double[25];
			order = new int[25];
			signs = new int[25];
			labelX = new int[12];
			labelY = new int[12];
			title = "";
			for (int i = 0; i < 25; i++)
			{
				order[i] = 0;
				signs[i] = 0;
				values[i] = 0.0;
			}
		}
		
		// sorts the first 11 entries by absolute value
		private void sortValues ()
		{
			// Whenever an earlier entry's magnitude exceeds a later one's, both positions are
			// swapped in values, order and signs together, so {-3, 2} becomes {2, -3}.
			for (int i = 0; i < 10; i++)
			{
				for (int j = i + 1; j < 11; j++)
				{
					double dVal1 = values [i];
					double dVal2 = values [j]; 
					
					if (values [i] < 0)
					{
						dVal1 = dVal1 * -1;
					}
					
					if (values [j] < 0)
					{
						dVal2 = dVal2 * -1;
					}
					if (dVal1 > dVal2)
					{
						double temp = values [i];
						values [i] = values [j];
						values [j] = temp;
						int iTemp = order [i];
						order [i] = order [j];
						order [j] = iTemp;
						iTemp = signs [i];
						signs [i] = signs [j];
						signs [j] = iTemp;
					}
				}
			}
		}
		
		private void drawChart (Canvas canvas)
		{
			// get canvas width
			int chartHeight = 0;
			int chartWidth = 0;
			
			// Integer arithmetic: a 1000-pixel width at 80 percent gives 800 and 200-pixel
			// columns; any remainder of the division by 4 is dropped.
			chartWidth = (canvas.getWidth() * widthPct) / 100;
			chartHeight = (canvas.getHeight() * heightPct) / 100;
			
			cellHeight = chartHeight / 4;
			cellWidth = chartWidth / 4;
			
			// Must follow the cell-size assignments, since the anchors are derived from cellWidth
			// and cellHeight.
			computeLabelPositions ();
			
			Rect rectDraw = new Rect ();
			
			Paint paint = new Paint ();
			paint.setColor (Color.GREEN);
			paint.setStrokeWidth (2.0f);
			paint.setStyle (Paint.Style.STROKE);
			
			rectDraw.set (0, 0, chartWidth, chartHeight);
			canvas.drawRect(rectDraw, paint);
			
			rectDraw.set (cellWidth, cellHeight, 3 * cellWidth, 3 * cellHeight);
			canvas.drawRect (rectDraw, paint);
			
			rectDraw.set (cellWidth, 0, 3 * cellWidth, 1 * cellHeight);
			canvas.drawRect (rectDraw, paint);
			
			rectDraw.set (cellWidth, 3 * cellHeight, 3 * cellWidth, chartHeight);
			canvas.drawRect (rectDraw, paint);
			
			rectDraw.set (0, cellHeight, cellWidth, 3 * cellHeight); 
			canvas.drawRect (rectDraw, paint);
			
			rectDraw.set (3 * cellWidth, cellHeight,  chartWidth, 3 * cellHeight);
			canvas.drawRect (rectDraw, paint);
			
			// Zero-width and, below, zero-height rectangles draw as single lines that split each
			// middle band into two cells.
			rectDraw.set (2 * cellWidth, 0, 2 * cellWidth, 1 * cellHeight);
			canvas.drawRect (rectDraw, paint);
			
			rectDraw.set (2 * cellWidth, 3 * cellHeight, 2 * cellWidth,  chartHeight);
			canvas.drawRect (rectDraw, paint);
			
			rectDraw.set (0, 2 * cellHeight, cellWidth, 2 * cellHeight); 
			canvas.drawRect (rectDraw, paint);
			
			rectDraw.set (3 * cellWidth, 2 * cellHeight,  chartWidth, 2 * cellHeight);
			canvas.drawRect (rectDraw, paint);

			paint.setTypeface (Typeface.createFromAsset(getAssets(), "fonts/DAWN-110.TTF"));
			
			paint.setStrokeWidth(0.0f);
			paint.setColor (Color.GREEN);
			paint.setTextSize (30.0f);
			canvas.drawText (title, chartWidth / 3, chartHeight / 2, paint); 
			
			for (int i = 0; i < 11; i++)
			{
				paint.setStrokeWidth(0.0f);
				if (i == 0)
				{
					paint.setColor (Color.YELLOW);
				}
				else
				{
					paint.setColor (Color.WHITE);
				}
				paint.setTextSize (16.0f);
				// signs[i] selects the cell, so each of the first 11 entries must lie between 0
				// and 11.
				canvas.drawText (planetNames[i], labelX[signs[i]], labelY[signs[i]], paint);
				// Moves that cell's anchor down 14 percent of a cell height, 28 pixels for a
				// 200-pixel cell, so later names in the same cell stack below.
				labelY[signs[i]] += cellHeight * 14 / 100 ;
			}
			
		}
		
		private void computeLabelPositions ()
		{

			// Cells run clockwise from the top row's second column: 0 to 2 across the top, 3 to 5
			// down the right, 6 to 8 along the bottom, 9 to 11 up the left. Insets are 16 and 26
			// pixels for 200-pixel cells.
			int gap_H = cellWidth * 8 / 100;
			int gap_V = cellHeight * 13 / 100;
			labelX [0] = cellWidth + gap_H;
			labelY [0] = gap_V;
			
			labelX [1] = cellWidth * 2 + gap_H;
			labelY [1] = gap_V;
			
			labelX [2] = cellWidth * 3 + gap_H;
			labelY [2] = gap_V;

			labelX [3] = cellWidth * 3 + gap_H;
			labelY [3] = cellHeight + gap_V;

			labelX [4] = cellWidth * 3 + gap_H;
			labelY [4] = cellHeight * 2 + gap_V;
			
			labelX [5] = cellWidth * 3 + gap_H;
			labelY [5] = cellHeight * 3 + gap_V;
			
			labelX [6] = cellWidth * 2 + gap_H;
			labelY [6] = cellHeight * 3 + gap_V;

			labelX [7] = cellWidth + gap_H;
			labelY [7] = cellHeight * 3 + gap_V;
			
			labelX [8] = gap_H;
			labelY [8] = cellHeight * 3 + gap_V;

			labelX [9] = gap_H;
			labelY [9] = cellHeight * 2 + gap_V;

			labelX [10] = gap_H;
			labelY [10] = cellHeight + gap_V;

			labelX [11] = gap_H;
			labelY [11] = gap_V;
		}
		
		@Override
		protected void onDraw (Canvas canvas)
		{
			super.onDraw (canvas);
			// Reloads the data on every redraw, replacing the arrays set up in the constructor.
			Bundle bundle = getIntent ().getExtras();
			
			ChartViewData cData = bundle.getParcelable ("parse");
			
			title = cData.getLabel ();
			heightPct = cData.getHeightPercent ();
			widthPct = cData.getWidthPercent ();
			mode = cData.getRank ();
			signs = cData.getIntValues ();
			values = cData.getDoubleValues ();
			order = signs;
			// sort values
			sortValues ();			
			// draw the chart
			drawChart (canvas);

		}
	}
}

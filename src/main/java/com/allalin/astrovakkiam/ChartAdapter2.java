/*
 * Renders each chart in a list as a bitmap inside a list row. For one row, getView copies the
 * chart's eleven longitudes, groups the planet short names by sign into housePlanetLabels and
 * planetCountPerHouse, then draws a square or a diamond grid depending on the stored "chart"
 * preference. The grouping, cell sizes, anchor points and startRashi live in instance fields
 * shared by all these steps. So an assign method must run before either draw method, and each draw
 * method sets cellWidth and cellHeight before it recomputes its anchors and places text.
 */
package com.allalin.astrovakkiam;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

public class ChartAdapter2 extends BaseAdapter {

	private LayoutInflater inflater;
	String[] planetShortNames;
	String[] chartNames;
	/**
	 * Static, so every instance of the adapter reads the list passed to the most recently
	 * constructed one.
	 */
	private static ArrayList<ChartHolder2> charts;
	/**
	 * Bitmap width in pixels; getView truncates it to an int and makes the bitmap 10% taller,
	 * which leaves room under the diamond grid for its title.
	 */
	private float chartWidth;
	/**
	 * Scratch anchor points reused by three layouts (square cells, diamond sign numerals and
	 * diamond planet text), so they hold whichever layout ran last.
	 */
	int[] houseX = new int[12];
	int[] houseY = new int[12];

	/**
	 * A quarter of the drawing height and width, set by the draw methods; they keep the previous
	 * row's values until the next draw, and getView's early layoutSquareHouses call sees those.
	 */
	int cellHeight;
	int cellWidth;
	/**
	 * Only indices 0 to 10 are filled and read; index 0 supplies startRashi in both assign
	 * methods.
	 */
	double[] planetLongitudes = new double[25];
	private ChartData chartData = new ChartData();
	int[] planetOrder = new int[25];
	int[] planetHouseIndex = new int[25];
	/**
	 * Indexed by sign 0 to 11, not by drawn position; a zero count means the sign is skipped when
	 * drawing.
	 */
	int[] planetCountPerHouse = new int[12];
	/**
	 * Space-separated short names per sign, at the same index as planetCountPerHouse; the draw
	 * helpers split on single spaces, so a short name must not contain a space.
	 */
	String[] housePlanetLabels = new String[25];
	Context context;
	/**
	 * startRashi is the sign index of longitude 0 from the latest assign call; the diamond chart
	 * rotates its numbers and labels from it.
	 */
	int minIndex, maxIndex, lastIndex, startRashi = 0;

	public ChartAdapter2(Context ctx, ArrayList<ChartHolder2> chart, float size) {
		charts = chart;
		inflater = LayoutInflater.from(ctx);
		chartWidth = size;
		cellHeight = 0;
		cellWidth = 0;
		chartData = new ChartData();
		minIndex = 0;
		maxIndex = 0;
		lastIndex = 11;
		// planetShortNames is indexed by planet 0 to 10 and chartNames by list position, so each
		// array needs at least that many entries.
		planetShortNames = ctx.getResources().getStringArray(R.array.planets_vshort);
		chartNames = ctx.getResources().getStringArray(R.array.Charts);

		context = ctx;
	}

	/**
	 * Kept in the row view's tag so that a recycled row reaches its ImageView without another
	 * findViewById.
	 */
	static class ChartViewHolder {
		ImageView image;
	}

	@Override
	public int getCount() {
		return charts.size();
	}

	@Override
	public Object getItem(int pos) {
		return charts.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ChartAdapter2.ChartViewHolder holder;

		// A row is inflated only when no recycled view is given; otherwise the holder stored in
		// its tag is reused.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.chrow, null);
			holder = new ChartViewHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.imgChart);
			convertView.setTag(holder);
		} else
			holder = (ChartViewHolder) convertView.getTag();
		int iK = (int) chartWidth;
		// A fresh bitmap is made on every call, iK wide and 1.1 × iK tall; for example, chartWidth
		// 400 gives 400 by 440 pixels.
		Bitmap b = Bitmap.createBitmap(iK, (int) (iK * 1.1), Bitmap.Config.ARGB_8888);
		// The draw methods read this chart only through the shared fields filled below, so the
		// grouping must finish before drawing.
		chartData = charts.get(position).chart;
		layoutSquareHouses();
		loadPlanetLongitudes();
		// Position 1 groups planets by navamsa sign; every other position groups by sign.
		if (position == 0)
			assignHousesByRashi();
		else if (position == 1)
			assignHousesByNavamsa();
		else
			assignHousesByRashi();

		Canvas chartCanvas = new Canvas(b);
		// A preference value of 2 selects the diamond layout; any other value gives the square
		// one.
		int pref_chart = new StorageHelper().getIntPref(context, "chart");
		if (pref_chart == 2) // diamond
			drawDiamondChart(chartCanvas, position);
		else
			// square
			drawSquareChart(chartCanvas, position);
		holder.image.setImageBitmap(b);

		return convertView;
	}// end of getView

	private void layoutDiamondSignNumbers() {
		houseX[0] = (int) (cellWidth * 1.85);// ascendant/house lagnam=0
		houseY[0] = (int) (cellHeight * 1.75);
		houseX[1] = (int) (cellWidth * 0.85);
		houseY[1] = (int) (cellHeight * 0.8);
		houseX[2] = (int) (cellWidth * 0.05);
		houseY[2] = (int) (cellHeight * 1.7);
		houseX[3] = (int) (cellWidth * 0.8);
		houseY[3] = (int) (cellHeight * 1.4);
		houseX[4] = (int) (cellWidth * 0.05);
		houseY[4] = (int) (cellHeight * 2.45);
		houseX[5] = (int) (cellWidth * 0.85);
		houseY[5] = (int) (cellHeight * 3.35);
		houseX[6] = (int) (cellWidth * 1.85);
		houseY[6] = (int) (cellHeight * 2.42);
		houseX[7] = (int) (cellWidth * 2.85);
		houseY[7] = (int) (cellHeight * 3.35);
		houseX[8] = (int) (cellWidth * 3.75);
		houseY[8] = (int) (cellHeight * 2.45);
		houseX[9] = (int) (cellWidth * 2.8);
		houseY[9] = (int) (cellHeight * 2.7);
		houseX[10] = (int) (cellWidth * 3.7);
		houseY[10] = (int) (cellHeight * 1.7);
		houseX[11] = (int) (cellWidth * 2.8);
		houseY[11] = (int) (cellHeight * 0.8);
	}

	private void drawSquareChart(Canvas canvas, int chartIndex) {
		int w = canvas.getWidth();
		int h = canvas.getHeight();

		// Example: a 400 by 440 bitmap gives cells of 100 by 110 pixels, a ring of twelve outer
		// cells around a 2 by 2 centre.
		cellHeight = h / 4;
		cellWidth = w / 4;

		// Recomputed here because getView called layoutSquareHouses while cellWidth and cellHeight
		// could still be 0, which puts every house at the origin.
		layoutSquareHouses();

		Rect r = new Rect();
		Paint p = new Paint();
		Paint f = new Paint();
		f.setStyle(Paint.Style.FILL);
		// Even list positions get green lines on white and odd positions blue lines on cream, so
		// neighbouring rows differ.
		if (chartIndex % 2 == 0) {
			p.setColor(Color.rgb(77, 171, 68));
			f.setColor(Color.WHITE);
		} else {
			p.setColor(Color.rgb(81, 171, 209));
			f.setColor(Color.rgb(255, 250, 215));
		}

		p.setStrokeWidth(2);
		p.setStyle(Paint.Style.STROKE);

		// full square
		r.set(0, 0, w, h);
		// The fill is drawn first and the stroke second so the border stays on top of the fill.
		canvas.drawRect(r, f); // fill
		canvas.drawRect(r, p); // stroke

		// Center square
		r.set(cellWidth, cellHeight, cellWidth * 3, cellHeight * 3);
		// The four rectangles below mark the top, bottom, left and right bands of the ring; the
		// corner cells are the areas left between them and the outer border.
		canvas.drawRect(r, p);

		// top
		r.set(cellWidth, 0, cellWidth * 3, cellHeight);// left, top, right, bottom
		canvas.drawRect(r, p);// rectangle
		// bottom
		r.set(cellWidth, cellHeight * 3, cellWidth * 3, h);
		canvas.drawRect(r, p);
		// left
		r.set(0, cellHeight, cellWidth, cellHeight * 3);
		canvas.drawRect(r, p);
		// right
		r.set(cellWidth * 3, cellHeight, w, cellHeight * 3);
		canvas.drawRect(r, p);

		// These rectangles have zero width or zero height, so each acts as a line halving a band
		// into two cells.
		r.set(cellWidth * 2, 0, cellWidth * 2, cellHeight);// vertical lines
		canvas.drawRect(r, p);// rectangle
		r.set(cellWidth * 2, cellHeight * 3, cellWidth * 2, h);// vertical lines
		canvas.drawRect(r, p);// rectangle

		r.set(0, cellHeight * 2, cellWidth, cellHeight * 2);// horizontal lines
		canvas.drawRect(r, p);
		r.set(cellWidth * 3, cellHeight * 2, w, cellHeight * 2);// horizontal lines
		canvas.drawRect(r, p);
		// Density turns the sizes 22 and 20 into pixels, so density 2 gives 44 and 40 pixel text;
		// a non-positive value is replaced with 1.001.
		float odm = context.getResources().getDisplayMetrics().density;
		System.out.println("DensityMultiplier=" + odm);
		if (odm <= 0)
			odm = 1.001f;

		p.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/DAWN-110.TTF"));
		p.setStrokeWidth(0);
		p.setColor(Color.MAGENTA);
		p.setTextSize(22f * odm);
		String s = chartNames[chartIndex];
		// The name lands inside the centre square, starting a third of the way across at half
		// height.
		canvas.drawText(s, w / 3, (h / 2), p);
		p.setTextSize(odm * 20f);// in pixels

		// Cells follow the sign index directly, so startRashi plays no part here; signs with no
		// planets are skipped and their cells stay blank.
		for (int i = 0; i < 12; i++) {
			if (planetCountPerHouse[i] > 0)
				drawPlanetLabels(canvas, p, houseX[i], houseY[i], cellHeight, cellWidth, planetCountPerHouse[i], housePlanetLabels[i]);
		}
	}

	/**
	 * Writes a sign's names two per row from its anchor: after each even-numbered name it steps
	 * half a cell right, and after each odd one it moves down 23% of a cell height and back to
	 * xIndex. Example with anchor (108, 25), a 100 by 110 cell and three names: they land at (108,
	 * 25), (158, 25) and (108, 50). planetCount must not exceed the number of tokens in planetStr.
	 */
	private void drawPlanetLabels(Canvas canvas, Paint p, int xIndex, int yIndex, float cellHeight2, float cellWidth2, int planetCount, String planetStr) {
		String[] val = planetStr.split(" ");
		int lcellHeight, lcellWidth;
		lcellHeight = yIndex;
		lcellWidth = xIndex;
		int count = 0;

		for (int i = 0; i < planetCount; i++) {
			// labels starting with "X" are drawn in red
			if (val[i].indexOf("X") == 0) {
				p.setColor(Color.RED);
			}
			else {
				p.setColor(Color.BLUE);
			}
			canvas.drawText(val[i], lcellWidth, lcellHeight, p);
			if (count % 2 == 0)
				lcellWidth = (int) (lcellWidth + (cellWidth2 / 2));
			else {
				// cellHeight here is the field, not the cellHeight2 argument; both hold the same
				// value when called from drawSquareChart.
				lcellHeight = lcellHeight + (cellHeight * 23 / 100);
				lcellWidth = xIndex;
			}
			count++;
		}
	}

	/**
	 * Places a sign's names inside one diamond house, picking an arrangement from the house's
	 * shape and the name count. houseNo is the drawn position 0 to 11, counted anticlockwise from
	 * the top. Houses 0, 3, 6 and 9 are the large top, left, bottom and right cells. Houses 1 and
	 * 11 are the top triangles, 5 and 7 the bottom ones, 2 and 4 the left ones and 8 and 10 the
	 * right ones. The paint colour is never changed here.
	 */
	private void drawPlanetLabelsAligned(Canvas canvas, Paint f, int xIndex, int yIndex, float cellHeight2, float cellWidth2, int planetCount, String planetStr, int houseNo) {
		String[] val = planetStr.split(" ");
		// Throughout this method, lcellHeight mostly carries an x coordinate and lcellWidth a y
		// coordinate.
		int lcellHeight = 0;
		int lcellWidth = 0;
		int count = 0;
		int caseNo = 0;
		// 3, 6, 9 and 0 have caseNo 0
		// 1, 11 have caseNo 1

		switch (houseNo) {
		case 0:
		case 3:
		case 6:
		case 9:
			caseNo = 0;
			break;
		case 1:
		case 11:
			caseNo = 1;
			break;
		case 2:
		case 4:
			caseNo = 3;//caseNo=3 for 2&4 vertical
			break;
		case 5:
		case 7:
			caseNo = 2;
			break;
		case 8:
		case 10:
			caseNo = 4;
			break;
		default:
			break;
		}
		// A large cell spans two cells each way, so h and v are its height and width; up to three
		// names share one line, and three names start at a quarter instead of a third to fit. With
		// a 100 by 110 cell, one name sits about 67 right and 73 down from the anchor.
		if (caseNo == 0) {
			float v = 0, h = 0;

			h = 2 * cellHeight2;
			v = 2 * cellWidth2;

			switch (planetCount) {
			case 1: // 1 planet
				canvas.drawText(val[0], v / 3 + xIndex, h / 3 + yIndex, f);
				break;
			case 2:
				lcellHeight = (int) (cellWidth2 / 3) + xIndex;
				canvas.drawText(planetStr, v / 3 + xIndex, h / 3 + yIndex, f);
				break;
			case 3:
				lcellHeight = (int) (cellWidth2 / 4) + xIndex;
				canvas.drawText(planetStr, v / 4 + xIndex, h / 3 + yIndex, f);
				break;
			// Four or more names go two per row, starting 0.4 of a cell width right of the anchor
			// and 40% of a cell height below it, with the same stepping as drawPlanetLabels.
			default:
				lcellHeight = (int) (cellWidth2 / 2.5) + xIndex;
				lcellWidth = (int) ((cellHeight * 40 / 100)) + yIndex;
				int startCellHeight = lcellHeight;
				for (int i = 0; i < planetCount; i++) {
					canvas.drawText(val[i], lcellHeight, lcellWidth, f);
					if (count % 2 == 0)
						lcellHeight = (int) (lcellHeight + (cellWidth2 / 2));
					else {
						lcellWidth = lcellWidth + (cellHeight * 23 / 100);
						lcellHeight = startCellHeight;
					}
					count++;
				}
				break;
			}
		}
		else if (caseNo == 1) {
			// A top triangle narrows downward, so names start on the anchor's own baseline and
			// extra rows go below it.
			float h = 0;
			h = 2 * cellWidth2;

			switch (planetCount) {
			case 1:
				canvas.drawText(val[0], h / 3 + xIndex, yIndex, f);
				break;
			case 2:
				lcellHeight = (int) (cellWidth2 / 3) + xIndex;
				canvas.drawText(planetStr, h / 3 + xIndex, yIndex, f);
				break;
			case 3:
				lcellHeight = (int) (cellWidth2 / 4) + xIndex;
				canvas.drawText(planetStr, h / 4 + xIndex, yIndex, f);
				break;
			// Three names share the anchor line starting 0.3 of a cell width in; the fourth goes
			// 24% of a cell height lower, about 0.69 of a cell width in.
			case 4:
				lcellHeight = xIndex + (int) ((h * 0.15));
				lcellWidth = yIndex;
				canvas.drawText(val[0] + " " + val[1] + " " + val[2], lcellHeight, lcellWidth, f);
				lcellWidth = (cellHeight * 24 / 100) + yIndex;
				int xs = (int) (h / 2.9);
				canvas.drawText(val[3], xs + xIndex, lcellWidth, f);
				break;

			// Five or more names go three per row, with rows 23% of a cell height apart.
			default:
				lcellHeight = xIndex + (int) (cellWidth2 / 4);
				lcellWidth = yIndex;
				int startCellHeight = lcellHeight;
				int hcount = 0;
				for (int i = 0; i < planetCount; i++) {
					canvas.drawText(val[i], lcellHeight, lcellWidth, f);
					// hcount % 3 is 2 on every third name, which ends a row of three.
					if (hcount % 3 != 2)
						lcellHeight = (int) (lcellHeight + (cellWidth2 / 2));
					else {
						lcellWidth = lcellWidth + (cellHeight * 23 / 100);
						lcellHeight = startCellHeight;
					}
					hcount++;
				}
				break;
			}
		}
		else if (caseNo == 2) {
			// A bottom triangle narrows upward, so the first line sits low, 70% of a cell height
			// below the anchor; with cellHeight 110 the 30% term is 33, so y is yIndex + 77.
			float h = 0;
			h = 2 * cellWidth2;

			switch (planetCount) {
			case 1:
				lcellWidth = (int) (yIndex + cellHeight2 - (cellHeight * 30 / 100));
				canvas.drawText(val[0], h / 3 + xIndex, lcellWidth, f);
				break;
			case 2:
				lcellWidth = (int) (yIndex + cellHeight2 - (cellHeight * 30 / 100));
				canvas.drawText(planetStr, h / 3 + xIndex, lcellWidth, f);
				break;
			case 3:
				lcellWidth = (int) (yIndex + cellHeight2 - (cellHeight * 30 / 100));
				canvas.drawText(planetStr, h / 4 + xIndex, lcellWidth, f);
				break;
			case 4:
				lcellHeight = xIndex + (int) ((h * 0.15));
				lcellWidth = (int) (yIndex + cellHeight2 - (cellHeight * 30 / 100));
				canvas.drawText(val[0] + " " + val[1] + " " + val[2], lcellHeight, lcellWidth, f);

				// row above
				lcellWidth = lcellWidth - (cellHeight * 24 / 100);
				int xs = (int) (h / 2.9);
				canvas.drawText(val[3], xs + xIndex, lcellWidth, f);
				break;

			// Five or more names start higher, 40% of a cell height below the anchor, and the rows
			// still grow downward three names at a time.
			default:
				lcellHeight = xIndex + (int) (cellWidth2 / 4);
				lcellWidth = (int) (yIndex + cellHeight2 - (cellHeight * 60 / 100));
				int startCellHeight = lcellHeight;
				int hcount = 0;

				for (int i = 0; i < planetCount; i++) {
					canvas.drawText(val[i], lcellHeight, lcellWidth, f);
					if (hcount % 3 != 2)
						lcellHeight = (int) (lcellHeight + (cellWidth2 / 2));
					else {
						lcellWidth = lcellWidth + (cellHeight * 23 / 100);
						lcellHeight = startCellHeight;
					}
					hcount++;
				}
				break;
			}

		}
		else if (caseNo == 3) {// 2, 4
			// A left triangle is tall and narrow, so h is twice the cell height and names stack
			// vertically near the anchor's x.
			float h = 0;

			h = 2 * cellHeight2;

			switch (planetCount) {
			case 1: // 1 planet
				canvas.drawText(val[0], xIndex + cellWidth2 / 5, (int) (h / 2.6) + yIndex, f);
				break;
			case 2:
				lcellHeight = (int) (0) + xIndex;
				lcellWidth = (int) (h / 2.6) + yIndex;
				canvas.drawText(planetStr, lcellHeight, lcellWidth, f);
				break;
			// With three names, the second and third share a row h/2.4 below the anchor and the
			// first goes one row, 23% of a cell height, above them.
			case 3:
				int startY = (int) (h / 2.4) + yIndex;
				canvas.drawText(val[1] + " " + val[2], xIndex, startY, f);
				int tempY = startY - (cellHeight * 23 / 100);
				canvas.drawText(val[0], xIndex, tempY, f);
				break;
			case 4:
				startY = (int) (h / 2.4) + yIndex;
				canvas.drawText(val[1] + " " + val[2], xIndex, startY, f);
				tempY = startY - (cellHeight * 23 / 100);
				canvas.drawText(val[0], xIndex, tempY, f);
				// The fourth name goes below the pair: up 23% and then down 50% leaves it about
				// 27% of a cell height under the pair's row.
				int endY = tempY + ((cellHeight * 25 / 100) * 2);
				canvas.drawText(val[3], xIndex, endY, f);
				break;
			// Five or more names go two per row, starting a third of h below the anchor, with rows
			// 24% of a cell height apart.
			default:
				startY = yIndex + (int) (h / 3);
				lcellHeight = xIndex;
				for (int i = 0; i < planetCount; i++) {
					canvas.drawText(val[i], lcellHeight, startY, f);
					if (count % 2 == 0)
						lcellHeight = (int) (lcellHeight + (cellWidth2 / 2));
					else {
						startY = startY + (cellHeight * 24 / 100);
						lcellHeight = xIndex;
					}
					count++;
				}
				break;
			}
		}
		else if (caseNo == 4) { // 8,10
			// A right triangle mirrors the left one, and single names and the lone first and
			// fourth names are shifted right toward the outer edge, where the triangle is wider.
			float h = 0;
			h = 2 * cellHeight2;
			switch (planetCount) {
			case 1: // 1 planet
				int startY = (int) (h / 2.6) + yIndex;
				canvas.drawText(val[0], xIndex + cellWidth2 / 3, startY, f);
				break;
			case 2:
				startY = (int) (h / 2.5) + yIndex;
				canvas.drawText(planetStr, xIndex + cellWidth2 / 7, startY, f);
				break;
			case 3:
				startY = (int) (h / 2.4) + yIndex;
				canvas.drawText(val[1] + " " + val[2], xIndex, startY, f);
				int tempY = startY - (cellHeight * 23 / 100);
				canvas.drawText(val[0], (int) (cellWidth2 / 2.95) + xIndex, tempY, f);
				break;
			case 4:
				startY = (int) (h / 2.4) + yIndex;
				canvas.drawText(val[1] + " " + val[2], xIndex, startY, f);
				tempY = startY - (cellHeight * 23 / 100);
				canvas.drawText(val[0], (int) (cellWidth2 / 2.3) + xIndex, tempY, f);
				int endY = tempY + ((cellHeight * 25 / 100) * 2);
				canvas.drawText(val[3], (int) (cellWidth2 / 2.3) + xIndex, endY, f);
				break;
			default:
				count = 0;
				lcellHeight = yIndex + (int) (h / 3);
				lcellWidth = xIndex;
				for (int i = 0; i < planetCount; i++) {
					canvas.drawText(val[i], lcellWidth, lcellHeight, f);
					if (count % 2 == 0)
						lcellWidth = (int) (lcellWidth + (cellWidth2 / 2));
					else {
						lcellHeight = lcellHeight + (cellHeight * 23 / 100);
						lcellWidth = xIndex;
					}
					count++;
				}
				break;
			}
		}
	}

	/**
	 * Groups planets 0 to 10 by sign: for each sign 0 to 11 it scans all eleven longitudes and
	 * appends each matching short name. Example: if longitudes 0 and 3 both fall in sign 4,
	 * housePlanetLabels[4] holds those two names joined by a space and the count is 2. A sign with
	 * no planets gets an empty string and a count of 0.
	 */
	private void assignHousesByRashi() {
		int startIndex = 0;
		String tempStr = "";
		int x = 0;
		startIndex = ZodiacMath.getSignIndex(planetLongitudes[0]);// start from ascendant
        startRashi = startIndex;
		for (int i = 0; i <= 11; i++) {
			tempStr = "";
			x = 0;
			for (int j = 0; j < 11; j++) {
				if (i == ZodiacMath.getSignIndex(planetLongitudes[j])) {
					tempStr += (" " + planetShortNames[j]);
					x++;
				}
			}
			// trim drops the leading space that is added before the first name.
			housePlanetLabels[i] = tempStr.trim();
			planetCountPerHouse[i] = x;
		}
	}

	private void assignHousesByNavamsa() {
		int startIndex = 0;
		String tempStr = "";

		int x = 0;

		// Same grouping as assignHousesByRashi, but by navamsa sign; used for the second chart in
		// the list.
		startIndex = SignCalculator.signForChartK(planetLongitudes[0]);
        // startRashi now follows the navamsa sign of longitude 0, so the diamond chart rotates
        // from that sign instead.
        startRashi = startIndex;
		for (int i = 0; i <= 11; i++) {
			x = 0;
			tempStr = "";
			for (int j = 0; j < 11; j++) {
				if (i == SignCalculator.signForChartK(planetLongitudes[j])) {
					tempStr += (" " + planetShortNames[j]);
					x++;
				}
			}
			housePlanetLabels[i] = tempStr.trim();
			planetCountPerHouse[i] = x;
		}
	}

	/**
	 * Copies the eleven named longitudes of the current chartData into indices 0 to 10, replacing
	 * the previous row's values; higher indices are left as they were and the assign methods do
	 * not read them.
	 */
	private void loadPlanetLongitudes() {
		planetOrder[0] = 0;
		planetOrder[1] = 1;
		planetOrder[2] = 2;
		planetOrder[3] = 3;
		planetOrder[4] = 4;
		planetOrder[5] = 5;
		planetOrder[6] = 6;
		planetOrder[7] = 7;
		planetOrder[8] = 8;
		planetOrder[9] = 9;
		planetOrder[10] = 10;
		planetLongitudes[0] = chartData.longitude0;
		planetLongitudes[1] = chartData.longitude1;
		planetLongitudes[2] = chartData.longitude2;
		planetLongitudes[3] = chartData.longitude3;
		planetLongitudes[4] = chartData.longitude4;
		planetLongitudes[5] = chartData.longitude5;
		planetLongitudes[6] = chartData.longitude6;
		planetLongitudes[7] = chartData.longitude7;
		planetLongitudes[8] = chartData.longitude8;
		planetLongitudes[9] = chartData.longitude9;
        planetLongitudes[10] = chartData.longitude10;
	}

	/**
	 * Anchor points for the diamond planet text, each the top-left of a cell inset by 8% of a cell
	 * width and 23% of a cell height (w = 8 and h = 25 for a 100 by 110 cell). Houses 1 and 2
	 * share the point (w, h); drawPlanetLabelsAligned separates them by drawing house 1 on that
	 * line and house 2 further down.
	 */
	private void layoutDiamondHouses() {
		int h = 23 * cellHeight / 100;
		int w = 8 * cellWidth / 100;
		houseX[0] = cellWidth + w;
		houseY[0] = h;
		houseX[1] = w;
		houseY[1] = h;
		houseX[2] = w;
		houseY[2] = h;
		houseX[3] = w;
		houseY[3] = cellHeight + h;
		houseX[4] = w;
		houseY[4] = cellHeight * 2 + h;
		houseX[5] = w;
		houseY[5] = cellHeight * 3 + h;
		houseX[6] = cellWidth + w;
		houseY[6] = cellHeight * 2 + h;
		houseX[7] = cellWidth * 2 + w;
		houseY[7] = cellHeight * 3 + h;
		houseX[8] = cellWidth * 3 + w;
		houseY[8] = cellHeight * 2 + h;
		houseX[9] = cellWidth * 2 + w;
		houseY[9] = cellHeight + h;
		houseX[10] = cellWidth * 3 + w;
		houseY[10] = h;
		houseX[11] = cellWidth * 2 + w;
		houseY[11] = h;
	}

	/**
	 * Draws the diamond grid in the top, square part of the bitmap, then the sign numbers, the
	 * title below the grid and the planet labels. Numbers and labels are rotated so that drawn
	 * house 0 shows sign startRashi. layoutDiamondSignNumbers must come before the numbers, and
	 * layoutDiamondHouses then overwrites houseX and houseY before the labels, so this order must
	 * be kept.
	 */
	private void drawDiamondChart(Canvas canvas, int chartIndex) {
		int iK = canvas.getWidth(); // size of the chart;
		// Dividing by 1.1 undoes getView's extra height, so a 400 by 440 bitmap gives an ikh of
		// about 400; the leftover strip holds the chart name.
		int ikh = (int) (canvas.getHeight() / 1.1);
		cellHeight = ikh / 4;
		cellWidth = iK / 4;

		layoutDiamondSignNumbers();

		Rect r = new Rect();
		Paint p = new Paint();
		Paint f = new Paint();
		f.setStyle(Paint.Style.FILL);
		if (chartIndex % 2 == 0) {
			p.setColor(Color.rgb(77, 171, 68));
			f.setColor(Color.WHITE);
		} else {
			p.setColor(Color.rgb(81, 171, 209));
			f.setColor(Color.rgb(255, 250, 215));
		}
		p.setStrokeWidth(2);
		p.setStyle(Paint.Style.STROKE);

		// full square
		r.set(0, 0, iK, (int) (ikh * 1.08));
		// The fill reaches 1.08 × ikh so that the title strip is painted too, while the stroked
		// border stops at ikh.
		canvas.drawRect(r, f); // fill

		// full square 2
		r.set(0, 0, iK, ikh);
		canvas.drawRect(r, p); // stroke

		// Center square
		r.set(cellWidth, cellHeight, cellWidth * 3, cellHeight * 3);

		// diamond center
		canvas.drawLine(0, 0, iK, ikh, p);// top/left
		// With the first diagonal, this second diagonal and the four lines joining the edge
		// midpoints cut the square into four large cells and eight triangles, twelve houses in
		// all.
		canvas.drawLine(iK, 0, 0, ikh, p);// top/right
		canvas.drawLine(iK / 2, 0, iK, ikh / 2, p);// top/mid-right
		canvas.drawLine(0, ikh / 2, iK / 2, 0, p);// top/mid-left
		canvas.drawLine(0, ikh / 2, iK / 2, ikh, p);// bottom/mid-left
		canvas.drawLine(iK / 2, ikh, iK, ikh / 2, p);// bottom/mid-right

		p.setStrokeWidth(0f);
		float odm = context.getResources().getDisplayMetrics().density;
		System.out.println("DensityMultiplier=" + odm);
		if (odm <= 0)
			odm = 1.001f;
		p.setTextSize(18f * odm);
		p.setColor(Color.rgb(177, 71, 68));

		// sign numbers, starting with the one after startRashi
		int houseIndex = startRashi;
		// houseIndex is incremented before each draw and wrapped past 12, which gives 1-based
		// numbers; startRashi 11 shows 12 at house 0 and wraps to 1 at house 1.
		for (int i = 0; i < 12; i++) {
			houseIndex++;
			if (houseIndex > 12)
				houseIndex = houseIndex - 12;
			canvas.drawText(houseIndex + "", houseX[i], houseY[i], p);
		}

		// text here
		layoutDiamondHouses();

		p.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/DAWN-110.TTF"));
		p.setStrokeWidth(0);
		p.setColor(Color.MAGENTA);
		p.setTextSize(22f * odm);
		String s = chartNames[chartIndex];
		// The title is placed in the strip under the grid, at 1.05 × ikh.
		canvas.drawText(s, 10, (int) (ikh * 1.05), p);

		p.setTextSize(odm * 20f);// in pixels
		p.setStrokeWidth(0);
		p.setColor(Color.BLUE);
		// t walks the signs from startRashi and wraps past 11, so for startRashi 0 to 11 drawn
		// house i shows sign (startRashi + i) mod 12; startRashi 4 puts sign 4 at house 0 and sign
		// 0 at house 8.
		int t = startRashi;
		for (int i = 0; i < 12; i++) {
			if (t > 11)
				t = t - 12;
			if (planetCountPerHouse[t] > 0)
				drawPlanetLabelsAligned(canvas, p, houseX[i], houseY[i], cellHeight, cellWidth, planetCountPerHouse[t], housePlanetLabels[t], i);
			t++;
		}
	}

	/**
	 * Anchor points for the square layout, one per sign: index 0 is the second cell of the top
	 * row, and the rest run clockwise round the ring, each inset 8% of a cell width and 23% of a
	 * cell height. While cellWidth and cellHeight are still 0, every point is (0, 0).
	 */
	private void layoutSquareHouses() {
		int h = 23 * cellHeight / 100;
		int w = 8 * cellWidth / 100;
		houseX[0] = cellWidth + w;// ascendant/house lagnam=0
		houseY[0] = h;
		houseX[1] = cellWidth * 2 + w;
		houseY[1] = h;
		houseX[2] = cellWidth * 3 + w;
		houseY[2] = h;
		houseX[3] = cellWidth * 3 + w;
		houseY[3] = cellHeight + h;
		houseX[4] = cellWidth * 3 + w;
		houseY[4] = cellHeight * 2 + h;
		houseX[5] = cellWidth * 3 + w;
		houseY[5] = cellHeight * 3 + h;
		houseX[6] = cellWidth * 2 + w;
		houseY[6] = cellHeight * 3 + h;
		houseX[7] = cellWidth + w;
		houseY[7] = cellHeight * 3 + h;
		houseX[8] = w;
		houseY[8] = cellHeight * 3 + h;
		houseX[9] = w;
		houseY[9] = cellHeight * 2 + h;
		houseX[10] = w;
		houseY[10] = cellHeight + h;
		houseX[11] = w;
		houseY[11] = h;
	}
}

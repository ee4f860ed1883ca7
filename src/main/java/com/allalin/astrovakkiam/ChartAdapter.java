/*
 * Renders each ChartState in a list as a square bitmap chart image. getView takes the row's
 * ChartData, copies its eleven longitudes and lets the row position choose one of several
 * sign-assignment methods before drawing. A stored "chart" preference selects the layout. In the
 * diamond layout, groupByMode* fills signPlanets, signCounts and firstSign, and drawDiamondChart
 * walks twelve houses starting from firstSign. In the 4x4 grid, groupByMode* fills signIndex, and
 * drawSquareChart stacks planet names in fixed sign cells. The cell sizes, house anchors and
 * per-sign arrays are instance fields shared by all these steps, so they must run in getView's
 * order: anchors, longitudes, optional sort, grouping, then drawing.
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

/**
 * Serves one row per ChartState; the row id is the list position, and that position also picks the
 * chart title and the sign method.
 */
public class ChartAdapter extends BaseAdapter {
	Context context;
	/**
	 * Static, so every ChartAdapter instance reads the same list, and constructing another adapter
	 * replaces it for all of them; getCount, getItem and getView all index into it by list
	 * position.
	 */
	private static ArrayList<ChartState> entries;
	private LayoutInflater inflater;
	/**
	 * Width and height of one cell of the 4x4 layout, a quarter of the drawing area; the draw
	 * methods set them from the canvas and the anchor methods read them, so they keep the last
	 * row's values between calls.
	 */
	private int cellWidth;
	private int cellHeight;
	/**
	 * Twelve per-house text anchors in pixels, overwritten by three methods (grid sign cells,
	 * diamond sign numbers, diamond planet blocks); drawSquareChart also shifts houseY while
	 * stacking names, so each draw refills them before use.
	 */
	int[] houseX = new int[12];
	int[] houseY = new int[12];

	/**
	 * Planet longitudes copied from chartData; only slots 0 to 10 are written or read here, in
	 * planet-index order unless the grid path sorts them.
	 */
	double[] longitudes = new double[25];
	/**
	 * Side of the square bitmap in pixels, truncated to int in getView.
	 */
	private float size;
	private ChartData chartData = new ChartData();
	/**
	 * Planet index held by each longitudes slot; loadPlanetLongitudes resets it to 0..10 and the
	 * sort swaps it alongside longitudes.
	 */
	int[] planetOrder = new int[25];
	/**
	 * Grid chart only: the sign (0-11) of planet i, used directly as the house index into houseX
	 * and houseY, so a value outside 0..11 would throw when drawing.
	 */
	int[] signIndex = new int[25];
	/**
	 * Diamond chart only: number of planets in each sign 0..11; a zero count makes
	 * drawDiamondChart skip that house.
	 */
	int[] signCounts = new int[12];
	/**
	 * Diamond chart only: space-separated short names of the planets in sign s, in planet-index
	 * order; drawSignText splits it on spaces and expects as many tokens as signCounts[s].
	 */
	String[] signPlanets = new String[25];
	/**
	 * Sign of longitudes[0] as returned by the active groupByMode method; drawDiamondChart starts
	 * its sign numbering and house walk from it.
	 */
	int firstSign = 0;
	// 1: chart with diagonal lines and grouped signs, 2: grid chart
	int chartType = 1;
	int sequenceStart;
	int sequenceStep;
	int lastSlot;
	/**
	 * Full names for the grid chart and very short names for the diamond grouping, both indexed by
	 * planet number 0..10, so each resource array needs at least eleven entries.
	 */
	String[] planetNames;
	String[] planetShortNames;
	/**
	 * Title for each row position, drawn inside the chart; it needs an entry for every position
	 * the list can show.
	 */
	String[] chartNames;

	/**
	 * Keeps the list, context and bitmap size and loads the three string arrays once; the cell
	 * sizes stay 0 until a chart is drawn.
	 */
	public ChartAdapter(Context astro, ArrayList<ChartState> results, float width) {
		entries = results;
		inflater = LayoutInflater.from(astro);
		context = astro;
		size = width;
		cellWidth = 0;
		cellHeight = 0;
		chartData = new ChartData();
		sequenceStart = 0;
		sequenceStep = 0;
		lastSlot = 11;
		planetNames = astro.getResources().getStringArray(R.array.planets);
		planetShortNames = astro.getResources().getStringArray(
				R.array.planets_vshort);
		chartNames = astro.getResources().getStringArray(R.array.Charts);

	}

	@Override
	public int getCount() {
		return entries.size();
	}

	@Override
	public Object getItem(int position) {
		return entries.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		View rowView;
		if (convertView == null) {
			rowView = inflater.inflate(R.layout.chrow, null);
			holder = new ViewHolder();
			holder.imageView = (ImageView) rowView.findViewById(R.id.imgChart);
			rowView.setTag(holder);
		} else {
			rowView = convertView;
			holder = (ViewHolder) rowView.getTag();
		}

		int chartSize = (int) size;
		Bitmap bitmap = Bitmap.createBitmap(chartSize, chartSize,
				Bitmap.Config.ARGB_8888);

		chartData = entries.get(position).chart;
		// A stored value of 2 selects the diamond chart; any other value selects the grid.
		if (new StorageHelper().getIntPref(context, "chart") == 2) {
			chartType = 1;
		} else
			chartType = 2;

		// Fills the grid anchors from the cell sizes of the previous draw (0 on the first row);
		// both draw methods recompute the sizes and refill the anchors before using them.
		setSquareHousePositions();
		loadPlanetLongitudes();

		// Only the grid path reorders longitudes; the diamond grouping pairs longitudes[i] with
		// planetShortNames[i], which holds only while the slots stay in planet order.
		if (chartType != 1) {
			sortByAbsoluteLongitude();
		}
		if (position == 0) {
			groupByModeB();
		} else if (position == 1)
		{
			groupByModeK();
		} else if (position == 2)
		{
			groupByModeJ();
		} else if (position == 3)
		{
			groupByModeE();
		} else if (position == 4)
		{
			groupByModeD();
		} else if (position == 5)
		{
			groupByModeC();
		} else if (position == 6)
		{
			groupByModeF();
		} else if (position == 7)
		{
			groupByModeG();
		} else if (position == 8)
		{
			groupByModeB1();
		} else if (position == 9)
		{
			groupByModeH();
		} else if (position == 10)
		{
			groupByModeI();
		} else {
			groupByModeB();
		}
		Canvas canvas = new Canvas(bitmap);
		if (chartType == 1) {
			drawDiamondChart(canvas, position);

		} else {

			drawSquareChart(canvas, position);

		}
		holder.imageView.setImageBitmap(bitmap);
		return rowView;
	}

	/**
	 * House h is the h-th outer cell clockwise, starting at the second cell of the top row and
	 * ending at the top-left corner, so the sign index equals the house index. Each anchor is the
	 * cell's top-left corner plus 8% of the width and 18% of the height; with 100-pixel cells,
	 * house 0 is at (108, 18) and house 5 at (308, 318).
	 */
	private void setSquareHousePositions() {
		int offset = cellWidth * 8 / 100;
		int yoffset = cellHeight * 18 / 100;
		houseX[0] = 1 * cellWidth + offset;
		houseY[0] = 0 * cellHeight + yoffset;

		houseX[1] = 2 * cellWidth + offset;
		houseY[1] = 0 * cellHeight + yoffset;

		houseX[2] = 3 * cellWidth + offset;
		houseY[2] = 0 * cellHeight + yoffset;

		houseX[3] = 3 * cellWidth + offset;
		houseY[3] = 1 * cellHeight + yoffset;

		houseX[4] = 3 * cellWidth + offset;
		houseY[4] = 2 * cellHeight + yoffset;

		houseX[5] = 3 * cellWidth + offset;
		houseY[5] = 3 * cellHeight + yoffset;

		houseX[6] = 2 * cellWidth + offset;
		houseY[6] = 3 * cellHeight + yoffset;

		houseX[7] = 1 * cellWidth + offset;
		houseY[7] = 3 * cellHeight + yoffset;

		houseX[8] = 0 * cellWidth + offset;
		houseY[8] = 3 * cellHeight + yoffset;

		houseX[9] = 0 * cellWidth + offset;
		houseY[9] = 2 * cellHeight + yoffset;

		houseX[10] = 0 * cellWidth + offset;
		houseY[10] = 1 * cellHeight + yoffset;

		houseX[11] = 0 * cellWidth + offset;
		houseY[11] = 0 * cellHeight + yoffset;

	}

	/**
	 * Draws the grid outline, the title in the central 2x2 block and each planet's full name in
	 * its sign cell. Cell size comes from this canvas, so the anchors are refilled here before any
	 * text is placed.
	 */
	private void drawSquareChart(Canvas canvas, int chartIndex) {
		int imgwidth = canvas.getWidth();
		int imgheight = canvas.getHeight();
		cellHeight = imgheight / 4;
		cellWidth = imgwidth / 4;
		setSquareHousePositions();
		Rect r = new Rect();
		Paint paint = new Paint();
		Paint fillPaint = new Paint();
		fillPaint.setStyle(android.graphics.Paint.Style.FILL);
		// Even positions get a green outline on white and odd positions blue on off-white, so
		// neighbouring rows alternate.
		if (chartIndex % 2 == 0) {
			paint.setColor(Color.rgb(77, 171, 68)); // Green

			fillPaint.setColor(Color.WHITE);
		} else {
			paint.setColor(Color.rgb(81, 171, 209)); // Blue
			fillPaint.setColor(Color.rgb(255, 250, 215)); // Off white
		}
		paint.setStrokeWidth(2);
		paint.setStyle(Paint.Style.STROKE);
		r.set(0, 0, imgwidth, imgheight);
		canvas.drawRect(r, fillPaint);
		canvas.drawRect(r, paint);
		// Left -> x=0
		// top -> y=0

		r.set(1 * cellWidth, 1 * cellHeight, 3 * cellWidth, 3 * cellHeight);
		// Draws the central block, then the two-cell strip along each edge; the four corner cells
		// need no rectangle of their own because the outer border and these strips already close
		// them.
		canvas.drawRect(r, paint);

		r.set(1 * cellWidth, 0 * cellHeight, 3 * cellWidth, 1 * cellHeight);
		canvas.drawRect(r, paint);

		r.set(1 * cellWidth, 3 * cellHeight, 3 * cellWidth, imgheight);
		canvas.drawRect(r, paint);

		r.set(0 * cellWidth, 1 * cellHeight, 1 * cellWidth, 3 * cellHeight);
		canvas.drawRect(r, paint);

		r.set(3 * cellWidth, 1 * cellHeight, imgwidth, 3 * cellHeight);
		canvas.drawRect(r, paint);

		// These rectangles have zero width or height, so stroking them draws a single line that
		// splits each two-cell strip into two cells.
		r.set(2 * cellWidth, 0 * cellHeight, 2 * cellWidth, 1 * cellHeight);
		canvas.drawRect(r, paint);

		r.set(2 * cellWidth, 3 * cellHeight, 2 * cellWidth, imgheight);
		canvas.drawRect(r, paint);

		r.set(0 * cellWidth, 2 * cellHeight, 1 * cellWidth, 2 * cellHeight);
		canvas.drawRect(r, paint);

		r.set(3 * cellWidth, 2 * cellHeight, imgwidth, 2 * cellHeight);
		canvas.drawRect(r, paint);

		paint.setTypeface(Typeface.createFromAsset(context.getAssets(),
				"fonts/DAWN-110.TTF"));

		paint.setStrokeWidth(0);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.MAGENTA);
		// Text sizes scale with display density; a density of zero or less falls back to about 1.
		float dm = context.getResources().getDisplayMetrics().density;
		System.out.println("DensityMultiplier=" + dm);
		if (dm <= 0)
			dm = (float) 1.001;
		paint.setTextSize(20 * dm);
		canvas.drawText(chartNames[chartIndex], imgwidth / 3, imgheight / 2, paint);
		// Draws planets 0 to 10 only, with planet 0 in red and the rest in blue.
		for (int i = 0; i < 11; i++) {
			paint.setStrokeWidth(0);
			if (i == 0)
				paint.setColor(Color.RED);

			else
				paint.setColor(Color.BLUE);

			paint.setTextSize(16 * dm);
			canvas.drawText(planetNames[i], houseX[signIndex[i]],
					houseY[signIndex[i]], paint);
			// Moves this house's anchor down 18% of a cell so the next planet in the same sign
			// lands on the next line; with 100-pixel cells, two planets in sign 0 are drawn at y
			// 18 and 36.
			houseY[signIndex[i]] += (cellHeight * 18 / 100);

		}

	}

	/**
	 * Planet anchors for the diamond layout, kept apart from the sign-number anchors: each is the
	 * cell's top-left corner plus 8% of the width and 23% of the height.
	 */
	private void setDiamondPlanetPositions() {
		int offset = cellWidth * 8 / 100;
		int yoffset = cellHeight * 23 / 100;
		houseX[0] = 1 * cellWidth + offset;
		houseY[0] = 0 * cellHeight + yoffset;

		// Houses 1 and 2 share this anchor; drawSignText tells them apart by house index, using
		// the "down" layout for house 1 and the "middle" layout for house 2.
		houseX[1] = 0 * cellWidth + offset;
		houseY[1] = 0 * cellHeight + yoffset;

		houseX[2] = 0 * cellWidth + offset;
		houseY[2] = 0 * cellHeight + yoffset;

		houseX[3] = 0 * cellWidth + offset;
		houseY[3] = 1 * cellHeight + yoffset;

		houseX[4] = 0 * cellWidth + offset;
		houseY[4] = 2 * cellHeight + yoffset;

		houseX[5] = 0 * cellWidth + offset;
		houseY[5] = 3 * cellHeight + yoffset;

		houseX[6] = 1 * cellWidth + offset;
		houseY[6] = 2 * cellHeight + yoffset;

		houseX[7] = 2 * cellWidth + offset;
		houseY[7] = 3 * cellHeight + yoffset;

		houseX[8] = 3 * cellWidth + offset;
		houseY[8] = 2 * cellHeight + yoffset;

		houseX[9] = 2 * cellWidth + offset;
		houseY[9] = 1 * cellHeight + yoffset;

		houseX[10] = 3 * cellWidth + offset;
		houseY[10] = 0 * cellHeight + yoffset;

		houseX[11] = 2 * cellWidth + offset;
		houseY[11] = 0 * cellHeight + yoffset;

	}

	/**
	 * Draws the border, both diagonals and the inner diamond joining the edge midpoints, then
	 * twelve sign numbers and the planet groups. House i shows sign (firstSign + i) mod 12, so the
	 * grouping for this row must already have set firstSign, signCounts and signPlanets.
	 */
	private void drawDiamondChart(Canvas canvas, int chartIndex) {
		int imgwidth = canvas.getWidth();
		// Only about 91% of the bitmap height holds the chart, and the band below carries the
		// title; with a 400-pixel bitmap, imgheight is 363, cellHeight 90 and cellWidth 100.
		int imgheight = (int) (canvas.getHeight() / 1.1);
		cellHeight = imgheight / 4;
		cellWidth = imgwidth / 4;
		// The number anchors are fractions of the current cells, so they must be computed after
		// the cell sizes above.
		setDiamondNumberPositions();
		Rect r = new Rect();
		Paint paint = new Paint();
		Paint fillPaint = new Paint();
		fillPaint.setStyle(android.graphics.Paint.Style.FILL);
		if (chartIndex % 2 == 0) {
			paint.setColor(Color.rgb(77, 171, 68)); // Green

			fillPaint.setColor(Color.WHITE);
		} else {
			paint.setColor(Color.rgb(81, 171, 209)); // Blue
			fillPaint.setColor(Color.rgb(255, 250, 215)); // Off white
		}

		paint.setStrokeWidth(2);
		paint.setStyle(Paint.Style.STROKE);
		// The background fill reaches 1.08 times imgheight (392 for imgheight 363) to cover the
		// title band, while the border stops at imgheight.
		r.set(0, 0, imgwidth, (int) (imgheight * 1.08));
		canvas.drawRect(r, fillPaint);

		r.set(0, 0, imgwidth, imgheight);
		canvas.drawRect(r, paint);
		// Left -> x=0
		// top -> y=0

		r.set(1 * cellWidth, 1 * cellHeight, 3 * cellWidth, 3 * cellHeight);// middle
		// The two full diagonals plus four lines joining the edge midpoints split the square into
		// the twelve houses.
		canvas.drawLine(0, 0, imgwidth, imgheight, paint);
		canvas.drawLine(imgwidth, 0, 0, imgheight, paint);
		canvas.drawLine(imgwidth / 2, 0, imgwidth, imgheight / 2, paint);
		canvas.drawLine(0, imgheight / 2, imgwidth / 2, 0, paint);
		canvas.drawLine(0, imgheight / 2, imgwidth / 2, imgheight, paint);
		canvas.drawLine(imgwidth / 2, imgheight, imgwidth, imgheight / 2, paint);

		paint.setStrokeWidth(0);
		float dm = context.getResources().getDisplayMetrics().density;
		System.out.println("DensityMultiplier=" + dm);
		if (dm <= 0)
			dm = (float) 1.001;
		paint.setTextSize(18 * dm);
		paint.setColor(Color.rgb(177, 71, 68));
		// Sign numbers are 1-based: index starts at the 0-based firstSign and is incremented
		// before drawing, wrapping past 12, so for firstSign 10 houses 0 to 3 read 11, 12, 1, 2.
		int index = firstSign;

		for (int i = 0; i < 12; i++) {
			index++;
			if (index > 12)
				index -= 12;
			canvas.drawText("" + index, houseX[i], houseY[i], paint);
		}
		// Switches to the planet anchors, so planet text is placed apart from the sign numbers
		// just drawn at the sign-number positions.
		setDiamondPlanetPositions();// Sign numbers will not be overwritten

		paint.setTypeface(Typeface.createFromAsset(context.getAssets(),
				"fonts/DAWN-110.TTF"));

		paint.setStrokeWidth(0);
		paint.setStyle(Paint.Style.FILL);

		paint.setColor(Color.MAGENTA);
		paint.setTextSize(22 * dm);
		// The title goes 10 pixels from the left at 1.05 times imgheight, inside the filled band
		// below the border.
		canvas.drawText(chartNames[chartIndex], 10,
				(int) (imgheight * 1.05), paint);
		paint.setTextSize(20 * dm);
		paint.setStrokeWidth(0);
		paint.setColor(Color.BLUE);
		// Walks the 0-based signs from firstSign in step with house i, wrapping past 11; houses
		// whose sign holds no planet are skipped, so drawSignText never receives an empty string.
		int sign = firstSign;
		for (int i = 0; i < 12; i++) {
			if (sign > 11)
				sign -= 12;
			if (signCounts[sign] > 0)
				drawSignText(canvas, paint, houseX[i], houseY[i],
						cellHeight, cellWidth, signCounts[sign],
						signPlanets[sign], i);

			sign++;

		}

	}

	// Draws the planet names of one sign, placed according to the shape of
	// the house at houseIndex.
	private void drawSignText(Canvas canvas, Paint paint, int x, int y,
			float cellHeight, float cellWidth, int signCount,
			String strPlanets, int houseIndex) {
		// Every branch below reads ss up to index signCount-1, so the string must hold at least
		// signCount names.
		String[] ss = strPlanets.split(" ");
		int position = 0; // 0 center, 1 down, 2 top
		// Groups the houses by shape: 0, 3, 6 and 9 use the center layout, and each other pair
		// shares one layout; any index not listed keeps the center layout.
		switch (houseIndex) {
		case 0:
		case 3:
		case 6:
		case 9:
			position = 0;// Center
			break;
		case 1:
		case 11:
			position = 1; // Down
			break;
		case 5:
		case 7:
			position = 2; // Top
			break;
		case 2:
		case 4:
			position = 3; // Middle
			break;
		case 8:
		case 10:
			position = 4; // Mid and down
			break;
		}

		// Center houses span about two cells, so one to three names go on a single line, a third
		// of that span in (a quarter for three names); four or more fill rows of two.
		if (position == 0) { // center
			float h = 2 * cellHeight;

			float w = 2 * cellWidth;
			switch (signCount) {
			case 1:
				canvas.drawText(ss[0], x + w / 3, y + h / 3, paint);
				break;
			case 2:
				int xtmp = (int) (x + (cellWidth / 3));
				canvas.drawText(strPlanets, x + w / 3, y + h / 3, paint);
				break;
			case 3:
				xtmp = (int) (x + (cellWidth / 4));
				canvas.drawText(strPlanets, x + w / 4, y + h / 3, paint);
				break;
			default:
				// The grid starts 0.4 of a cell to the right (cellWidth/2.5, truncated) and 40% of
				// a cell down; with 100 by 90 cells, that is x + 40 and y + 36.
				xtmp = (int) (x + 1 * (int) (cellWidth / 2.5));
				// this.cellHeight reads the int field, while the bare name is the float parameter;
				// the caller passes the same value, but the field's integer arithmetic truncates
				// (90 * 40 / 100 = 36).
				int ytmp = y + this.cellHeight * 40 / 100;
				int xt = xtmp;
				int yt = ytmp;
				// Even i moves right half a cell, and odd i returns to the left column and drops
				// 23% of a cell (20 pixels at 90), so names land in rows [0,1], [2,3] and so on.
				for (int i = 0; i < signCount; i++) {
					String planetName = ss[i];
					canvas.drawText(planetName, xt, yt, paint);
					if (i % 2 == 0) {
						xt += (int) (cellWidth / 2.0);
					} else {
						xt = xtmp;
						yt += this.cellHeight * 23 / 100;
					}
				}
				break;
			}
		} else if (position == 1) { // Down
			// Down houses (1 and 11) draw on the anchor's own baseline; with four names, three
			// share the first line and the fourth goes 24% of a cell lower, about a third of the
			// way across.
			float w = 2 * cellWidth;
			switch (signCount) {
			case 1:
				canvas.drawText(ss[0], x + w / 3, y, paint);
				break;
			case 2:
				int xtmp = (int) (x + cellWidth / 3);
				canvas.drawText(strPlanets, x + w / 3, y, paint);
				break;
			case 3:
				xtmp = (int) (x + (cellWidth / 4));
				canvas.drawText(strPlanets, x + w / 4, y, paint);
				break;
			case 4:
				canvas.drawText((ss[0] + " " + ss[1] + " " + ss[2]), (int) (x + w * 0.15),
						y, paint);
				y += this.cellHeight * 24 / 100;
				canvas.drawText(ss[3], (int) (x + w / 2.9), y, paint);
				break;
			default:
				xtmp = (int) (x + cellWidth / 4.0);
				int ytmp = y;
				int xt = xtmp;
				int yt = ytmp;
				for (int i = 0; i < signCount; i++) {
					String planetName = ss[i];
					canvas.drawText(planetName, xt, yt, paint);
					// Rows alternate between a pair and a single name: i%3==0 moves right, and any
					// other i returns left and drops a line, so indices land as [0,1], [2], [3,4],
					// [5], [6,7].
					if (i % 3 == 0) {
						xt += (int) (cellWidth / 2.0);
					} else {
						xt = xtmp;
						yt += this.cellHeight * 23 / 100;
					}
				}
				break;
			}
		} else if (position == 2) { // Top
			float w = 2 * cellWidth;
			// Top houses (5 and 7) place text 30% of a cell above the bottom of the anchor cell,
			// which is y + 63 with 90-pixel cells.
			switch (signCount) {
			case 1:
				canvas.drawText(ss[0], x + w / 3,
						(int) (y + cellHeight - this.cellHeight * 30 / 100), paint);
				break;
			case 2:
				canvas.drawText(strPlanets, x + w / 3,
						(int) (y + cellHeight - this.cellHeight * 30 / 100), paint);
				break;
			case 3:
				canvas.drawText(strPlanets, x + w / 4,
						(int) (y + cellHeight - this.cellHeight * 30 / 100), paint);
				break;
			case 4:
				int ytop = (int) (y + cellHeight - this.cellHeight * 30 / 100);
				canvas.drawText((ss[0] + " " + ss[1] + " " + ss[2]), (int) (x + w * 0.15),
						ytop, paint);
				// With four names, the fourth goes one line (24% of a cell, 21 pixels at 90) above
				// the first line rather than below it.
				ytop -= this.cellHeight * 24 / 100;
				canvas.drawText(ss[3], (int) (x + w / 2.9), ytop,
						paint);
				break;
			default:
				int xtmp = (int) (x + cellWidth / 4.0);
				int ytmp = (int) (y + cellHeight - this.cellHeight * 60 / 100);
				int xt = xtmp;
				int yt = ytmp;
				for (int i = 0; i < signCount; i++) {
					String planetName = ss[i];
					canvas.drawText(planetName, xt, yt, paint);
					// Uses the same pair-then-single row pattern as the down layout, starting at y
					// + cellHeight minus 60% of a cell (y + 36 with 90-pixel cells).
					if (i % 3 == 0) {
						xt += (int) (cellWidth / 2.0);
					} else {
						xt = xtmp;
						yt += this.cellHeight * 23 / 100;
					}
				}
				break;
			}
		} else if (position == 3) { // Middle
			// Middle houses (2 and 4) start lines at the anchor x; h is two cells tall, so h/2.6
			// puts a single name about 0.77 of a cell down.
			float h = 2 * cellHeight;
			switch (signCount) {
			case 1:
				canvas.drawText(ss[0], x + (cellWidth / 5.0f), y
						+ (int) (h / 2.6), paint);
				break;
			case 2:
				int ytmp = (int) (y + (int) (h / 2.6));
				canvas.drawText(strPlanets, x, ytmp, paint);
				break;
			case 3:
				// With three names, the second and third share the lower line at h/2.4, and the
				// first sits one line (23% of a cell) above it.
				ytmp = (int) (y + (int) (h / 2.4));
				canvas.drawText((ss[1] + " " + ss[2]), x, ytmp, paint);
				ytmp -= this.cellHeight * 23 / 100;
				canvas.drawText(ss[0], x, ytmp, paint);
				break;
			case 4:
				ytmp = (int) (y + (int) (h / 2.4));
				canvas.drawText((ss[1] + " " + ss[2]), x, ytmp, paint);
				ytmp -= this.cellHeight * 23 / 100;
				canvas.drawText(ss[0], x, ytmp, paint);
				// ytmp is on the upper line here, so two 25% steps put the fourth name one step
				// below the lower line; with 90-pixel cells, the lines fall at y + 55, y + 75 and
				// y + 99.
				ytmp += this.cellHeight * 25 / 100 * 2;
				canvas.drawText(ss[3], x, ytmp, paint);
				break;
			default:
				ytmp = (int) (y + (int) (h / 3.0));
				int xtmp = x;
				int xt = x;
				int yt = ytmp;
				for (int i = 0; i < signCount; i++) {
					String planetName = ss[i];
					canvas.drawText(planetName, xt, yt, paint);
					if (i % 2 == 0) {
						xt += (int) (cellWidth / 2.0);
					} else {
						xt = xtmp;
						yt += this.cellHeight * 24 / 100;
					}
				}
				break;
			}
		} else if (position == 4) {// Between mid and down
			// Mid-and-down houses (8 and 10) reuse the middle layout's line heights but indent
			// names: the upper name by cellWidth/2.95 for three names, and both the upper and the
			// fourth name by cellWidth/2.3 for four.
			float h = 2 * cellHeight;
			switch (signCount) {
			case 1:
				canvas.drawText(ss[0], (x + (cellWidth / 3.0f)),
						(y + (int) (h / 2.6)), paint);
				break;
			case 2:
				canvas.drawText(strPlanets, (x + cellWidth / 7.0f),
						(y + (int) (h / 2.5)), paint);
				break;
			case 3:
				int ytmp = (int) (y + (int) (h / 2.4));
				canvas.drawText((ss[1] + " " + ss[2]), x, ytmp, paint);
				ytmp -= this.cellHeight * 23 / 100;
				canvas.drawText(ss[0], (int) (x + cellWidth / 2.95), ytmp,
						paint);
				break;
			case 4:
				ytmp = (int) (y + (int) (h / 2.4));
				canvas.drawText((ss[1] + " " + ss[2]), x, ytmp, paint);
				ytmp -= this.cellHeight * 23 / 100;
				canvas.drawText(ss[0], (int) (x + cellWidth / 2.3), ytmp,
						paint);
				ytmp += this.cellHeight * 25 / 100 * 2;
				canvas.drawText(ss[3], (int) (x + cellWidth / 2.3), ytmp,
						paint);
				break;
			default:
				ytmp = (int) (y + (int) (h / 3.0));
				int xtmp = x;
				int xt = x;
				int yt = ytmp;
				for (int i = 0; i < signCount; i++) {
					String planetName = ss[i];
					canvas.drawText(planetName, xt, yt, paint);
					if (i % 2 == 0) {
						xt += (int) (cellWidth / 2.0);
					} else {
						xt = xtmp;
						yt += this.cellHeight * 23 / 100;
					}
				}
				break;
			}
		}
	}

	/**
	 * Anchors for the 1-based sign numbers, as fractions of the current cells; with 100 by 90
	 * cells, house 0's number is drawn at (185, 157).
	 */
	private void setDiamondNumberPositions() {
		houseX[0] = (int) (1.85 * cellWidth);
		houseY[0] = (int) (1.75 * cellHeight);

		houseX[1] = (int) (0.85 * cellWidth);
		houseY[1] = (int) (0.80 * cellHeight);

		houseX[2] = (int) (0.05 * cellWidth);
		houseY[2] = (int) (1.70 * cellHeight);

		houseX[3] = (int) (0.80 * cellWidth);
		houseY[3] = (int) (1.40 * cellHeight);

		houseX[4] = (int) (0.05 * cellWidth);
		houseY[4] = (int) (2.45 * cellHeight);

		houseX[5] = (int) (0.85 * cellWidth);
		houseY[5] = (int) (3.35 * cellHeight);

		houseX[6] = (int) (1.85 * cellWidth);
		houseY[6] = (int) (2.42 * cellHeight);

		houseX[7] = (int) (2.85 * cellWidth);
		houseY[7] = (int) (3.35 * cellHeight);

		houseX[8] = (int) (3.75 * cellWidth);
		houseY[8] = (int) (2.45 * cellHeight);

		houseX[9] = (int) (2.80 * cellWidth);
		houseY[9] = (int) (2.70 * cellHeight);

		houseX[10] = (int) (3.70 * cellWidth);
		houseY[10] = (int) (1.70 * cellHeight);

		houseX[11] = (int) (2.80 * cellWidth);
		houseY[11] = (int) (0.80 * cellHeight);

	}

	/**
	 * Used for position 7 with SignCalculator.signForChartG. Diamond path: firstSign is planet 0's
	 * sign; then, for each sign 0..11, it scans planets 0..10 and collects the short names and
	 * count of those in that sign, so a result outside 0..11 matches no s and that planet appears
	 * in no house. Grid path: fills signIndex for planets 0..10 straight from the chartData
	 * fields, so an earlier sort of longitudes does not change which planet each entry belongs to.
	 */
	private void groupByModeG() {
		int i, s;
		if (chartType == 1) {
			firstSign = SignCalculator.signForChartG(longitudes[0]);
			for (s = 0; s <= 11; s++) {
				String strPlanets = "";
				int count = 0;
				for (i = 0; i < 11; i++)
				{

					if (s == SignCalculator.signForChartG(longitudes[i])) {
						strPlanets += " " + planetShortNames[i];
						count++;
					}
				}
				signPlanets[s] = strPlanets.trim();
				signCounts[s] = count;
			}

		} else {
			signIndex[0] = SignCalculator.signForChartG(chartData.longitude0);
			signIndex[1] = SignCalculator.signForChartG(chartData.longitude1);
			signIndex[2] = SignCalculator.signForChartG(chartData.longitude2);
			signIndex[3] = SignCalculator.signForChartG(chartData.longitude3);
			signIndex[4] = SignCalculator.signForChartG(chartData.longitude4);
			signIndex[5] = SignCalculator.signForChartG(chartData.longitude5);
			signIndex[6] = SignCalculator.signForChartG(chartData.longitude6);
			signIndex[7] = SignCalculator.signForChartG(chartData.longitude7);
			signIndex[8] = SignCalculator.signForChartG(chartData.longitude8);
			signIndex[9] = SignCalculator.signForChartG(chartData.longitude9);
			signIndex[10] = SignCalculator.signForChartG(chartData.longitude10);

		}
	}

	/**
	 * Has the same two paths as the other grouping methods and is used for position 8, but every
	 * sign call also receives sunSign, the plain ZodiacMath sign of longitude1, computed once per
	 * path.
	 */
	private void groupByModeB1() {

		int i, s;
		if (chartType == 1) {
			int sunSign = ZodiacMath.getSignIndex(chartData.longitude1);
			firstSign = SignCalculator.signForChartB1(longitudes[0], sunSign);
			for (s = 0; s <= 11; s++) {
				String strPlanets = "";
				int count = 0;
				for (i = 0; i < 11; i++)
				{

					if (s == SignCalculator.signForChartB1(longitudes[i], sunSign)) {
						strPlanets += " " + planetShortNames[i];
						count++;
					}
				}
				signPlanets[s] = strPlanets.trim();
				signCounts[s] = count;
			}

		} else {
			int sunSign = ZodiacMath.getSignIndex(chartData.longitude1);
			signIndex[0] = SignCalculator.signForChartB1(chartData.longitude0, sunSign);
			signIndex[1] = SignCalculator.signForChartB1(chartData.longitude1, sunSign);
			signIndex[2] = SignCalculator.signForChartB1(chartData.longitude2, sunSign);
			signIndex[3] = SignCalculator.signForChartB1(chartData.longitude3, sunSign);
			signIndex[4] = SignCalculator.signForChartB1(chartData.longitude4, sunSign);
			signIndex[5] = SignCalculator.signForChartB1(chartData.longitude5, sunSign);
			signIndex[6] = SignCalculator.signForChartB1(chartData.longitude6, sunSign);
			signIndex[7] = SignCalculator.signForChartB1(chartData.longitude7, sunSign);
			signIndex[8] = SignCalculator.signForChartB1(chartData.longitude8, sunSign);
			signIndex[9] = SignCalculator.signForChartB1(chartData.longitude9, sunSign);
			signIndex[10] = SignCalculator.signForChartB1(chartData.longitude10, sunSign);

		}
	}

	/**
	 * Variant for position 9, using SignCalculator.signForChartH; otherwise built like
	 * groupByModeG.
	 */
	private void groupByModeH() {
		int i, s;
		if (chartType == 1) {
			firstSign = SignCalculator.signForChartH(longitudes[0]);
			for (s = 0; s <= 11; s++) {
				String strPlanets = "";
				int count = 0;
				for (i = 0; i < 11; i++)
				{

					if (s == SignCalculator.signForChartH(longitudes[i])) {
						strPlanets += " " + planetShortNames[i];
						count++;
					}
				}
				signPlanets[s] = strPlanets.trim();
				signCounts[s] = count;
			}

		} else {
			signIndex[0] = SignCalculator.signForChartH(chartData.longitude0);
			signIndex[1] = SignCalculator.signForChartH(chartData.longitude1);
			signIndex[2] = SignCalculator.signForChartH(chartData.longitude2);
			signIndex[3] = SignCalculator.signForChartH(chartData.longitude3);
			signIndex[4] = SignCalculator.signForChartH(chartData.longitude4);
			signIndex[5] = SignCalculator.signForChartH(chartData.longitude5);
			signIndex[6] = SignCalculator.signForChartH(chartData.longitude6);
			signIndex[7] = SignCalculator.signForChartH(chartData.longitude7);
			signIndex[8] = SignCalculator.signForChartH(chartData.longitude8);
			signIndex[9] = SignCalculator.signForChartH(chartData.longitude9);
			signIndex[10] = SignCalculator.signForChartH(chartData.longitude10);

		}
	}

	/**
	 * Variant for position 6, using SignCalculator.signForChartF.
	 */
	private void groupByModeF() {
		int i, s;
		if (chartType == 1) {
			firstSign = SignCalculator.signForChartF(longitudes[0]);
			for (s = 0; s <= 11; s++) {
				String strPlanets = "";
				int count = 0;
				for (i = 0; i < 11; i++)
				{

					if (s == SignCalculator.signForChartF(longitudes[i])) {
						strPlanets += " " + planetShortNames[i];
						count++;
					}
				}
				signPlanets[s] = strPlanets.trim();
				signCounts[s] = count;
			}

		} else {
			signIndex[0] = SignCalculator.signForChartF(chartData.longitude0);
			signIndex[1] = SignCalculator.signForChartF(chartData.longitude1);
			signIndex[2] = SignCalculator.signForChartF(chartData.longitude2);
			signIndex[3] = SignCalculator.signForChartF(chartData.longitude3);
			signIndex[4] = SignCalculator.signForChartF(chartData.longitude4);
			signIndex[5] = SignCalculator.signForChartF(chartData.longitude5);
			signIndex[6] = SignCalculator.signForChartF(chartData.longitude6);
			signIndex[7] = SignCalculator.signForChartF(chartData.longitude7);
			signIndex[8] = SignCalculator.signForChartF(chartData.longitude8);
			signIndex[9] = SignCalculator.signForChartF(chartData.longitude9);
			signIndex[10] = SignCalculator.signForChartF(chartData.longitude10);

		}
	}

	/**
	 * Variant for position 5, using SignCalculator.signForChartC.
	 */
	private void groupByModeC() {
		int i, s;
		if (chartType == 1) {
			firstSign = SignCalculator.signForChartC(longitudes[0]);
			for (s = 0; s <= 11; s++) {
				String strPlanets = "";
				int count = 0;
				for (i = 0; i < 11; i++)
				{

					if (s == SignCalculator.signForChartC(longitudes[i])) {
						strPlanets += " " + planetShortNames[i];
						count++;
					}
				}
				signPlanets[s] = strPlanets.trim();
				signCounts[s] = count;
			}

		} else {
			signIndex[0] = SignCalculator.signForChartC(chartData.longitude0);
			signIndex[1] = SignCalculator.signForChartC(chartData.longitude1);
			signIndex[2] = SignCalculator.signForChartC(chartData.longitude2);
			signIndex[3] = SignCalculator.signForChartC(chartData.longitude3);
			signIndex[4] = SignCalculator.signForChartC(chartData.longitude4);
			signIndex[5] = SignCalculator.signForChartC(chartData.longitude5);
			signIndex[6] = SignCalculator.signForChartC(chartData.longitude6);
			signIndex[7] = SignCalculator.signForChartC(chartData.longitude7);
			signIndex[8] = SignCalculator.signForChartC(chartData.longitude8);
			signIndex[9] = SignCalculator.signForChartC(chartData.longitude9);
			signIndex[10] = SignCalculator.signForChartC(chartData.longitude10);

		}
	}

	/**
	 * Variant for position 4, using SignCalculator.signForChartD.
	 */
	private void groupByModeD() {
		int i, s;
		if (chartType == 1) {
			firstSign = SignCalculator.signForChartD(longitudes[0]);
			for (s = 0; s <= 11; s++) {
				String strPlanets = "";
				int count = 0;
				for (i = 0; i < 11; i++)
				{

					if (s == SignCalculator.signForChartD(longitudes[i])) {
						strPlanets += " " + planetShortNames[i];
						count++;
					}
				}
				signPlanets[s] = strPlanets.trim();
				signCounts[s] = count;
			}

		} else {
			signIndex[0] = SignCalculator.signForChartD(chartData.longitude0);
			signIndex[1] = SignCalculator.signForChartD(chartData.longitude1);
			signIndex[2] = SignCalculator.signForChartD(chartData.longitude2);
			signIndex[3] = SignCalculator.signForChartD(chartData.longitude3);
			signIndex[4] = SignCalculator.signForChartD(chartData.longitude4);
			signIndex[5] = SignCalculator.signForChartD(chartData.longitude5);
			signIndex[6] = SignCalculator.signForChartD(chartData.longitude6);
			signIndex[7] = SignCalculator.signForChartD(chartData.longitude7);
			signIndex[8] = SignCalculator.signForChartD(chartData.longitude8);
			signIndex[9] = SignCalculator.signForChartD(chartData.longitude9);
			signIndex[10] = SignCalculator.signForChartD(chartData.longitude10);

		}
	}

	/**
	 * Variant for position 3, using SignCalculator.signForChartE.
	 */
	private void groupByModeE() {
		int i, s;
		if (chartType == 1) {
			firstSign = SignCalculator.signForChartE(longitudes[0]);
			for (s = 0; s <= 11; s++) {
				String strPlanets = "";
				int count = 0;
				for (i = 0; i < 11; i++)
				{

					if (s == SignCalculator.signForChartE(longitudes[i])) {
						strPlanets += " " + planetShortNames[i];
						count++;
					}
				}
				signPlanets[s] = strPlanets.trim();
				signCounts[s] = count;
			}

		} else {
			signIndex[0] = SignCalculator.signForChartE(chartData.longitude0);
			signIndex[1] = SignCalculator.signForChartE(chartData.longitude1);
			signIndex[2] = SignCalculator.signForChartE(chartData.longitude2);
			signIndex[3] = SignCalculator.signForChartE(chartData.longitude3);
			signIndex[4] = SignCalculator.signForChartE(chartData.longitude4);
			signIndex[5] = SignCalculator.signForChartE(chartData.longitude5);
			signIndex[6] = SignCalculator.signForChartE(chartData.longitude6);
			signIndex[7] = SignCalculator.signForChartE(chartData.longitude7);
			signIndex[8] = SignCalculator.signForChartE(chartData.longitude8);
			signIndex[9] = SignCalculator.signForChartE(chartData.longitude9);
			signIndex[10] = SignCalculator.signForChartE(chartData.longitude10);

		}
	}

	/**
	 * Variant for position 2, using SignCalculator.signForChartJ.
	 */
	private void groupByModeJ() {
		int i, s;
		if (chartType == 1) {
			firstSign = SignCalculator.signForChartJ(longitudes[0]);
			for (s = 0; s <= 11; s++) {
				String strPlanets = "";
				int count = 0;
				for (i = 0; i < 11; i++)
				{

					if (s == SignCalculator.signForChartJ(longitudes[i])) {
						strPlanets += " " + planetShortNames[i];
						count++;
					}
				}
				signPlanets[s] = strPlanets.trim();
				signCounts[s] = count;
			}

		} else {
			signIndex[0] = SignCalculator.signForChartJ(chartData.longitude0);
			signIndex[1] = SignCalculator.signForChartJ(chartData.longitude1);
			signIndex[2] = SignCalculator.signForChartJ(chartData.longitude2);
			signIndex[3] = SignCalculator.signForChartJ(chartData.longitude3);
			signIndex[4] = SignCalculator.signForChartJ(chartData.longitude4);
			signIndex[5] = SignCalculator.signForChartJ(chartData.longitude5);
			signIndex[6] = SignCalculator.signForChartJ(chartData.longitude6);
			signIndex[7] = SignCalculator.signForChartJ(chartData.longitude7);
			signIndex[8] = SignCalculator.signForChartJ(chartData.longitude8);
			signIndex[9] = SignCalculator.signForChartJ(chartData.longitude9);
			signIndex[10] = SignCalculator.signForChartJ(chartData.longitude10);

		}
	}

	/**
	 * Variant for position 10, using SignCalculator.signForChartI.
	 */
	private void groupByModeI() {
		int i, s;
		if (chartType == 1) {
			firstSign = SignCalculator.signForChartI(longitudes[0]);
			for (s = 0; s <= 11; s++) {
				String strPlanets = "";
				int count = 0;
				for (i = 0; i < 11; i++)
				{

					if (s == SignCalculator.signForChartI(longitudes[i])) {
						strPlanets += " " + planetShortNames[i];
						count++;
					}
				}
				signPlanets[s] = strPlanets.trim();
				signCounts[s] = count;
			}

		} else {
			signIndex[0] = SignCalculator.signForChartI(chartData.longitude0);
			signIndex[1] = SignCalculator.signForChartI(chartData.longitude1);
			signIndex[2] = SignCalculator.signForChartI(chartData.longitude2);
			signIndex[3] = SignCalculator.signForChartI(chartData.longitude3);
			signIndex[4] = SignCalculator.signForChartI(chartData.longitude4);
			signIndex[5] = SignCalculator.signForChartI(chartData.longitude5);
			signIndex[6] = SignCalculator.signForChartI(chartData.longitude6);
			signIndex[7] = SignCalculator.signForChartI(chartData.longitude7);
			signIndex[8] = SignCalculator.signForChartI(chartData.longitude8);
			signIndex[9] = SignCalculator.signForChartI(chartData.longitude9);
			signIndex[10] = SignCalculator.signForChartI(chartData.longitude10);

		}
	}

	/**
	 * Uses the plain ZodiacMath.getSignIndex of each longitude; serves position 0 and every
	 * position above 10.
	 */
	private void groupByModeB() {
		int i, s;
		if (chartType == 1) {
			firstSign = ZodiacMath.getSignIndex(longitudes[0]);
			for (s = 0; s <= 11; s++) {
				String strPlanets = "";
				int count = 0;
				for (i = 0; i < 11; i++)
				{

					if (s == ZodiacMath.getSignIndex(longitudes[i])) {
						strPlanets += " " + planetShortNames[i];
						count++;
					}
				}
				signPlanets[s] = strPlanets.trim();
				signCounts[s] = count;
			}

		} else {
			signIndex[0] = ZodiacMath.getSignIndex(chartData.longitude0);
			signIndex[1] = ZodiacMath.getSignIndex(chartData.longitude1);
			signIndex[2] = ZodiacMath.getSignIndex(chartData.longitude2);
			signIndex[3] = ZodiacMath.getSignIndex(chartData.longitude3);
			signIndex[4] = ZodiacMath.getSignIndex(chartData.longitude4);
			signIndex[5] = ZodiacMath.getSignIndex(chartData.longitude5);
			signIndex[6] = ZodiacMath.getSignIndex(chartData.longitude6);
			signIndex[7] = ZodiacMath.getSignIndex(chartData.longitude7);
			signIndex[8] = ZodiacMath.getSignIndex(chartData.longitude8);
			signIndex[9] = ZodiacMath.getSignIndex(chartData.longitude9);
			signIndex[10] = ZodiacMath.getSignIndex(chartData.longitude10);

		}
	}

	/**
	 * Variant for position 1, using SignCalculator.signForChartK.
	 */
	private void groupByModeK() {
		int i, s;
		if (chartType == 1) {
			firstSign = SignCalculator.signForChartK(longitudes[0]);
			for (s = 0; s <= 11; s++) {
				String strPlanets = "";
				int count = 0;
				for (i = 0; i < 11; i++)
				{

					if (s == SignCalculator.signForChartK(longitudes[i])) {
						strPlanets += " " + planetShortNames[i];
						count++;
					}
				}
				signPlanets[s] = strPlanets.trim();
				signCounts[s] = count;
			}

		} else {
			signIndex[0] = SignCalculator.signForChartK(chartData.longitude0);
			signIndex[1] = SignCalculator.signForChartK(chartData.longitude1);
			signIndex[2] = SignCalculator.signForChartK(chartData.longitude2);
			signIndex[3] = SignCalculator.signForChartK(chartData.longitude3);
			signIndex[4] = SignCalculator.signForChartK(chartData.longitude4);
			signIndex[5] = SignCalculator.signForChartK(chartData.longitude5);
			signIndex[6] = SignCalculator.signForChartK(chartData.longitude6);
			signIndex[7] = SignCalculator.signForChartK(chartData.longitude7);
			signIndex[8] = SignCalculator.signForChartK(chartData.longitude8);
			signIndex[9] = SignCalculator.signForChartK(chartData.longitude9);
			signIndex[10] = SignCalculator.signForChartK(chartData.longitude10);

		}
	}

	/**
	 * Stored in the row's tag so a recycled row skips findViewById.
	 */
	static class ViewHolder {
		ImageView imageView;
	}

	/**
	 * Resets planetOrder to 0..10 and copies longitude0..longitude10 into slots 0 to 10, so each
	 * row starts in planet order whatever the previous row's sort did.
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

		longitudes[0] = chartData.longitude0;
		longitudes[1] = chartData.longitude1;
		longitudes[2] = chartData.longitude2;
		longitudes[3] = chartData.longitude3;
		longitudes[4] = chartData.longitude4;
		longitudes[5] = chartData.longitude5;
		longitudes[6] = chartData.longitude6;
		longitudes[7] = chartData.longitude7;
		longitudes[8] = chartData.longitude8;
		longitudes[9] = chartData.longitude9;
		longitudes[10] = chartData.longitude10;
	}

	/**
	 * Sorts the longitudes by absolute value, keeping the planet order and
	 * sign indexes in step.
	 **/
	private void sortByAbsoluteLongitude() {
		// Exchange sort over slots 0 to 10 that compares every pair (i, j > i) and swaps when the
		// earlier value is larger in magnitude, leaving ascending absolute values.
		for (int j, i = 0; i < 10; i++)
		{
			for (j = i + 1; j < 11; j++) {
				double x = longitudes[i];
				double y = longitudes[j];

				if (x < 0)
					x = -1 * x;
				if (y < 0)
					y = -1 * y;
				// Only the comparison uses absolute values, and the stored values keep their sign:
				// [-5, 3] compares 5 > 3, swaps and becomes [3, -5].
				if (x > y) {

					double t = longitudes[i];
					longitudes[i] = longitudes[j];
					longitudes[j] = t;

					int s = planetOrder[i];
					planetOrder[i] = planetOrder[j];
					planetOrder[j] = s;
					int b = signIndex[i];
					signIndex[i] = signIndex[j];
					signIndex[j] = b;

				}
			}

		}

	}

}

/*
 * Carries one chart's label, size, rank and value arrays between screens as a Parcelable.
 * writeToParcel and CREATOR must handle the fields in the same order: label, width, height, rank,
 * ints, then doubles.
 */
package com.allalin.astrovakkiam;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One chart handed to chartscr under "parse": a label, its width and height as percentages of
 * the screen, a rank and the values of the eleven bodies.
 */
public class ChartViewData implements Parcelable {
	private String label = "";
	private int widthPercent, heightPercent, rank;
	private int[] intValues = new int[0];
	private double[] doubleValues = new double[0];

	public String getLabel() { return label; }
	public void setLabel(String l) { label = l; }
	public int getWidthPercent() { return widthPercent; }
	public void setWidthPercent(int v) { widthPercent = v; }
	public int getHeightPercent() { return heightPercent; }
	public void setHeightPercent(int v) { heightPercent = v; }
	public int getRank() { return rank; }
	public void setRank(int r) { rank = r; }
	/**
	 * These getters return the stored arrays themselves, so a caller that changes an element
	 * changes this object.
	 */
	public int[] getIntValues() { return intValues; }
	public double[] getDoubleValues() { return doubleValues; }

	// copies the first count values
	public void setIntValues(int count, int[] values) {
		// A count above values.length makes System.arraycopy throw, and a negative count makes the
		// array allocation throw.
		intValues = new int[count];
		System.arraycopy(values, 0, intValues, 0, count);
	}

	/**
	 * The copy is taken here, so later changes to the caller's array do not reach this object.
	 */
	public void setDoubleValues(int count, double[] values) {
		doubleValues = new double[count];
		System.arraycopy(values, 0, doubleValues, 0, count);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(label);
		out.writeInt(widthPercent);
		out.writeInt(heightPercent);
		out.writeInt(rank);
		out.writeIntArray(intValues);
		out.writeDoubleArray(doubleValues);
	}

	public static final Parcelable.Creator<ChartViewData> CREATOR = new Parcelable.Creator<ChartViewData>() {
		public ChartViewData createFromParcel(Parcel in) {
			ChartViewData c = new ChartViewData();
			// Each read must match the write order in writeToParcel; reordering either side
			// misreads every later field.
			c.label = in.readString();
			c.widthPercent = in.readInt();
			c.heightPercent = in.readInt();
			c.rank = in.readInt();
			c.intValues = in.createIntArray();
			c.doubleValues = in.createDoubleArray();
			return c;
		}

		public ChartViewData[] newArray(int size) {
			return new ChartViewData[size];
		}
	};
}

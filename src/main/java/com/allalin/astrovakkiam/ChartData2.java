package com.allalin.astrovakkiam;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One chart handed to chartscr under "parse": a label, two percentages, a rank and the values of
 * the eleven bodies.
 */
public class ChartData2 implements Parcelable {
	private String label = "";
	private int startValue, endValue, rank;
	private int[] intValues = new int[0];
	private double[] doubleValues = new double[0];

	public String getLabel() { return label; }
	public void setLabel(String l) { label = l; }
	public int getStartValue() { return startValue; }
	public void setStartValue(int v) { startValue = v; }
	public int getEndValue() { return endValue; }
	public void setEndValue(int v) { endValue = v; }
	public int getRank() { return rank; }
	public void setRank(int r) { rank = r; }
	public int[] getIntValues() { return intValues; }
	public double[] getDoubleValues() { return doubleValues; }

	// copies the first count values
	public void setIntValues(int count, int[] values) {
		intValues = new int[count];
		System.arraycopy(values, 0, intValues, 0, count);
	}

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
		out.writeInt(startValue);
		out.writeInt(endValue);
		out.writeInt(rank);
		out.writeIntArray(intValues);
		out.writeDoubleArray(doubleValues);
	}

	public static final Parcelable.Creator<ChartData2> CREATOR = new Parcelable.Creator<ChartData2>() {
		public ChartData2 createFromParcel(Parcel in) {
			ChartData2 c = new ChartData2();
			c.label = in.readString();
			c.startValue = in.readInt();
			c.endValue = in.readInt();
			c.rank = in.readInt();
			c.intValues = in.createIntArray();
			c.doubleValues = in.createDoubleArray();
			return c;
		}

		public ChartData2[] newArray(int size) {
			return new ChartData2[size];
		}
	};
}

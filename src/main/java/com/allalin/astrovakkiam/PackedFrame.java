/*
 * Holds a nine-byte header, a one-byte flag, a byte payload, three coordinate arrays and a scale
 * factor as package-visible fields.
 */
package com.allalin.astrovakkiam;

class PackedFrame
{
    byte[] header;
    byte flag;
    byte[] payload;
    double[] xs;
    double[] ys;
    double[] zs;
    double scale;

    /**
     * Starts with a zeroed header, a null payload, null coordinate arrays and zero scale, so
     * readers must check the arrays for null.
     */
    PackedFrame()
    {
        this.header = new byte[9];
        for (int i = 0; i < 9; i++)
        {
            this.header[i] = (byte)0;
        }
        this.flag = (byte)0;
        this.payload = null;
        this.xs = null;
        this.ys = null;
        this.zs = null;
        this.scale = 0.0;
    }

    /**
     * Copies b0 to b8 into the header and stores b9 as the flag; the arrays are kept by reference,
     * so later changes made by the caller show through.
     */
    PackedFrame(
            byte b0,
            byte b1,
            byte b2,
            byte b3,
            byte b4,
            byte b5,
            byte b6,
            byte b7,
            byte b8,
            byte b9,
            byte[] bytes,
            double[] xs,
            double[] ys,
            double[] zs,
            double scale)
    {
        this.header = new byte[9];
        this.header[0] = b0;
        this.header[1] = b1;
        this.header[2] = b2;
        this.header[3] = b3;
        this.header[4] = b4;
        this.header[5] = b5;
        this.header[6] = b6;
        this.header[7] = b7;
        this.header[8] = b8;
        this.flag = b9;
        this.payload = bytes;
        this.xs = xs;
        this.ys = ys;
        this.zs = zs;
        this.scale = scale;

    }
}

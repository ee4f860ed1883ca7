/*
 * Parses one comma-separated string into four long fields and two double fields, taken in part
 * order.
 */
package com.allalin.astrovakkiam;

public class MixedTuple
{
    public long firstValue = 0;
    public long secondValue = 0;
    public long thirdValue = 0;
    public long fourthValue = 0;
    public double fifthValue = 0;
    public double sixthValue = 0;

    public void parseFields (String field)
    {
        String[] f = field.split(",");

        this.firstValue = Long.valueOf(f[0]);
        this.secondValue = Long.valueOf(f[1]);
        this.thirdValue = Long.valueOf(f[2]);
        this.fourthValue = Long.valueOf(f[3]);
        // Only the last two parts may hold decimals; a decimal in parts 0 to 3 throws
        // NumberFormatException.
        this.fifthValue = Double.valueOf(f[4]);
        this.sixthValue = Double.valueOf(f[5]);
    }
};

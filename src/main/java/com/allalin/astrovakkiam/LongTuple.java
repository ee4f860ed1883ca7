/*
 * Parses one comma-separated string into six long fields, filled from parts 0 to 5 in order.
 */
package com.allalin.astrovakkiam;

public class LongTuple
{
    public long firstValue = 0;
    public long secondValue = 0;
    public long thirdValue = 0;
    public long fourthValue = 0;
    public long fifthValue = 0;
    public long sixthValue = 0;

    public void parseFields(String field)
    {
        // Parts after the sixth are ignored, and fewer than six parts throw
        // ArrayIndexOutOfBoundsException.
        String[] f = field.split(",");

        this.firstValue = Long.valueOf(f[0]);
        this.secondValue = Long.valueOf(f[1]);
        this.thirdValue = Long.valueOf(f[2]);
        this.fourthValue = Long.valueOf(f[3]);
        this.fifthValue = Long.valueOf(f[4]);
        this.sixthValue = Long.valueOf(f[5]);
    }

};

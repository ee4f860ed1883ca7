/*
 * Provides an abstract base whose every instance owns one mutable Workspace, built in the
 * constructor as a tree of zero-filled holder objects: orbit elements, body records, sample
 * blocks, quaternions, ranges, a state vector and motion counters. The nested types are plain
 * field containers with package access. Several of them have reset methods that zero their fields
 * in place and keep their arrays, so references into those arrays stay valid. Two static helpers
 * compute the squared length and the dot product of three-component vectors stored at an offset
 * inside larger double arrays.
 */
package com.allalin.astrovakkiam;

import java.lang.reflect.Array;

abstract public class AstroBase
{
    /**
     * Holds three position scalars, two velocity scalars and a six-slot array; it has no reset
     * method, so reusing one means writing each field.
     */
    static class StateVector
    {
        double px;
        double py;
        double pz;
        double vx;
        double vy;
        double[] elements;

        StateVector()
        {
            px = 0.0;
            py = 0.0;
            pz = 0.0;
            vx = 0.0;
            vy = 0.0;
            elements = new double[6];
            for (int i = 0; i < 6; i++)
            {
                elements[i] = 0.0;
            }
        }
    }

    static class Quaternion
    {
        double w;
        double x;
        double y;
        double z;
        /**
         * Zeroes all four components, matching the Java defaults a new instance starts with, since
         * the class declares no constructor.
         */
        void reset()
        {
            w = 0.0;
            x = 0.0;
            y = 0.0;
            z = 0.0;
        }
    }

    /**
     * Bundles a speed, a two-entry range, min and max bounds and a 3x3 matrix; reset clears them
     * without replacing the arrays.
     */
    static class Range3
    {
        double speed;
        double[] range;
        double min;
        double max;
        double[][] rotation;

        Range3()
        {
            speed = 0.0;
            range = new double[2];
            for (int i = 0; i < 2; i++)
            {
                range[i] = 0.0;
            }
            min = 0.0;
            max = 0.0;
            // Array.newInstance with dimensions {3, 3} already builds the full 3x3 array; the loop
            // below swaps in new 3-element rows, so the shape is unchanged.
            rotation = (double[][]) Array.newInstance(double.class, new int[] {3, 3});
            for (int i = 0; i < 3; i++)
            {
                rotation[i] = new double[3];
                for (int j = 0; j < 3; j++)
                {
                    rotation[i][j] = 0.0;
                }
            }
        }

        void reset()
        {
            speed = 0.0;
            for (int i = 0; i < 2; i++)
            {
                range[i] = 0.0;
            }
            min = 0.0;
            max = 0.0;
            for (int k = 0; k < 3; k++)
            {
                for (int i = 0; i < 3; i++)
                {
                    rotation[k][i] = 0.0;
                }
            }
        }
    }

    /**
     * Sums the squares of values[offset], values[offset+1] and values[offset+2] without taking a
     * square root; for {0, 3, 4} at offset 0 it returns 25. The array must hold at least offset +
     * 3 entries or the access throws ArrayIndexOutOfBoundsException.
     */
    static final double squaredLength(double[] values, int offset) {
        return values[offset + 0] * values[offset + 0] + values[offset + 1] * values[offset + 1] + values[offset + 2] * values[offset + 2];
    }

    /**
     * Multiplies three consecutive entries of a from offA with those of b from offB and sums them;
     * a = {1, 2, 3} and b = {4, 5, 6} at offsets 0 give 4 + 10 + 18 = 32.
     */
    static final double dotProduct(double[] a, int offA, double[] b, int offB) {
        return a[offA + 0] * b[offB + 0] + a[offA + 1] * b[offB + 1] + a[offA + 2] * b[offB + 2];
    }

    static class SampleBlock
    {
        int index;
        double value;
        long time;
        double[] samples;

        SampleBlock()
        {
            index = 0;
            value = 0.0;
            time = 0L;
            samples = new double[24];
            for (int i = 0; i < 24; i++)
            {
                samples[i] = 0.0;
            }
        }

        /**
         * Clears the 24 samples in place, so the array created by the constructor is reused rather
         * than reallocated.
         */
        void reset()
        {
            index = 0;
            value = 0.0;
            time = 0L;
            for (int i = 0; i < 24; i++)
            {
                samples[i] = 0.0;
            }
        }
    }

    static class OrbitElements
    {
        double eccentricity;
        double inclination;
        double node;
        double argPerihelion;
        double semiMajor;

        OrbitElements()
        {
            eccentricity = 0.0;
            inclination = 0.0;
            node = 0.0;
            argPerihelion = 0.0;
            semiMajor = 0.0;
        }
    }

    static class Motion
    {
        int count;
        double speed;
        double rate;

        Motion()
        {
            count = 0;
            speed = 0.0;
            rate = 0.0;
        }
    }

    static class Record
    {
        int kind;
        long epoch;
        int flags;
        long timestamp;
        long ticks;
        double ra;
        double dec;
        double dist;
        double lon;
        double lat;
        double speedLon;
        double speedLat;
        double speedDist;
        double azimuth;
        double altitude;
        double hourAngle;
        /**
         * Unlike stateVec and matrix, terms and extraTerms start null and reset sets them back to
         * null, so a reader must check for null first.
         */
        double[] terms;
        double phase;
        double magnitude;
        double[] extraTerms;
        int status;
        double weight;
        long created;
        double[] stateVec;
        long updated;
        double[] matrix;

        Record()
        {
            kind = 0;
            epoch = 0L;
            flags = 0;
            timestamp = 0L;
            ticks = 0L;
            ra = 0.0;
            dec = 0.0;
            dist = 0.0;
            lon = 0.0;
            lat = 0.0;
            speedLon = 0.0;
            speedLat = 0.0;
            speedDist = 0.0;
            azimuth = 0.0;
            altitude = 0.0;
            hourAngle = 0.0;
            terms = null;
            phase = 0.0;
            magnitude = 0.0;
            extraTerms = null;
            status = 0;
            weight = 0.0;
            created = 0L;
            stateVec = new double[6];
            for (int i = 0; i < 6; i++)
            {
                stateVec[i] = 0.0;
            }
            updated = 0L;
            matrix = new double[24];
            for (int i = 0; i < 24; i++)
            {
                matrix[i] = 0.0;
            }
        }

        /**
         * Restores every field to its constructor value, writing zeros into the existing stateVec
         * and matrix arrays instead of allocating new ones.
         */
        void reset()
        {
            kind = 0;
            epoch = 0L;
            flags = 0;
            timestamp = 0L;
            ticks = 0L;
            ra = 0.0;
            dec = 0.0;
            dist = 0.0;
            lon = 0.0;
            lat = 0.0;
            speedLon = 0.0;
            speedLat = 0.0;
            speedDist = 0.0;
            azimuth = 0.0;
            altitude = 0.0;
            hourAngle = 0.0;
            terms = null;
            phase = 0.0;
            magnitude = 0.0;
            extraTerms = null;
            status = 0;
            weight = 0.0;
            created = 0L;
            for (int i = 0; i < 6; i++)
            {
                stateVec[i] = 0.0;
            }
            updated = 0L;
            for (int i = 0; i < 24; i++)
            {
                matrix[i] = 0.0;
            }
        }
    }


    static class Workspace
    {
        boolean isValid;
        boolean isDirty;
        OrbitElements coords;
        Record[] bodies;
        Record[] extraBodies;
        SampleBlock[] sampleBlocks;
        Quaternion vecA;
        Quaternion vecB;
        Range3 posA;
        Range3 posB;
        Range3 posC;
        StateVector stateVector;
        Motion motion;
        String label;
        double julianDay;
        double deltaT;
        double obliquity;
        int frame;
        String message;

        /**
         * Fills every array slot with its own instance, so the 18 bodies, 4 extra bodies and 22
         * sample blocks hold no null elements and share no objects.
         */
        Workspace()
        {
            isValid = false;
            isDirty = false;
            coords = new OrbitElements();
            bodies = new Record[18];
            for (int i = 0; i < 18; i++)
            {
                bodies[i] = new Record();
            }
            extraBodies = new Record[4];
            for (int i = 0; i < 4; i++)
            {
                extraBodies[i] = new Record();
            }
            sampleBlocks = new SampleBlock[22];
            // The bound i <= 21 covers indices 0 through 21, exactly the 22 slots allocated above.
            for (int i = 0; i <= 21; i++)
            {
                sampleBlocks[i] = new SampleBlock();
            }
            vecA = new Quaternion();
            vecB = new Quaternion();
            posA = new Range3();
            posB = new Range3();
            posC = new Range3();
            stateVector = new StateVector();
            motion = new Motion();
            label = "";
            julianDay = 0.0;
            deltaT = 0.0;
            obliquity = 0.0;
            frame = 0;
            message = "";
        }
    }

    /**
     * Public and mutable, so any holder of this object can read or replace the workspace; each
     * construction creates a fresh one.
     */
    public Workspace state;

    public AstroBase (){
        this.state = new Workspace();
    }
}

/*
 * Moves a value to the next higher or next lower standard series value. It uses the two-digit E24
 * table for SeriesType.e24 and the three-digit E96 table for any other type. Candidates are table
 * entries times a decade multiplier, walked upward from base or downward from limit. A candidate
 * must differ from the input by more than 0.0001, so a value already on the series moves to its
 * neighbour. The walk stops at limit or base, which bounds both loops.
 */
package ui.dialog;

import util.Settings;

public class ResistorSeries {

    public final double limit = 10000000.0;
    public final double unit = 1.0;

    public final double tolerance = 0.01;

    public final double base = 1.0;


    public final int[] series6 = {    10, 15, 22, 33, 47, 68 };

    public final int[] series12 = {   10, 12, 15, 18, 22, 27, 33, 39, 47, 56, 68, 82 };

    public final int[] series24 = { 10, 11, 12, 13, 15, 16, 18, 20, 22, 24, 27, 30, 33, 36, 39, 43, 47, 51, 56, 62, 68, 75, 82, 91 };

    public final int[] series96 = { 100, 102, 105, 107, 110, 113, 115, 118, 121, 124, 127,  130, 133, 137, 140, 143, 147, 150, 154, 158, 162, 165, 169, 174,
                178, 182, 187, 191, 196, 200, 205, 210, 215, 221, 226, 232, 237, 243, 249, 255, 261, 267, 274, 280, 287, 294, 301, 309,
                316, 324, 332, 340, 348, 357, 365, 374, 383, 392, 402, 412, 422, 432, 442, 453, 464, 475, 487, 499, 511, 523, 536, 549,
                562, 576, 590, 604, 619, 634, 649, 665, 681, 698, 715, 732, 750, 768, 787, 806, 825, 845, 866, 887, 909, 931, 953, 976 };

    /**
     * Example with e24: v = 4.7 skips 4.7 itself and returns 5.1. For v = 9.5 nothing in the first
     * decade qualifies, so the multiplier becomes 1.0 and 10 is returned. v = 20000000 ends at 10
     * * 1000000, the limit.
     */
    public double roundUpToSeries(final Settings.SeriesType series, final double v) {

        // start with base
        double value = base;
        boolean found = false;

        if(series == Settings.SeriesType.e24) {
            // decade multiplier, the first decade starts at 1.0
            double multiplier = 0.1;

            while (true) {
                for(int i = 0; i < series24.length; ++i) {
                    // smallest value greater than v
                    value = series24[i] * multiplier;

                    // The limit check ends the search for inputs at or above the top of the range,
                    // including infinity.
                    if(value - v > 0.0001 || value >= limit) {
                        found = true;
                        break;
                    }
                }

                if(found) {
                    break;
                }

                // next decade up
                multiplier *= 10.0;
            }
        } else {
            // decade multiplier, the first decade starts at 1.00
            double multiplier = 0.01;

            while (true) {
                for (int i = 0; i < series96.length; ++i) {
                    // smallest value greater than v
                    value = series96[i] * multiplier;

                    if(value - v > 0.0001 || value >= limit) {
                        found = true;
                        break;
                    }
                }

                if(found) {
                    break;
                }

                // next decade up
                multiplier *= 10.0;
            }
        }

        return value;
    }

    /**
     * Mirrors roundUpToSeries from the top: the first candidate is entry 0 of the top decade, 10 *
     * 1000000 = limit, then each lower decade is scanned from its largest entry down. Example with
     * e24: v = 4.7 passes 9.1 down to 4.7, which is not below v by more than 0.0001, and returns
     * 4.3.
     */
    public double roundDownToSeries(final Settings.SeriesType series,final double v) {
        // start with max
        double value = limit;
        // the first pass only checks the limit itself
        int index = 0;
        boolean found = false;

        if(series == Settings.SeriesType.e24) {
            double multiplier = 1000000.0;

            while (true) {
                while(index >= 0) {
                    value = series24[index] * multiplier;

                    // Stopping at base keeps inputs at or below the bottom of the range from
                    // scanning further decades.
                    if(v - value > 0.0001 || value <= base) {
                        // value less than v
                        found = true;
                        break;
                    }

                    index--;
                }

                if(found) {
                    break;
                }

                // next decade down, start at the top
                multiplier /= 10.0;
                // Only the first pass starts at index 0; every later decade starts at its last
                // entry.
                index = series24.length - 1;
            }
        } else {
            double multiplier = 100000.0;

            while (true) {
                while(index >= 0) {
                    value = series96[index] * multiplier;

                    if(v - value > 0.0001 || value <= base) {
                        // value less than v
                        found = true;
                        break;
                    }

                    index--;
                }

                if(found) {
                    break;
                }

                // next decade down, start at the top
                multiplier /= 10.0;
                index = series96.length - 1;
            }
        }
        return value;
    }

}

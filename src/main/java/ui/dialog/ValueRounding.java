/*
 * Static helpers that look up the series type in the Settings singleton on each call and delegate
 * to a new ResistorSeries, plus number formatting for edit fields.
 */
package ui.dialog;

import util.Settings;

import java.util.Locale;

public abstract class ValueRounding {

    public static double roundUp(final double v) {
        ResistorSeries rs = new ResistorSeries();
        Settings s = Settings.getInstance();
        return rs.roundUpToSeries(s.getResistorSeries(), v);
    }

    public static double roundDown(final double v) {
        ResistorSeries rs = new ResistorSeries();
        Settings s = Settings.getInstance();
        return rs.roundDownToSeries(s.getResistorSeries(), v);
    }

    /**
     * Zero prints as 0, magnitudes below 0.001 use three-digit scientific notation, and all others
     * use three decimals, in the default locale.
     */
    public static String formatValue(final double v) {
        final Locale l = Locale.getDefault();

        String text;
        if(v == 0.0) {
            text = "0";
        } else if(Math.abs(v) < 0.001) {
            text = String.format(l, "%.3e", v);
        } else {
            text = String.format(l, "%.3f", v);
        }

        return text;
    }

}

/*
 * Keeps the two resistance bounds in a two-slot array. The constructor fills it from the default
 * shared preferences and uses the defaults for missing keys. setValue changes only the array, and
 * save stores both slots in one edit. ResultValidator builds its own instance, so it sees new
 * bounds only after save and a fresh construction.
 */
package range;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Locale;

import res.StringIds;

/**
 * The resistance range edited on the range screen: index 0 is the lowest and 1 the highest
 * resistance, in ohms. Values are read from the app's preferences and written back only by save.
 */
public class ResRangeData {

    /**
     * Preference keys, indexed like values and defaults; renaming one drops the saved bound and
     * brings back its default.
     */
    final String[] keys = {"res_range_low", "res_range_high"};

    // 100 Ω to 100 kΩ holds the default points of the Steinhart-Hart screen (4 kΩ to 25 kΩ) and
    // leaves out the cubic's other real roots for them (e.g. 834.7 kΩ beside 8 kΩ at 25 ℃).
    final double[] defaults = {100.0, 100000.0};

    double[] values = new double[2];

    public ResRangeData(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        for (int i = 0; i < values.length; i++) {
            // Stored as text so the double comes back unchanged.
            values[i] = Double.parseDouble(prefs.getString(keys[i], Double.toString(defaults[i])));
        }
    }

    public String getName(Context context, int idx) {
        return context.getString(idx == 0 ? StringIds.res_range_low : StringIds.res_range_high);
    }

    public double getValue(int idx) {
        return values[idx];
    }

    public void setValue(int idx, double value) {
        values[idx] = value;
    }

    /**
     * Name and value on two lines, the value in Ω, kΩ or MΩ as the calculators show resistance.
     */
    public String getButtonText(Context context, int idx) {
        double r = values[idx];
        String s;
        // For 4700 Ω the second branch gives "4.700 kΩ" in an English locale and "4,700 kΩ" in
        // German.
        if (r >= 1e6) s = String.format(Locale.getDefault(), "%.3f M\u03a9", r / 1e6);
        else if (r >= 1e3) s = String.format(Locale.getDefault(), "%.3f k\u03a9", r / 1e3);
        else s = String.format(Locale.getDefault(), "%.3f \u03a9", r);
        return getName(context, idx) + "\r\n" + s;
    }

    public void save(Context context) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        for (int i = 0; i < values.length; i++) {
            editor.putString(keys[i], Double.toString(values[i]));
        }
        editor.apply();
    }
}

/*
 * Maps the one colour name the code uses to its generated resource id.
 */
package res;

import com.norritec.thermistor.R;

/**
 * Colour resource ids, one constant per name the code reads.
 */
public final class ColorIds {
    public static final int chart_line = R.color.chart_line;
}

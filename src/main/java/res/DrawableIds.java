/*
 * Gives fixed names in package res to drawable ids, each copied from a field of the generated
 * R.drawable class. Code that reads these constants needs no import of R. The numbers may change
 * with each resource build, but the names stay the same.
 */
package res;

import com.norritec.thermistor.R;

/**
 * Drawable resource ids, one constant per name the code reads.
 */
public final class DrawableIds {
    /**
     * Each value is an integer id, not an image; it is turned into a drawable only where a Context
     * or Resources loads it.
     */
    public static final int ic_dialog = R.drawable.ic_dialog;
    public static final int ic_purchased = R.drawable.ic_purchased;
    public static final int ic_not_purchased = R.drawable.ic_not_purchased;
    /**
     * A drawable removed or renamed in the resources makes its line here fail to compile, while
     * users of the DrawableIds name keep compiling until the constant itself goes.
     */
    public static final int ic_archery = R.drawable.ic_archery;
    public static final int ic_arduino_workshop = R.drawable.ic_arduino_workshop;
    public static final int ic_avr_tutorial = R.drawable.ic_avr_tutorial;
    public static final int ic_c8051_studio = R.drawable.ic_c8051_studio;
    public static final int ic_c8051_tutorial = R.drawable.ic_c8051_tutorial;
    public static final int ic_cubetimer = R.drawable.ic_cubetimer;
    public static final int ic_cubic_equation = R.drawable.ic_cubic_equation;
    public static final int ic_duckpin_bowling = R.drawable.ic_duckpin_bowling;
    public static final int ic_easyexpense = R.drawable.ic_easyexpense;
    public static final int ic_eecalculator = R.drawable.ic_eecalculator;
    public static final int ic_gpslogger = R.drawable.ic_gpslogger;
    public static final int ic_gsensor_logger = R.drawable.ic_gsensor_logger;
    public static final int ic_hkid_verifier = R.drawable.ic_hkid_verifier;
    public static final int ic_lc_circuit = R.drawable.ic_lc_circuit;
    public static final int ic_linear_equation = R.drawable.ic_linear_equation;
    public static final int ic_maker_projects = R.drawable.ic_maker_projects;
    public static final int ic_mybowling = R.drawable.ic_mybowling;
    public static final int ic_nmea_tools = R.drawable.ic_nmea_tools;
    public static final int ic_number65536 = R.drawable.ic_number65536;
    public static final int ic_quadratic = R.drawable.ic_quadratic;
    public static final int ic_rc_circuit = R.drawable.ic_rc_circuit;
    public static final int ic_regulator = R.drawable.ic_regulator;
    public static final int ic_rpi_workshop = R.drawable.ic_rpi_workshop;
    public static final int ic_sdrefresh = R.drawable.ic_sdrefresh;
    public static final int ic_securedelete = R.drawable.ic_securedelete;
    public static final int ic_sportstracker = R.drawable.ic_sportstracker;
    public static final int ic_timer555 = R.drawable.ic_timer555;
}

/*
 * Names the six menu resource ids used by the screens, each copied from R.menu.
 */
package res;

import com.norritec.thermistor.R;

/**
 * Menu resource ids, one constant per name the code reads.
 */
public final class MenuIds {
    public static final int menu_main = R.menu.menu_main;
    /**
     * menuThermistorHart is the one camel-case name; it reads menu_thermistor_hart.
     */
    public static final int menuThermistorHart = R.menu.menu_thermistor_hart;
    public static final int menu_chart = R.menu.menu_chart;
    public static final int menu_res_range = R.menu.menu_res_range;
    public static final int menu_lang = R.menu.menu_lang;
    public static final int menu_about = R.menu.menu_about;
}

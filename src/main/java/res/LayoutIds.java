/*
 * Gives layout ids a second set of names in package res, each copied from R.layout. Most names
 * repeat the resource name. Some are camel case or upper case while the resource stays lower case
 * with underscores, so a search for the resource name alone misses those users.
 */
package res;

import com.norritec.thermistor.R;

/**
 * Layout resource ids, one constant per name the code reads.
 */
public final class LayoutIds {
    public static final int activity_main = R.layout.activity_main;
    public static final int activity_thermistor_beta = R.layout.activity_thermistor_beta;
    /**
     * activityThermistorHart reads activity_thermistor_hart; chartLineCommonLinear,
     * chartLineCommonLog and chartScatterLineCombine follow the same rule.
     */
    public static final int activityThermistorHart = R.layout.activity_thermistor_hart;
    public static final int activity_res_range = R.layout.activity_res_range;
    public static final int activity_chart = R.layout.activity_chart;
    public static final int chartLineCommonLinear = R.layout.chart_line_common_linear;
    public static final int chartLineCommonLog = R.layout.chart_line_common_log;
    public static final int chartScatterLineCombine = R.layout.chart_scatter_line_combine;
    public static final int activity_tolerance = R.layout.activity_tolerance;
    /**
     * The three dialog layouts use upper-case names: ICON_DIALOG is icon_dialog, INPUT_DIALOG is
     * input_dialog and UNIT_INPUT_DIALOG is unit_input_dialog.
     */
    public static final int ICON_DIALOG = R.layout.icon_dialog;
    public static final int INPUT_DIALOG = R.layout.input_dialog;
    public static final int UNIT_INPUT_DIALOG = R.layout.unit_input_dialog;
    public static final int activity_preferences = R.layout.activity_preferences;
    public static final int adapter_preference = R.layout.adapter_preference;
    public static final int activity_language = R.layout.activity_language;
    public static final int adapter_lang = R.layout.adapter_lang;
    public static final int activity_about = R.layout.activity_about;
    public static final int activity_developer = R.layout.activity_developer;
    public static final int activity_webview = R.layout.activity_webview;
    public static final int activity_mfg = R.layout.activity_mfg;
    public static final int adapter_mfg_layout = R.layout.adapter_mfg_layout;
    public static final int activity_moreapp = R.layout.activity_moreapp;
    public static final int adapter_moreapp = R.layout.adapter_moreapp;
}

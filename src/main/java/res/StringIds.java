/*
 * Exposes string resource ids under the names the code uses, each copied from R.string. A name
 * does not always match its resource: aliases point two names at one id, and some names change
 * case or word order. The resource actually read is always the one on the right side of each line.
 */
package res;

import com.norritec.thermistor.R;

/**
 * String resource ids, one constant per name the code reads; several names may share one string.
 */
public final class StringIds {
    public static final int app_name = R.string.app_name;
    /**
     * appTitle and app_name hold the same id, so changing the app_name text changes both.
     */
    public static final int appTitle = R.string.app_name;
    public static final int ok = R.string.ok;
    /**
     * OK and ok are one id, as are CANCEL and cancel below, so comparing ids cannot tell which
     * name a caller used.
     */
    public static final int OK = R.string.ok;
    public static final int cancel = R.string.cancel;
    public static final int CANCEL = R.string.cancel;
    public static final int open = R.string.open;
    public static final int rate = R.string.rate;
    public static final int about = R.string.about;
    public static final int version = R.string.version;
    public static final int message_title = R.string.message_title;
    public static final int no_internet = R.string.no_internet;
    public static final int exit_message = R.string.exit_message;
    public static final int formula = R.string.formula;
    public static final int iap_title = R.string.iap_title;
    public static final int iap_description = R.string.iap_description;
    public static final int preview_message = R.string.preview_message;
    public static final int preview = R.string.preview;
    public static final int buy = R.string.buy;
    public static final int share_text = R.string.share_text;
    public static final int support_email = R.string.support_email;
    public static final int support_subject = R.string.support_subject;
    public static final int store_url = R.string.store_url;
    public static final int website_url = R.string.website_url;
    public static final int content_url = R.string.content_url;
    public static final int title_thermistor_beta = R.string.title_thermistor_beta;
    /**
     * titleHart reads title_hart and hartCoefficients reads hart_coefficients; only the camel-case
     * names exist for the code.
     */
    public static final int titleHart = R.string.title_hart;
    public static final int hartCoefficients = R.string.hart_coefficients;
    public static final int title_res_range = R.string.title_res_range;
    /**
     * ResRangeData.getName chooses res_range_low for index 0 and res_range_high for every other
     * index.
     */
    public static final int res_range_low = R.string.res_range_low;
    public static final int res_range_high = R.string.res_range_high;
    public static final int chart = R.string.chart;
    public static final int range_min = R.string.range_min;
    public static final int range_max = R.string.range_max;
    public static final int temperature = R.string.temperature;
    public static final int resistance = R.string.resistance;
    /**
     * MFG and E_SERIES are upper-case names for mfg and e_series.
     */
    public static final int MFG = R.string.mfg;
    public static final int E_SERIES = R.string.e_series;
    public static final int title_preferences = R.string.title_preferences;
    public static final int language = R.string.language;
    /**
     * The language names from here to TURKISH each read the lower-case resource of the same name,
     * such as CHINESE_TW for chinese_tw.
     */
    public static final int CHANGE_LANGUAGE = R.string.change_language;
    public static final int SYSTEM_DEFAULT = R.string.system_default;
    public static final int ENGLISH = R.string.english;
    public static final int GERMAN = R.string.german;
    public static final int FRENCH = R.string.french;
    public static final int ITALIAN = R.string.italian;
    public static final int SPANISH = R.string.spanish;
    public static final int PORTUGUESE = R.string.portuguese;
    public static final int JAPANESE = R.string.japanese;
    public static final int KOREAN = R.string.korean;
    public static final int CHINESE_TW = R.string.chinese_tw;
    public static final int CHINESE_CN = R.string.chinese_cn;
    public static final int HINDI = R.string.hindi;
    public static final int RUSSIAN = R.string.russian;
    public static final int THAI = R.string.thai;
    public static final int VIETNAMESE = R.string.vietnamese;
    public static final int MALAY = R.string.malay;
    public static final int INDONESIAN = R.string.indonesian;
    public static final int TURKISH = R.string.turkish;
    public static final int more_apps = R.string.more_apps;
    public static final int market_not_found = R.string.market_not_found;
}

/*
 * Holds the language rows for the picker and turns a stored row index into a Locale.
 * buildLanguageList gives a fixed order of 18 entries, with row 0 meaning follow the system. A
 * saved index only means something against this order, so reordering or inserting rows changes
 * what stored indexes select. The static helpers flip the selected flag on list rows in place.
 * getSelectedLocale rebuilds the list and reads the index from LangPrefData to pick the language
 * and, for Chinese, the region.
 */
package com.norritec.act_lang;

import android.content.Context;

import com.norritec.thermistor.Myapp;

import java.util.ArrayList;
import java.util.Locale;

import res.StringIds;

public class LangItem {
    public String label;
    public String languageCode;
    public String countryCode;
    public boolean selected;

    /**
     * Creates one language entry for the picker list.
     */
    public LangItem(String aLabel, String aLanguageCode, String aCountryCode) {
        this.label = aLabel;
        this.languageCode = aLanguageCode;
        this.countryCode = aCountryCode;
        selected = false;
    }

    /**
     * Returns the index of the selected language item.
     */
    public static int indexOfSelected(ArrayList<LangItem> langs) {
        // Starts at 0, so a list with no flagged row reports the system default row; with several
        // flagged rows the last one wins.
        int result = 0;
        for (int i = 0; i < langs.size(); i++) {
            LangItem item = langs.get(i);
            if (item.selected) {
                result = i;
            }
        }
        return result;
    }

    /**
     * Builds the list of supported languages and accepted locale codes.
     */
    public static ArrayList<LangItem> buildLanguageList(Context context) {
        // Row order is the contract with stored indexes: 0 is system default, 9 is Chinese
        // traditional and 10 is Chinese simplified.
        ArrayList<LangItem> list;
        list = new ArrayList<>();
        list.add(new LangItem(context.getString(StringIds.SYSTEM_DEFAULT), "", ""));
        list.add(new LangItem(context.getString(StringIds.ENGLISH), "en", ""));
        list.add(new LangItem(context.getString(StringIds.GERMAN), "de", ""));
        list.add(new LangItem(context.getString(StringIds.FRENCH), "fr", ""));
        list.add(new LangItem(context.getString(StringIds.ITALIAN), "it", ""));
        list.add(new LangItem(context.getString(StringIds.SPANISH), "es", ""));
        list.add(new LangItem(context.getString(StringIds.PORTUGUESE), "pt", ""));
        list.add(new LangItem(context.getString(StringIds.JAPANESE), "ja", ""));
        list.add(new LangItem(context.getString(StringIds.KOREAN), "ko", ""));
        // The two Chinese rows share "zh" and differ only by country code, which getSelectedLocale
        // uses to tell them apart.
        list.add(new LangItem(context.getString(StringIds.CHINESE_TW), "zh", "tw"));
        list.add(new LangItem(context.getString(StringIds.CHINESE_CN), "zh", "cn"));
        list.add(new LangItem(context.getString(StringIds.HINDI), "hi", ""));
        list.add(new LangItem(context.getString(StringIds.RUSSIAN), "ru", ""));
        list.add(new LangItem(context.getString(StringIds.THAI), "th", ""));
        list.add(new LangItem(context.getString(StringIds.VIETNAMESE), "vi", ""));
        list.add(new LangItem(context.getString(StringIds.MALAY), "ms", ""));
        list.add(new LangItem(context.getString(StringIds.INDONESIAN), "in", ""));
        list.add(new LangItem(context.getString(StringIds.TURKISH), "tr", ""));
        return list;
    }

    /**
     * Returns the locale that matches the current saved or system language choice.
     */
    public static Locale getSelectedLocale(Context context) {
        ArrayList<LangItem> langs = buildLanguageList(context);
        Myapp app = (Myapp) context.getApplicationContext();
        LangPrefData prefData = new LangPrefData(context);
        int idx = prefData.index;

        // Index 0 maps the device default locale onto a supported language: a default of "fr"
        // matches row 3 and yields Locale("fr"), while an unsupported language such as "nl" leaves
        // idx at -1 and falls back to English.
        if (idx == 0) {
            // system default
            idx = -1;
            String def_lang = app.defaultLocale.getLanguage();
            // The loop has no early exit, so the last matching row is kept; for "zh" that is row
            // 10, but the region check below decides the variant anyway.
            for (int i = 0; i < langs.size(); i++) {
                LangItem li = langs.get(i);
                if (def_lang.compareToIgnoreCase(li.languageCode) == 0) {
                    idx = i;
                }
            }
            if (idx == -1) {
                return new Locale("en");
            } else {
                LangItem li = langs.get(idx);
                if (li.languageCode.compareToIgnoreCase("zh") == 0) {
                    // may be chinese (traditional) or  chinese(simplified)
                    String def_country = app.defaultLocale.getCountry();
                    // Hong Kong, Macau and Taiwan map to the traditional locale, and any other
                    // region with Chinese, such as "SG", gets the simplified one.
                    if ((def_country.compareToIgnoreCase("HK") == 0) || (def_country.compareToIgnoreCase("MO") == 0) || (def_country.compareToIgnoreCase("TW") == 0)) {
                        return new Locale("zh", "tw");
                    } else {
                        return new Locale("zh", "cn");
                    }
                } else {
                    return new Locale(li.languageCode);
                }
            }
        } else {
            // not using system default
            LangItem li = langs.get(idx);

            if (li.languageCode.compareToIgnoreCase("zh") == 0) {
                // zh_cn or zh_tw
                return new Locale("zh", li.countryCode);
            } else {
                return new Locale(li.languageCode);
            }
        }
    }

    /**
     * Clears the selected flag on every language row.
     */
    public static void clearSelection(ArrayList<LangItem> langs) {
        for (int i = 0; i < langs.size(); i++) {
            LangItem li = langs.get(i);
            li.selected = false;
            langs.set(i, li);
        }
    }

    /**
     * Selects the row that matches the requested index.
     */
    public static void selectIndex(ArrayList<LangItem> langs, int idx) {
        // Sets the flag on the matching row and clears all others, so an idx outside the list
        // clears every row.
        for (int i = 0; i < langs.size(); i++) {
            LangItem li = langs.get(i);
            if (i != idx) {
                li.selected = false;
            } else {
                li.selected = true;
            }
            langs.set(i, li);
        }
    }
}

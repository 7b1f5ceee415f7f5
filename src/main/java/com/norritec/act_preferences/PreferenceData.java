/*
 * Supplies the preferences list with a title and a value text per row position, and only row 0
 * (language) has content, built from the stored language index held by LangPrefData. isEnabled and
 * isItemChecked give false for every position. The object can be put in a Parcel by writing its
 * single LangPrefData, and the static getLocale reads the primary locale from a Context.
 */
package com.norritec.act_preferences;

import android.content.Context;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import com.norritec.act_lang.LangItem;
import com.norritec.act_lang.LangPrefData;

import java.util.ArrayList;
import java.util.Locale;

import res.StringIds;

public class PreferenceData implements Parcelable {
    LangPrefData langData;

    public PreferenceData(Context context) {
        langData = new LangPrefData(context);
    }

    /**
     * From API 24 the configuration holds a locale list, and its first entry is the primary one;
     * older versions expose a single locale field.
     */
    public static Locale getLocale(Context context) {
        Locale locale;
        if (Build.VERSION.SDK_INT >= 24) {
            locale = context.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = context.getResources().getConfiguration().locale;
        }
        return locale;
    }

    public int describeContents() {
        return 0;
    }

    public void release(Context context) {

    }

    public boolean isEnabled(int pos) {
        return false;
    }

    /**
     * Builds the whole language list on each call and then picks the entry at the stored index, so
     * a stored index of 2 gives the third label; any other position gives an empty string.
     */
    public String getLangName(Context context, int pos) {
        ArrayList<LangItem> langList = LangItem.buildLanguageList(context);
        String szLang = "";
        switch (pos) {
            case 0:
                int n = langData.getLanguageIndex();
                szLang = langList.get(n).label;
                break;
            case 1:
                break;
        }
        return szLang;
    }

    /**
     * Position 0 gets the localized language title; other positions get an empty string.
     */
    public String getTitleText(Context context, int pos) {
        String title = "";
        switch (pos) {
            case 0:
                title = context.getString(StringIds.language);
                break;
            case 1:
                break;
        }
        return title;
    }

    public boolean isItemChecked(int pos) {
        return false;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only langData goes into the Parcel; the Parcel constructor reads it back with
        // LangPrefData's class loader.
        dest.writeParcelable(langData, flags);
    }

    public PreferenceData(Parcel in) {
        this.langData = in.readParcelable(LangPrefData.class.getClassLoader());
    }

    /**
     * Parcelable requires this CREATOR to rebuild instances from a Parcel or to size arrays of
     * them.
     */
    public static final Creator<PreferenceData> CREATOR = new Creator<PreferenceData>() {
        @Override
        public PreferenceData createFromParcel(Parcel source) {
            return new PreferenceData(source);
        }

        @Override
        public PreferenceData[] newArray(int size) {
            return new PreferenceData[size];
        }
    };
}

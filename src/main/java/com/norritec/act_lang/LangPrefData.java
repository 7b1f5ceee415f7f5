/*
 * The shared preferences and the Parcel are two separate stores of the same index. The Context
 * constructor and save touch only the preferences, while the Parcel constructor and writeToParcel
 * touch only the Parcel. An index changed on a parcelled copy is therefore kept only once save
 * runs.
 */
package com.norritec.act_lang;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.PreferenceManager;

/**
 * The saved language choice: a position in LangItem.buildLanguageList, 0 meaning system default.
 */
public class LangPrefData implements Parcelable {
    static final String KEY_INDEX = "lang_index";
    public int index;

    /**
     * Reads the saved language index from the app preferences.
     */
    public LangPrefData(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // With nothing stored yet the index is 0, the system default.
        index = prefs.getInt(KEY_INDEX, 0);
    }

    /**
     * Stores the current index in the app preferences.
     */
    public void save(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // apply writes to disk in the background and does not report failure, unlike commit.
        prefs.edit().putInt(KEY_INDEX, index).apply();
    }

    public int getLanguageIndex() {
        return index;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
    }

    public LangPrefData(Parcel in) {
        index = in.readInt();
    }

    public static final Creator<LangPrefData> CREATOR = new Creator<LangPrefData>() {
        @Override
        public LangPrefData createFromParcel(Parcel in) {
            return new LangPrefData(in);
        }

        @Override
        public LangPrefData[] newArray(int size) {
            return new LangPrefData[size];
        }
    };
}

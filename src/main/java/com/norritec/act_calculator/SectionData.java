/*
 * Parcelable with no fields: writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so a round trip always yields an empty object.
 */
package com.norritec.act_calculator;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The section a DemoData item belongs to. No section detail is read yet, so it carries nothing.
 */
public class SectionData implements Parcelable {

    public SectionData() {
    }

    public SectionData(Parcel in) {
    }

    /**
     * Any field added here must also be read in the Parcel constructor, in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SectionData> CREATOR = new Creator<SectionData>() {
        @Override
        public SectionData createFromParcel(Parcel in) {
            return new SectionData(in);
        }

        @Override
        public SectionData[] newArray(int size) {
            return new SectionData[size];
        }
    };
}

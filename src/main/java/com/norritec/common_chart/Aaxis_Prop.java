/*
 * Describes one chart axis and can be put in a Parcel, including inside a LinePropery. The Parcel
 * constructor must read name, unit and decimals in the order writeToParcel writes them.
 */
package com.norritec.common_chart;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One chart axis: its name, its unit and how many decimals its values show.
 */
public class Aaxis_Prop implements Parcelable {
    public String name;
    /**
     * Printed after the value, separated by one space.
     */
    public String unit;
    /**
     * The number of digits after the decimal point in ChartDrawer.formatX: 1 shows 5 as 5.0, and 0
     * shows it as 5.
     */
    public int decimals;

    public Aaxis_Prop(String name, String unit, int decimals) {
        this.name = name;
        this.unit = unit;
        this.decimals = decimals;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Aaxis_Prop(Parcel) reads these back in the same order.
        dest.writeString(name);
        dest.writeString(unit);
        dest.writeInt(decimals);
    }

    public Aaxis_Prop(Parcel in) {
        name = in.readString();
        unit = in.readString();
        decimals = in.readInt();
    }

    public static final Creator<Aaxis_Prop> CREATOR = new Creator<Aaxis_Prop>() {
        @Override
        public Aaxis_Prop createFromParcel(Parcel source) {
            return new Aaxis_Prop(source);
        }

        @Override
        public Aaxis_Prop[] newArray(int size) {
            return new Aaxis_Prop[size];
        }
    };
}

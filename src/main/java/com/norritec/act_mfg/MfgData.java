package com.norritec.act_mfg;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One manufacturer name and website link, writable to a Parcel.
 */
public class MfgData implements Parcelable {
    String url;
    String name;

    /**
     * Creates one manufacturer link entry for the list screen.
     */
    public MfgData(String aName, String aUrl) {
        this.name = aName;
        this.url = aUrl;
    }

    /**
     * Returns the list of supported thermistor manufacturer websites.
     */
    public static List<MfgData> getManufacturers() {
        List<MfgData> list=new ArrayList<>();
        list.add(new MfgData("Murata", "https://www.murata.com/en-us/products/thermistor/ntc"));
        list.add(new MfgData("TDK", "https://www.tdk-electronics.tdk.com/en/530404/products/product-catalog/sensors-and-sensor-systems/smd-ntc-thermistors"));
        list.add(new MfgData("Vishay", "https://www.vishay.com/en/thermistors/"));
        return list;
    }

    /**
     * Describes the parcel layout used by this Parcelable class.
     */
    @Override
    public int describeContents() {
        // 0: no contents need special handling, such as file descriptors.
        return 0;
    }

    /**
     * Writes the manufacturer data to a parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order, name then url, must match the read order in MfgData(Parcel).
        dest.writeString(name);
        dest.writeString(url);
    }


    /**
     * Parcelable requires this static CREATOR field to rebuild objects and arrays from a parcel.
     */
    public static final Creator<MfgData> CREATOR = new Creator<MfgData>() {
        @Override
        public MfgData createFromParcel(Parcel in) {
            return new MfgData(in);
        }

        @Override
        public MfgData[] newArray(int size) {
            return new MfgData[size];
        }
    };

    /**
     * Restores a manufacturer row from a parcel.
     */
    public MfgData(Parcel in) {
        name = in.readString();
        url = in.readString();
    }
}

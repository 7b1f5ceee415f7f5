/*
 * Holds one store product and can travel between screens as a Parcelable. Its five fields are
 * written and read back in the same fixed order, with purchased carried as 1 or 0. Changing one
 * side without the other would shift every later field.
 */
package com.norritec.act_calculator;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One in-app product: its texts, store id (sku), price as the store formats it, and whether it
 * is bought.
 */
public class IAPData implements Parcelable {
    public String title = "";
    public String sku = "";
    public String description = "";
    public boolean purchased = false;
    /**
     * The public constructor does not set this, so it stays empty until the store's price is
     * assigned.
     */
    public String price = "";

    public IAPData(String title, String sku, String description, boolean purchased) {
        this.title = title;
        this.sku = sku;
        this.description = description;
        this.purchased = purchased;
    }

    public IAPData(Parcel in) {
        title = in.readString();
        sku = in.readString();
        description = in.readString();
        // Only 1 counts as bought, matching what writeToParcel writes.
        purchased = in.readInt() == 1;
        price = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(sku);
        dest.writeString(description);
        dest.writeInt(purchased ? 1 : 0);
        dest.writeString(price);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<IAPData> CREATOR = new Creator<IAPData>() {
        @Override
        public IAPData createFromParcel(Parcel in) {
            return new IAPData(in);
        }

        @Override
        public IAPData[] newArray(int size) {
            return new IAPData[size];
        }
    };
}

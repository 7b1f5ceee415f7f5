/*
 * Bundles the drawing settings for one chart and crosses activity boundaries as a Parcelable. The
 * fields are public and set directly by the sender. writeToParcel and the Parcel constructor walk
 * the same eleven fields in one order, with booleans as 0 or 1 and the nested axes read through
 * Aaxis_Prop.CREATOR.
 */
package com.norritec.common_chart;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * How a chart is drawn: title, legend, grid, line colour, touch and zoom, and the two axes. It
 * travels to the common chart screens as the intent extra "LinePropery".
 */
public class LinePropery implements Parcelable {
    public String title = "";
    public boolean showLegend;
    public boolean showGrid;
    /**
     * A packed colour int, applied to the line and, in the combined chart, also to the scatter
     * points.
     */
    public int lineColor;
    public boolean enableTouch;
    public boolean enableZoom;
    public String xAxisTitle = "";
    public String yAxisTitle = "";
    /**
     * Starts null, but ChartDrawer.showTexts reads its decimals and unit whenever there are
     * entries to show.
     */
    public Aaxis_Prop xAxisProp;
    public Aaxis_Prop yAxisProp;
    /**
     * Line style code set by the callers; the stand-in chart draws one style only.
     */
    public int style;

    public LinePropery() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // LinePropery(Parcel) reads these back in the same order.
        dest.writeString(title);
        dest.writeInt(showLegend ? 1 : 0);
        dest.writeInt(showGrid ? 1 : 0);
        dest.writeInt(lineColor);
        dest.writeInt(enableTouch ? 1 : 0);
        dest.writeInt(enableZoom ? 1 : 0);
        dest.writeString(xAxisTitle);
        dest.writeString(yAxisTitle);
        // writeTypedObject marks a null axis, so readTypedObject can give back null for an unset
        // axis.
        dest.writeTypedObject(xAxisProp, flags);
        dest.writeTypedObject(yAxisProp, flags);
        dest.writeInt(style);
    }

    public LinePropery(Parcel in) {
        title = in.readString();
        showLegend = in.readInt() != 0;
        showGrid = in.readInt() != 0;
        lineColor = in.readInt();
        enableTouch = in.readInt() != 0;
        enableZoom = in.readInt() != 0;
        xAxisTitle = in.readString();
        yAxisTitle = in.readString();
        xAxisProp = in.readTypedObject(Aaxis_Prop.CREATOR);
        yAxisProp = in.readTypedObject(Aaxis_Prop.CREATOR);
        style = in.readInt();
    }

    public static final Creator<LinePropery> CREATOR = new Creator<LinePropery>() {
        @Override
        public LinePropery createFromParcel(Parcel source) {
            return new LinePropery(source);
        }

        @Override
        public LinePropery[] newArray(int size) {
            return new LinePropery[size];
        }
    };
}

// Stand-in for the MPAndroidChart library (not on Maven Central): the points of one data set and
// the colour they are drawn in.
package com.github.mikephil.charting.data;

import java.util.List;

public abstract class DataSet {
    List<Entry> entries;
    int color;

    public DataSet(List<Entry> entries) {
        this.entries = entries;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}

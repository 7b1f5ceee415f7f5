// Stand-in for the MPAndroidChart library (not on Maven Central): the scatter data a chart is
// given, here a single scatter data set.
package com.github.mikephil.charting.data;

public class ScatterData {
    ScatterDataSet dataSet;

    public ScatterData(ScatterDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public ScatterDataSet getDataSet() {
        return dataSet;
    }
}

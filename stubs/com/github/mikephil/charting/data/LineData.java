// Stand-in for the MPAndroidChart library (not on Maven Central): the line data a chart is given,
// here a single line data set.
package com.github.mikephil.charting.data;

public class LineData {
    LineDataSet dataSet;

    public LineData(LineDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public LineDataSet getDataSet() {
        return dataSet;
    }
}

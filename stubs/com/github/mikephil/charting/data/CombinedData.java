// Stand-in for the MPAndroidChart library (not on Maven Central): line data and scatter data shown
// together in one chart.
package com.github.mikephil.charting.data;

public class CombinedData {
    LineData lineData;
    ScatterData scatterData;

    public void setData(LineData data) {
        lineData = data;
    }

    public void setData(ScatterData data) {
        scatterData = data;
    }

    public LineData getLineData() {
        return lineData;
    }

    public ScatterData getScatterData() {
        return scatterData;
    }
}

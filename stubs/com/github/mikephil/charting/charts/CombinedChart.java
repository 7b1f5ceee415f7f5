// Stand-in for the MPAndroidChart library (not on Maven Central): a view that keeps the combined
// data it is given and draws its scatter points as dots and its line data as a line.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.DataSet;

import java.util.ArrayList;
import java.util.List;

public class CombinedChart extends Chart {
    CombinedData data;

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(CombinedData data) {
        this.data = data;
        invalidate();
    }

    public CombinedData getData() {
        return data;
    }

    @Override
    List<DataSet> getDataSets() {
        List<DataSet> sets = new ArrayList<>();
        if (data != null && data.getScatterData() != null) {
            sets.add(data.getScatterData().getDataSet());
        }
        if (data != null && data.getLineData() != null) {
            sets.add(data.getLineData().getDataSet());
        }
        return sets;
    }

    @Override
    void drawData(Canvas canvas) {
        // Dots go first and the line on top; MPAndroidChart's default order draws scatter data
        // after line data.
        if (data.getScatterData() != null) {
            drawPoints(canvas, data.getScatterData().getDataSet());
        }
        if (data.getLineData() != null) {
            drawLine(canvas, data.getLineData().getDataSet());
        }
    }
}

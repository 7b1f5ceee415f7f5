// Stand-in for the MPAndroidChart library (not on Maven Central): a view that keeps the line data
// it is given and draws it as a plain line.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.LineData;

import java.util.ArrayList;
import java.util.List;

public class LineChart extends Chart {
    LineData data;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    @Override
    List<DataSet> getDataSets() {
        List<DataSet> sets = new ArrayList<>();
        if (data != null) {
            sets.add(data.getDataSet());
        }
        return sets;
    }

    @Override
    void drawData(Canvas canvas) {
        // Only the line is drawn; MPAndroidChart also marks each point with a circle by default.
        drawLine(canvas, data.getDataSet());
    }
}

/*
 * Draws a CombinedChart from two lists: the measured entries as a scatter set and the regression
 * line as a line set. Both sets go into one CombinedData before the chart receives it. The shared
 * ChartDrawer steps then apply the LinePropery flags and fill the texts. The context and activity
 * arguments are not read.
 */
package chart;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.norritec.common_chart.LinePropery;

import java.util.ArrayList;

/**
 * Plots a list of Entry as scatter points together with a regression line, and fills the text
 * views around the chart.
 */
public class CombinedChartDrawer extends ChartDrawer {
    CombinedChart chart;

    public CombinedChartDrawer(CombinedChart chart, TextView titleText, TextView legendText1, TextView legendText2,
                               LinearLayout titlePanel, LinearLayout legendPanel, LinearLayout rangePanel,
                               TextView firstXText, TextView lastXText) {
        super(titleText, legendText1, legendText2, titlePanel, legendPanel, rangePanel, firstXText, lastXText);
        this.chart = chart;
    }

    /**
     * Both the points and the line take the line colour; the points are dots, the line is joined.
     * The x range shown is that of the points.
     */
    public void plotCombined(Context context, Activity activity, ArrayList<Entry> entries, LinePropery lp, ArrayList<Entry> regressionLineData) {
        ScatterDataSet points = new ScatterDataSet(entries);
        points.setColor(lp.lineColor);
        LineDataSet line = new LineDataSet(regressionLineData);
        line.setColor(lp.lineColor);

        // Both layers go into one CombinedData because the chart takes a single data object.
        CombinedData data = new CombinedData();
        data.setData(new ScatterData(points));
        data.setData(new LineData(line));
        chart.setData(data);
        setupChart(chart, lp);
        // The range texts come from the points only, so a regression line that runs past them does
        // not widen the shown range.
        showTexts(entries, lp, lp.yAxisTitle);
    }
}

/*
 * Draws a LineChart with one line data set built from the given entries. draw and plotLinear pass
 * the entries on as they are, while plotLog first builds a new list of log10 values. All three end
 * in plot, which sets the data and then runs the shared ChartDrawer steps for the chart flags and
 * texts. The context and activity arguments are not read.
 */
package chart;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.norritec.common_chart.LinePropery;

import java.util.ArrayList;

/**
 * Plots a list of Entry as one line, on a linear or a log scale, and fills the text views around
 * the chart.
 */
public class LineChartDrawer extends ChartDrawer {
    LineChart chart;

    public LineChartDrawer(LineChart chart, TextView titleText, TextView legendText1, TextView legendText2,
                           LinearLayout titlePanel, LinearLayout legendPanel, LinearLayout rangePanel,
                           TextView firstXText, TextView lastXText) {
        super(titleText, legendText1, legendText2, titlePanel, legendPanel, rangePanel, firstXText, lastXText);
        this.chart = chart;
    }

    /**
     * What Activity_chart calls; the same as plotLinear.
     */
    public void draw(Context context, Activity activity, ArrayList<Entry> entries, LinePropery lp) {
        plotLinear(context, activity, entries, lp);
    }

    public void plotLinear(Context context, Activity activity, ArrayList<Entry> entries, LinePropery lp) {
        plot(entries, lp, lp.yAxisTitle);
    }

    /**
     * Plots log10 of each y. Points whose y is 0 or less have no logarithm and are left out.
     */
    public void plotLog(Context context, Activity activity, ArrayList<Entry> entries, LinePropery lp) {
        ArrayList<Entry> logEntries = new ArrayList<>();
        for (Entry e : entries) {
            // For example, y 100 becomes 2 and y 0.01 becomes -2, while y 0 or -3 is skipped. The
            // new list can therefore be shorter than the input, or even empty.
            if (e.getY() > 0) {
                logEntries.add(new Entry(e.getX(), (float) Math.log10(e.getY())));
            }
        }
        // The legend names the transformed axis, so a y title of Resistance shows as "log10
        // Resistance".
        plot(logEntries, lp, "log10 " + lp.yAxisTitle);
    }

    void plot(ArrayList<Entry> entries, LinePropery lp, String yTitle) {
        LineDataSet set = new LineDataSet(entries);
        set.setColor(lp.lineColor);
        chart.setData(new LineData(set));
        setupChart(chart, lp);
        showTexts(entries, lp, yTitle);
    }
}

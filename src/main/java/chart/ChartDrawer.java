/*
 * Base for the chart drawers: it holds the text views and panels around a chart and offers two
 * steps that the subclasses run after setting chart data. setupChart copies the grid, touch and
 * zoom flags onto the chart. showTexts fills the title, the legend and the x range, hiding the
 * panels that have nothing to show. The fields are set once in the constructor and only read
 * afterwards.
 */
package chart;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.norritec.common_chart.Aaxis_Prop;
import com.norritec.common_chart.LinePropery;

import java.util.ArrayList;
import java.util.Locale;

/**
 * What the line and combined drawers share: the chart settings from a LinePropery and the text
 * views and panels the callers hand over, in the callers' order.
 */
class ChartDrawer {
    TextView titleText;
    TextView legendText1;
    TextView legendText2;
    LinearLayout titlePanel;
    LinearLayout legendPanel;
    LinearLayout rangePanel;
    TextView firstXText;
    TextView lastXText;

    ChartDrawer(TextView titleText, TextView legendText1, TextView legendText2,
                LinearLayout titlePanel, LinearLayout legendPanel, LinearLayout rangePanel,
                TextView firstXText, TextView lastXText) {
        this.titleText = titleText;
        this.legendText1 = legendText1;
        this.legendText2 = legendText2;
        this.titlePanel = titlePanel;
        this.legendPanel = legendPanel;
        this.rangePanel = rangePanel;
        this.firstXText = firstXText;
        this.lastXText = lastXText;
    }

    /**
     * Grid, touch and zoom as the LinePropery says.
     */
    void setupChart(Chart chart, LinePropery lp) {
        chart.setDrawGridLines(lp.showGrid);
        chart.setTouchEnabled(lp.enableTouch);
        chart.setScaleEnabled(lp.enableZoom);
    }

    /**
     * The title panel shows only with a title and the legend panel only when showLegend is set;
     * legend 1 names the y axis in the line colour, legend 2 the x axis. The range panel shows the
     * first and last x of the plotted entries, and hides when there are none.
     */
    void showTexts(ArrayList<Entry> entries, LinePropery lp, String yTitle) {
        titleText.setText(lp.title);
        titlePanel.setVisibility(TextUtils.isEmpty(lp.title) ? View.GONE : View.VISIBLE);

        legendText1.setText(yTitle);
        legendText1.setTextColor(lp.lineColor);
        legendText2.setText(lp.xAxisTitle);
        legendPanel.setVisibility(lp.showLegend ? View.VISIBLE : View.GONE);

        // With no entries there is no first or last x, so the texts are cleared as well as hidden,
        // and a reused view shows nothing stale.
        if (entries.isEmpty()) {
            firstXText.setText("");
            lastXText.setText("");
            rangePanel.setVisibility(View.GONE);
            return;
        }
        // These are the first and last list elements as given, so for an unsorted list they are
        // not the smallest and largest x. xAxisProp must be set by now, because formatX reads it.
        firstXText.setText(formatX(entries.get(0).getX(), lp.xAxisProp));
        lastXText.setText(formatX(entries.get(entries.size() - 1).getX(), lp.xAxisProp));
        rangePanel.setVisibility(View.VISIBLE);
    }

    /**
     * For example 5 with 1 decimal and unit ℃ gives "5.0 ℃" (the default locale may use a comma).
     */
    String formatX(float x, Aaxis_Prop axis) {
        // The pattern is built on each call: decimals 2 gives "%.2f %s", so 3.14159 with unit V
        // prints "3.14 V". A negative decimals makes the pattern invalid, and String.format
        // throws.
        return String.format(Locale.getDefault(), "%." + axis.decimals + "f %s", x, axis.unit);
    }
}

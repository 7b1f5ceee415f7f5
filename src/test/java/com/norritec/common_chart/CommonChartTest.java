package com.norritec.common_chart;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import res.ViewIds;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommonChartTest {
    ArrayList<Entry> points = new ArrayList<>(Arrays.asList(new Entry(1, 10), new Entry(2, 100), new Entry(3, 0)));

    /** Starts a common chart screen the way a caller would, with the extras it reads. */
    <T extends Activity> T open(Class<T> screen, ArrayList<Entry> regressionLine) {
        LinePropery lp = new LinePropery();
        lp.title = "Decay";
        lp.xAxisProp = new Aaxis_Prop("Time", "s", 1);
        lp.yAxisProp = new Aaxis_Prop("Count", "", 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putParcelableArrayListExtra("Entry", points);
        intent.putExtra("LinePropery", lp);
        if (regressionLine != null) {
            intent.putParcelableArrayListExtra("regresssionLineData", regressionLine);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    void assertPoints(List<Entry> entries, float... xy) {
        assertEquals(xy.length / 2, entries.size());
        for (int i = 0; i < entries.size(); i++) {
            assertEquals(xy[2 * i], entries.get(i).getX(), 1e-6);
            assertEquals(xy[2 * i + 1], entries.get(i).getY(), 1e-6);
        }
    }

    @Test
    public void linearScreenShowsGivenPoints() {
        Activity activity = open(Activity_chart_line_common_linear.class, null);
        LineChart chart = activity.findViewById(ViewIds.lineChartId);
        assertPoints(chart.getData().getDataSet().getEntries(), 1, 10, 2, 100, 3, 0);
        assertEquals("Decay", ((TextView) activity.findViewById(ViewIds.infoTextId)).getText().toString());
        assertEquals("1.0 s", ((TextView) activity.findViewById(ViewIds.statusTextId)).getText().toString());
        assertEquals("3.0 s", ((TextView) activity.findViewById(ViewIds.valueTextId)).getText().toString());
    }

    @Test
    public void logScreenPlotsLog10AndLeavesOutNonPositive() {
        Activity activity = open(Activity_chart_line_common_log.class, null);
        LineChart chart = activity.findViewById(ViewIds.lineChartId);
        assertPoints(chart.getData().getDataSet().getEntries(), 1, 1, 2, 2);
    }

    @Test
    public void combinedScreenHoldsPointsAndRegressionLine() {
        ArrayList<Entry> line = new ArrayList<>(Arrays.asList(new Entry(1, 40), new Entry(3, 20)));
        Activity activity = open(Activity_chart_scatter_line_combine.class, line);
        CombinedData data = ((CombinedChart) activity.findViewById(ViewIds.combinedChartId)).getData();
        assertPoints(data.getScatterData().getDataSet().getEntries(), 1, 10, 2, 100, 3, 0);
        assertPoints(data.getLineData().getDataSet().getEntries(), 1, 40, 3, 20);
    }
}

/*
 * Builds the chart screen with a thermistor model passed as a Parcelable extra and reads the
 * plotted points back from the LineChart. The tests cover the span of the beta curve and what the
 * range buttons do with a minimum above the maximum. They also cover the Steinhart-Hart curve and
 * the menu entry that opens the resistance range screen.
 */
package com.norritec.act_chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.norritec.act_res_range.Activity_res_range;
import com.norritec.act_thermistor_beta.ThermistorBeta;
import com.norritec.act_thermistor_hart.ThermistorHart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import res.ViewIds;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Activity_chartTest {
    ThermistorBeta beta = new ThermistorBeta(25000, 5, 10000, 25);

    /**
     * In both uses below the extra key is the model's class name.
     */
    Activity_chart open(String key, android.os.Parcelable model) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_chart.class);
        intent.putExtra(key, model);
        return Robolectric.buildActivity(Activity_chart.class, intent).setup().get();
    }

    List<Entry> plotted(Activity_chart activity) {
        LineChart chart = activity.findViewById(ViewIds.linechart);
        // In these points x is temperature and y is resistance, as the checks below compare them
        // against the models.
        return chart.getData().getDataSet().getEntries();
    }

    @Test
    public void betaChartSpansRangeAndFollowsModel() {
        List<Entry> entries = plotted(open("ThermistorBeta", beta));
        // The beta curve starts exactly at 5 and reaches at least 60; the step size between points
        // is not fixed here.
        assertEquals(5, entries.get(0).getX(), 1e-6);
        assertTrue(entries.get(entries.size() - 1).getX() >= 60);
        for (Entry e : entries) {
            double r = beta.getResistance(e.getX());
            // The tolerance is relative: a point at 10000 Ω may be off by 1 Ω.
            assertEquals(r, e.getY(), r * 1e-4);
        }
    }

    @Test
    public void minAboveMaxSwapsRange() {
        Activity_chart activity = open("ThermistorBeta", beta);
        Button minButton = activity.findViewById(ViewIds.btn_min);
        minButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(ViewIds.INPUT_VALUE)).setText("70");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets work posted by the OK click run before the buttons and chart are read.
        shadowOf(Looper.getMainLooper()).idle();

        Button maxButton = activity.findViewById(ViewIds.btn_max);
        // Entering 70 as the minimum while the maximum is 60 leaves a minimum of 60 and a maximum
        // of 70, and the curve then starts at 60.
        assertTrue(minButton.getText().toString().contains("60.0"));
        assertTrue(maxButton.getText().toString().contains("70.0"));
        assertEquals(60, plotted(activity).get(0).getX(), 1e-6);
    }

    @Test
    public void hartChartDraws() {
        ThermistorHart hart = new ThermistorHart(25000, 5, 10000, 25, 5000, 40);
        List<Entry> entries = plotted(open("ThermistorHart", hart));
        assertFalse(entries.isEmpty());
        for (Entry e : entries) {
            // The Hart curve is checked by inversion: each plotted resistance must map back to its
            // temperature within 0.01.
            assertEquals(e.getX(), hart.temperatureFromResistance(e.getY()), 0.01);
        }
    }

    @Test
    public void menuOpensResistanceRange() {
        Activity_chart activity = open("ThermistorBeta", beta);
        shadowOf(activity).clickMenuItem(ViewIds.menu_range);
        // The range menu item must start Activity_res_range directly.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity_res_range.class.getName(), next.getComponent().getClassName());
    }
}

package com.norritec.act_ohm_old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.widget.EditText;

import com.norritec.act_thermistor_beta.Activity_thermistor_beta;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import res.ViewIds;
import util.Settings;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Activity_toleranceTest {

    // Settings is an app-wide singleton that outlives the test.
    final Settings.SeriesType before = Settings.getInstance().getResistorSeries();

    @After
    public void restoreSeries() {
        Settings.getInstance().setResistorSeries(before);
    }

    @Test
    public void stepButtonsFollowSeriesChosenOnScreen() {
        Activity_tolerance t = Robolectric.buildActivity(Activity_tolerance.class).setup().get();
        t.findViewById(ViewIds.resistor_e96).performClick();
        t.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(t.isFinishing());

        Activity_thermistor_beta a = Robolectric.buildActivity(Activity_thermistor_beta.class).setup().get();
        a.findViewById(ViewIds.btn_resistance).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText value = dialog.findViewById(ViewIds.INPUT_VALUE);

        // 10 kΩ steps to its E96 neighbours (E24 would give 11 kΩ and 9.1 kΩ).
        dialog.findViewById(ViewIds.INCREASE_BUTTON).performClick();
        assertEquals("10.200", value.getText().toString());
        dialog.findViewById(ViewIds.DECREASE_BUTTON).performClick();
        dialog.findViewById(ViewIds.DECREASE_BUTTON).performClick();
        assertEquals("9.760", value.getText().toString());
    }
}

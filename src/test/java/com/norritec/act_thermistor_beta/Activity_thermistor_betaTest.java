package com.norritec.act_thermistor_beta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import res.ViewIds;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Activity_thermistor_betaTest {

    /** Types text into the latest dialog and presses OK. */
    static void enter(String text) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(ViewIds.INPUT_VALUE)).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    static String text(Activity_thermistor_beta a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void editingCalibrationPointChangesBetaAndKeepsResistance() {
        Activity_thermistor_beta a = Robolectric.buildActivity(Activity_thermistor_beta.class).setup().get();
        String beta = text(a, ViewIds.tv_beta);

        a.findViewById(ViewIds.btn_param1).performClick();
        enter("20"); // the dialog shows R1 in kΩ

        assertEquals("R1\r\n20.000 kΩ", text(a, ViewIds.btn_param1));
        assertNotEquals(beta, text(a, ViewIds.tv_beta));
        assertEquals("R\r\n10.000 kΩ", text(a, ViewIds.btn_resistance));
    }

    @Test
    public void resistanceGivesTemperatureAndTemperatureGivesResistance() {
        Activity_thermistor_beta a = Robolectric.buildActivity(Activity_thermistor_beta.class).setup().get();

        // 25 with the spinner on kΩ is R1, so T is T1.
        a.findViewById(ViewIds.btn_resistance).performClick();
        enter("25");
        assertEquals("T\r\n5.00 ℃", text(a, ViewIds.btn_temperature));

        a.findViewById(ViewIds.btn_temperature).performClick();
        enter("25");
        assertEquals("R\r\n10.000 kΩ", text(a, ViewIds.btn_resistance));
    }
}

package com.norritec.act_thermistor_hart;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import range.ResRangeData;
import res.ViewIds;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Activity_thermistor_hartTest {

    @Test
    public void fitGivesBackItsOwnPoints() {
        ThermistorHart t = new ThermistorHart(25000, 5, 8000, 25, 4000, 45);
        assertEquals(5, t.temperatureFromResistance(25000), 1e-6);
        assertEquals(25, t.temperatureFromResistance(8000), 1e-6);
        assertEquals(45, t.temperatureFromResistance(4000), 1e-6);
    }

    @Test
    public void temperatureGivesResistanceOnlyInsideSavedRange() {
        Activity_thermistor_hart a = Robolectric.buildActivity(Activity_thermistor_hart.class).setup().get();
        TextView btnResistance = a.findViewById(ViewIds.btnResistance);

        enterTemperature(a, "25");
        assertEquals("R\r\n8.000 kΩ", btnResistance.getText().toString());

        // A saved range above 8 kΩ leaves no valid root.
        ResRangeData range = new ResRangeData(a);
        range.setValue(0, 9000);
        range.save(a);
        enterTemperature(a, "25");
        assertEquals("R\r\n-1.000 Ω", btnResistance.getText().toString());
    }

    static void enterTemperature(Activity_thermistor_hart a, String text) {
        a.findViewById(ViewIds.btnTemperature).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(ViewIds.INPUT_VALUE)).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }
}

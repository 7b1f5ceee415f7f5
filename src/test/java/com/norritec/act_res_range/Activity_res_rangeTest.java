package com.norritec.act_res_range;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
public class Activity_res_rangeTest {

    static Activity_res_range open() {
        return Robolectric.buildActivity(Activity_res_range.class).setup().get();
    }

    static String lowText(Activity_res_range a) {
        return ((TextView) a.findViewById(ViewIds.btn_param1)).getText().toString();
    }

    static void editLow(Activity_res_range a, String text) {
        a.findViewById(ViewIds.btn_param1).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(ViewIds.INPUT_VALUE)).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void editedValueIsKeptOnlyThroughSave() {
        Activity_res_range a = open();
        editLow(a, "200");
        assertEquals("Lowest resistance\r\n200.000 Ω", lowText(a));
        assertEquals("Lowest resistance\r\n100.000 Ω", lowText(open()));

        a = open();
        editLow(a, "200");
        assertTrue(shadowOf(a).clickMenuItem(ViewIds.menu_save));
        assertTrue(a.isFinishing());
        assertEquals("Lowest resistance\r\n200.000 Ω", lowText(open()));
    }
}

/*
 * Drives the language choice through the real screens. Preferences opens the picker, the picked
 * row is saved in LangPrefData, preferences restarts itself, and a new beta screen then formats
 * numbers with a German decimal comma. A second test pins how LangItem maps a saved system default
 * to a supported locale.
 */
package com.norritec.act_lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.norritec.act_preferences.Activity_preferences;
import com.norritec.act_thermistor_beta.Activity_thermistor_beta;
import com.norritec.thermistor.Myapp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

import res.ViewIds;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LanguageTest {

    @After
    public void tearDown() {
        // Choosing German changes the JVM default Locale, which outlives the test, so it is reset
        // to US before the next one.
        Locale.setDefault(Locale.US);
    }

    /** Preferences row 0 opens the picker; German + done saves it and later screens run in German. */
    @Test
    public void choosingGermanSavesAndAppliesIt() {
        Activity_preferences prefs = Robolectric.buildActivity(Activity_preferences.class).setup().get();
        shadowOf((ListView) prefs.findViewById(ViewIds.listview)).performItemClick(0);
        Intent intent = shadowOf(prefs).getNextStartedActivityForResult().intent;
        assertEquals(Activity_lang.class.getName(), intent.getComponent().getClassName());

        Activity_lang lang = Robolectric.buildActivity(Activity_lang.class, intent).setup().get();
        shadowOf((ListView) lang.findViewById(ViewIds.listview)).performItemClick(2);
        shadowOf(lang).clickMenuItem(ViewIds.menu_done);
        assertTrue(lang.isFinishing());
        // The picker saves the clicked row's position as the language index.
        assertEquals(2, new LangPrefData(lang).getLanguageIndex());

        // The preferences screen restarts itself when the picker returns.
        shadowOf(prefs).receiveResult(intent, Activity.RESULT_CANCELED, null);
        assertTrue(prefs.isFinishing());
        assertEquals(Activity_preferences.class.getName(),
                shadowOf(prefs).getNextStartedActivity().getComponent().getClassName());

        Activity_thermistor_beta beta = Robolectric.buildActivity(Activity_thermistor_beta.class).setup().get();
        TextView tvBeta = beta.findViewById(ViewIds.tv_beta);
        // The comma as decimal mark shows the German locale is in effect on a screen created after
        // the choice.
        assertEquals("β = 3,799e+03", tvBeta.getText().toString().trim());

        // T1's dialog shows "5,000"; OK reads it back unchanged, so beta stays.
        beta.findViewById(ViewIds.btn_param3).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("β = 3,799e+03", tvBeta.getText().toString().trim());
    }

    /** With system default saved (index 0), the device locale picks the row, else English. */
    @Test
    public void systemDefaultFollowsDeviceLocale() {
        Myapp app = (Myapp) RuntimeEnvironment.getApplication();
        // Setting the field directly lets each case pick a device locale without touching the JVM
        // default.
        app.defaultLocale = new Locale("de", "AT");
        // Austrian German falls back to plain German.
        assertEquals(new Locale("de"), LangItem.getSelectedLocale(app));
        app.defaultLocale = new Locale("zh", "HK");
        // Hong Kong Chinese maps to the TW row, bare Chinese to the CN row, and an unsupported
        // language such as Polish to English.
        assertEquals(new Locale("zh", "TW"), LangItem.getSelectedLocale(app));
        app.defaultLocale = new Locale("zh");
        assertEquals(new Locale("zh", "CN"), LangItem.getSelectedLocale(app));
        app.defaultLocale = new Locale("pl");
        assertEquals(new Locale("en"), LangItem.getSelectedLocale(app));
    }
}

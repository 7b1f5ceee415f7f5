/*
 * Edits the preferred E-series for resistors and capacitors through two radio groups backed by the
 * Settings singleton. onCreate binds the views, then checks the buttons that match the stored
 * series. The back key is the path here that writes changes back: it saves both groups and closes
 * the screen.
 */
package com.norritec.act_ohm_old;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import util.ActivityUtils;
import util.Settings;
import util.VersionUtils;

import res.LayoutIds;
import res.StringIds;
import res.ViewIds;

public class Activity_tolerance extends AppCompatActivity {
    RadioButton capE6, capE12, capE24, resE24, resE96;
    RadioGroup capacitorGroup, resistorGroup;
    TextView resLabel, capLabel;
    Context context;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Acting on key-down only means one back press saves once, not again on key-up.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK:
                    // Consuming the event keeps the default back handling from closing the screen
                    // before the series are stored.
                    saveAndFinish();
                    return true;
            }
        }

        return super.dispatchKeyEvent(event);
    }

    /**
     * Saves the selected preferred series and closes the screen.
     */
    public void saveAndFinish() {
        // checking resisor
        String val;
        val = "";
        // If no resistor button is checked, the id matches neither branch and the stored resistor
        // series stays unchanged; the capacitor group below works the same way.
        int nID = resistorGroup.getCheckedRadioButtonId();
        if (nID == ViewIds.resistor_e24) {
            val = "Res E24";
            Settings.getInstance().setResistorSeries(Settings.SeriesType.e24);
        }
        if (nID == ViewIds.resistor_e96) {
            val = "Res E96";
            Settings.getInstance().setResistorSeries(Settings.SeriesType.e96);
        }


        // checking capacitor
        val += " ";
        nID = capacitorGroup.getCheckedRadioButtonId();
        if (nID == ViewIds.capacitor_e6) {
            val += "Cap E6";
            Settings.getInstance().setCapacitorSeries(Settings.SeriesType.e6);
        }
        if (nID == ViewIds.capacitor_e12) {
            val += "Cap E12";
            Settings.getInstance().setCapacitorSeries(Settings.SeriesType.e12);

        }
        if (nID == ViewIds.capacitor_e24) {
            val += "Cap E24";
            Settings.getInstance().setCapacitorSeries(Settings.SeriesType.e24);
        }

        // The log line joins both picks, for example "Res E96 Cap E12".
        Log.i("Setting:", val);
        finish();
    }

    /**
     * Finds the UI controls for this layout.
     */
    public void bindViews() {
        resistorGroup = (RadioGroup) findViewById(ViewIds.resistance_group);
        capacitorGroup = (RadioGroup) findViewById(ViewIds.capacitance_group);

        // bindViews must run before restoreSelection, which checks these buttons.
        resE24 = (RadioButton) findViewById(ViewIds.resistor_e24);
        resE96 = (RadioButton) findViewById(ViewIds.resistor_e96);

        capE6 = (RadioButton) findViewById(ViewIds.capacitor_e6);
        capE12 = (RadioButton) findViewById(ViewIds.capacitor_e12);
        capE24 = (RadioButton) findViewById(ViewIds.capacitor_e24);

        resLabel = (TextView) findViewById(ViewIds.resistor_label);
        capLabel = (TextView) findViewById(ViewIds.capacitor_label);
    }

    /**
     * Restores the saved preferred series radio button state.
     */
    public void restoreSelection() {
        Settings.SeriesType res_s, cap_s;
        res_s = Settings.getInstance().getResistorSeries();
        cap_s = Settings.getInstance().getCapacitorSeries();

        // A stored series that has no button in its group leaves that group with nothing checked.
        if (res_s == Settings.SeriesType.e96) {
            resE96.setChecked(true);
        }
        if (res_s == Settings.SeriesType.e24) {
            resE24.setChecked(true);
        }

        if (cap_s == Settings.SeriesType.e6) {
            capE6.setChecked(true);
        }
        if (cap_s == Settings.SeriesType.e12) {
            capE12.setChecked(true);
        }
        if (cap_s == Settings.SeriesType.e24) {
            capE24.setChecked(true);
        }

    }

    /**
     * Wires the view references and restores the current series selection.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(LayoutIds.activity_tolerance);

        // Only screens that isLargeScreen rejects are locked to portrait.
        if (VersionUtils.isLargeScreen(this) == false) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        bindViews();

        Toolbar toolbar = findViewById(ViewIds.main_toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(StringIds.E_SERIES);

        ActivityUtils.setupActionBar(this);
        // Runs after bindViews so the radio buttons exist, and checking them here stores nothing
        // until the back key is pressed.
        restoreSelection();
    }
}

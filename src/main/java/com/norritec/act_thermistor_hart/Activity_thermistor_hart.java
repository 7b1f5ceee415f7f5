/*
 * Screen for a three-point thermistor model: the user enters three resistance/temperature pairs,
 * and the activity keeps a ThermistorHart built from them plus one working point (resistance,
 * temperature) shown on two result buttons. Each button click opens an input dialog, and a
 * positive result goes to an on…Entered or on…Changed handler. That handler updates the model or
 * the working point and then refreshes the labels through updateParameters or updateResults. After
 * a calibration edit the working temperature is recomputed from the fixed resistance, but a typed
 * temperature is inverted into a resistance. The chart button hands the current model to the chart
 * screen as a Parcelable.
 */
package com.norritec.act_thermistor_hart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.norritec.act_chart.Activity_chart;
import com.norritec.act_res_range.Activity_res_range;
import com.norritec.thermistor.MyLangCompat;

import validation.ResultValidator;
import util.ActivityUtils;
import util.VersionUtils;
import res.LayoutIds;
import res.MenuIds;
import res.StringIds;
import res.ViewIds;
import ui.dialog.DialogListener;
import ui.dialog.InputDialog;
import ui.dialog.UnitInputDialog;

public class Activity_thermistor_hart extends MyLangCompat implements View.OnClickListener {
    Context context = this;
    final String TAG = "ee";
    /**
     * Created in onCreate, so no click handler may run before onCreate finishes.
     */
    ThermistorHart thermistor;
    Button btnR1, btnT1, btnR2, btnT2, btnR3, btnT3, btnResistance, btnTemperature, btnChart;
    TextView tvCoefficients;
    /**
     * The working point: handlers keep it consistent with the model after every change.
     */
    double resistance;   // resistance
    double temperature;   // temperature

    /**
     * Binds every button and sets this activity as their click listener; it must run before
     * updateParameters, which writes into these views.
     */
    public void initViews() {
        btnR1 = findViewById(ViewIds.btnR1);
        btnR2 = findViewById(ViewIds.btnR2);
        btnR3 = findViewById(ViewIds.btnR3);
        btnT1 = findViewById(ViewIds.btnT1);
        btnT2 = findViewById(ViewIds.btnT2);
        btnT3 = findViewById(ViewIds.btnT3);
        btnR1.setOnClickListener(this);
        btnR2.setOnClickListener(this);
        btnR3.setOnClickListener(this);
        btnT1.setOnClickListener(this);
        btnT2.setOnClickListener(this);
        btnT3.setOnClickListener(this);

        tvCoefficients = findViewById(ViewIds.tvCoefficients);

        btnResistance = findViewById(ViewIds.btnResistance);
        btnResistance.setOnClickListener(this);

        btnTemperature = findViewById(ViewIds.btnTemperature);
        btnTemperature.setOnClickListener(this);

        btnChart = findViewById(ViewIds.btnChart);
        btnChart.setOnClickListener(this);
    }

    /**
     * Stores the edited calibration resistance, which refits the coefficients. It then keeps the
     * working resistance fixed and recomputes its temperature under the new curve before
     * refreshing all labels.
     */
    public void onResistanceParamChanged(int idx, double val) {
        thermistor.setParameter(idx, val);
        temperature = thermistor.temperatureFromResistance(resistance);
        updateParameters();
    }

    public void onResistanceEntered(double val) {
        resistance = val;
        temperature = thermistor.temperatureFromResistance(resistance);
        updateResults();
    }

    /**
     * Follows the same path as onResistanceParamChanged for indices 3–5: the working resistance
     * stays fixed and its temperature follows the changed model.
     */
    public void onTemperatureParamChanged(int idx, double val) {
        thermistor.setParameter(idx, val);
        temperature = thermistor.temperatureFromResistance(resistance);
        updateParameters();
    }

    /**
     * Solves the model backwards. If no real root passes the validator, the model returns -1,
     * which is stored and shown as the resistance.
     */
    public void onTemperatureEntered(double out) {
        temperature = out;
        ResultValidator rv = new ResultValidator(context);
        resistance = thermistor.resistanceFromTemperature(out, rv);
        updateResults();
    }


    /**
     * Maps each calibration button to its ThermistorHart parameter index, 0–2 for R1–R3 and 3–5
     * for T1–T3; updateParameters uses the same order.
     */
    @Override
    public void onClick(View v) {
        if (v == btnR1) showResistanceParamDialog(0);
        if (v == btnR2) showResistanceParamDialog(1);
        if (v == btnR3) showResistanceParamDialog(2);
        if (v == btnT1) showTemperatureParamDialog(3);
        if (v == btnT2) showTemperatureParamDialog(4);
        if (v == btnT3) showTemperatureParamDialog(5);
        if (v == btnResistance) showResistanceDialog();
        if (v == btnTemperature) showTemperatureDialog();
        if (v == btnChart) openChart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityThermistorHart);

        // Screens of 7 inches or more keep any orientation, and smaller ones are locked to
        // portrait.
        if (VersionUtils.getScreenSizeInches(this) >= 7.0) {
            // OK
        } else {
            setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        initViews();
        // toolbar
        setTitle(getString(StringIds.titleHart));
        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(StringIds.titleHart);
        ActivityUtils.setupActionBar(this);

        // init
        double r1 = 25000, t1 = 5.0, r2 = 8000, t2 = 25.0, r3 = 4000, t3 = 45.0;
        // Default calibration is 25 kΩ at 5 ℃, 8 kΩ at 25 ℃ and 4 kΩ at 45 ℃. The working point
        // starts at R2, so the first temperature shown is about 25 ℃, because the fitted curve
        // passes through the calibration points.
        thermistor = new ThermistorHart(r1, t1, r2, t2, r3, t3);
        resistance = thermistor.getParameter(1);
        temperature = thermistor.temperatureFromResistance(resistance);
        updateParameters();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.menuThermistorHart, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == ViewIds.menuResRange) {
            Intent intent = new Intent(context, Activity_res_range.class);
            this.startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends the whole model, coefficients included, under the key "ThermistorHart"; the receiving
     * screen must use that same key.
     */
    public void openChart() {
        Bundle bd = new Bundle();

        bd.putParcelable("ThermistorHart", thermistor);

        Intent it = new Intent(context, Activity_chart.class);
        it.putExtras(bd);
        this.startActivity(it);
    }

    public void showResistanceDialog() {
        UnitInputDialog dialog = new UnitInputDialog();
        dialog.setup(context, this, "R", resistance, -1);
        dialog.show();
        dialog.setListener(new DialogListener() {
            @Override
            public void onResult(String text, int result) {
                if (result == UnitInputDialog.RESULT_POSITIVE) {
                    double val = dialog.readValue();
                    onResistanceEntered(val);
                }
            }
        });
    }

    /**
     * The parameter index travels through the dialog and is read back with getIndex when the user
     * confirms.
     */
    public void showResistanceParamDialog(final int index) {
        final UnitInputDialog dialog = new UnitInputDialog();
        dialog.setup(context, this, thermistor.getLabel(context, index), thermistor.getParameter(index), index);
        dialog.show();
        dialog.setListener(new DialogListener() {
            @Override
            public void onResult(String text, int result) {
                if (result == UnitInputDialog.RESULT_POSITIVE) {
                    int idx = dialog.getIndex();
                    double val = dialog.readValue();
                    onResistanceParamChanged(idx, val);
                }
            }
        });
    }

    /**
     * Temperatures use a plain InputDialog in ℃, while resistances go through UnitInputDialog;
     * only a positive result changes the working point.
     */
    public void showTemperatureDialog() {
        InputDialog dialog = new InputDialog();
        dialog.setup(context, this, "T / ℃", temperature);
        dialog.show();
        dialog.setListener(new DialogListener() {
            @Override
            public void onResult(String text, int result) {
                if (result == InputDialog.RESULT_POSITIVE) {
                    double val = dialog.readValue();
                    onTemperatureEntered(val);
                }
            }
        });
    }

    /**
     * Here the index is captured by the listener rather than read back from the dialog.
     */
    public void showTemperatureParamDialog(final int index) {
        InputDialog dialog = new InputDialog();
        double val = thermistor.getParameter(index);
        dialog.setup(context, this, thermistor.getLabel(context, index) + " / ℃", val);
        dialog.show();
        dialog.setListener(new DialogListener() {
            @Override
            public void onResult(String text, int result) {
                if (result == InputDialog.RESULT_POSITIVE) {
                    double value = dialog.readValue();
                    onTemperatureParamChanged(index, value);
                }
            }
        });
    }

    /**
     * The array order must match getButtonText's indices 0–5; the summary and the working point
     * are refreshed after the six buttons.
     */
    public void updateParameters() {
        Button btn[] = {btnR1, btnR2, btnR3, btnT1, btnT2, btnT3};
        for (int i = 0; i < btn.length; i++) {
            btn[i].setText(thermistor.getButtonText(context, i));
        }
        tvCoefficients.setText(thermistor.getSummary(context));
        updateResults();
    }

    /**
     * Each result button shows a symbol line above the formatted value, e.g. "R" over "8.000 kΩ".
     */
    public void updateResults() {
        String sR = "R\r\n" + thermistor.formatResistance(resistance);
        btnResistance.setText(sR);

        String sT = "T\r\n" + thermistor.formatTemperature(temperature);
        btnTemperature.setText(sT);
    }
}

/*
 * A calculator for a beta-model thermistor. Four buttons edit the model's two reference points
 * (R1, R2, T1, T2), and two large buttons take either a resistance or a temperature and show the
 * matching other value, while a chart button passes the whole model to Activity_chart.
 * currentResistance and currentTemp are the shared working point. Editing a reference point keeps
 * the resistance and recomputes the temperature, entering a temperature recomputes the resistance,
 * and entering a resistance recomputes the temperature. Resistances are typed in a UnitInputDialog
 * and temperatures in a plain InputDialog in °C.
 */
package com.norritec.act_thermistor_beta;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.norritec.act_chart.Activity_chart;
import com.norritec.thermistor.MyLangCompat;

import ui.dialog.DialogListener;
import ui.dialog.InputDialog;
import ui.dialog.UnitInputDialog;
import res.LayoutIds;
import res.StringIds;
import res.ViewIds;
import util.ActivityUtils;
import util.VersionUtils;

public class Activity_thermistor_beta extends MyLangCompat implements View.OnClickListener {
    Context context = this;
    final String tag = "ee";

    Button btnR1, btnR2;
    Button btnT1, btnT2;
    TextView tvBeta;
    Button btnBigR, btnBigT;
    Button btnChart;
    ThermistorBeta thermistor;
    /**
     * The working point shown on the large buttons, in ohms and °C; each change sets one value and
     * derives the other from the model.
     */
    double currentResistance;
    double currentTemp;

    public void initViews() {
        btnR1 = (Button) findViewById(ViewIds.btn_param1);
        btnR2 = (Button) findViewById(ViewIds.btn_param2);
        btnT1 = (Button) findViewById(ViewIds.btn_param3);
        btnT2 = (Button) findViewById(ViewIds.btn_param4);

        btnR1.setOnClickListener(this);
        btnR2.setOnClickListener(this);
        btnT1.setOnClickListener(this);
        btnT2.setOnClickListener(this);

        tvBeta = (TextView) findViewById(ViewIds.tv_beta);

        btnBigR = (Button) findViewById(ViewIds.btn_resistance);
        btnBigT = (Button) findViewById(ViewIds.btn_temperature);
        btnChart = (Button) findViewById(ViewIds.btn_chart);

        btnBigR.setOnClickListener(this);
        btnBigT.setOnClickListener(this);
        btnChart.setOnClickListener(this);
    }

    /**
     * setParam recomputes beta first, so the temperature for the unchanged resistance uses the new
     * curve. refreshButtons redraws everything, because the parameter labels and the beta text
     * have changed.
     */
    public void applyResistanceInput(int idx, double value) {
        thermistor.setParam(idx, value);
        currentTemp = thermistor.getTemperature(currentResistance);
        refreshButtons();
    }

    /**
     * Only the result texts are redrawn here, since the model parameters are unchanged.
     */
    public void setResistance(double value) {
        currentResistance = value;
        currentTemp = thermistor.getTemperature(value);
        refreshResultText();
    }

    /**
     * Follows the same path as applyResistanceInput: the resistance is held fixed and the
     * temperature is taken from the updated curve.
     */
    public void applyTemperatureInput(int idx, double value) {
        thermistor.setParam(idx, value);
        currentTemp = thermistor.getTemperature(currentResistance);
        refreshButtons();
    }

    /**
     * Runs the other way: the typed temperature is kept and the resistance is derived from it.
     */
    public void setTemperature(double value) {
        currentTemp = value;
        currentResistance = thermistor.getResistance(value);
        refreshResultText();
    }

    @Override
    public void onClick(View view) {
        // The indices follow ThermistorBeta.setParam: 0 is R1, 1 is R2, 2 is T1 and 3 is T2.
        if (view == btnR1) editResistanceParam(0);
        if (view == btnR2) editResistanceParam(1);
        if (view == btnT1) editTemperatureParam(2);
        if (view == btnT2) editTemperatureParam(3);
        if (view == btnBigR) inputResistance();
        if (view == btnBigT) inputTemperature();
        if (view == btnChart) openChart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_thermistor_beta);
        // lock small screens to portrait
        if (!(VersionUtils.getScreenSizeInches(this) >= 7.0)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        initViews();
        setTitle(getString(StringIds.title_thermistor_beta));

        //set toolbar
        Toolbar toolbar = (Toolbar) findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(StringIds.title_thermistor_beta);

        ActivityUtils.setupActionBar(this);
        // The argument order is (r1, t1, r2, t2), giving reference points of 25000 Ω at 5 °C and
        // 10000 Ω at 25 °C. Beta is then ln(2.5)/(1/278.15 − 1/298.15) ≈ 0.9163/0.00024116 ≈
        // 3799.5.
        thermistor = new ThermistorBeta(25000, 5, 10000, 25);
        // Starts at R2 (10000 Ω), which lies on the curve, so the initial temperature works out to
        // exactly 25 °C.
        currentResistance = thermistor.getParam(1);
        currentTemp = thermistor.getTemperature(currentResistance);
        refreshButtons();
    }

    public void openChart() {
        Bundle bundle = new Bundle();
        // The whole model, including beta, travels as a Parcelable under the key "ThermistorBeta",
        // and the receiving screen has to read that same key.
        bundle.putParcelable("ThermistorBeta", thermistor);
        Intent intent = new Intent(context, Activity_chart.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void inputResistance() {
        final UnitInputDialog dialog = new UnitInputDialog();
        // The index is -1 because the callback never reads it back; the value goes straight to
        // setResistance.
        dialog.setup(context, this, "R", currentResistance, -1);
        dialog.show();
        dialog.setListener(new DialogListener() {
            @Override
            public void onResult(String val, int id) {
                if (id == UnitInputDialog.RESULT_POSITIVE) {
                    setResistance(dialog.readValue());
                }
            }
        });
    }

    public void editResistanceParam(final int pos) {
        final UnitInputDialog dialog = new UnitInputDialog();
        dialog.setup(
                context,
                this,
                thermistor.getParamName(context, pos),
                thermistor.getParam(pos),
                pos);
        dialog.show();
        dialog.setListener(new DialogListener() {
            @Override
            public void onResult(String val, int id) {
                if (id == UnitInputDialog.RESULT_POSITIVE) {
                    applyResistanceInput(dialog.getIndex(), dialog.readValue());
                }
            }
        });
    }

    public void inputTemperature() {
        final InputDialog dialog = new InputDialog();
        dialog.setup(
                context,
                this,
                "T / \u2103",
                currentTemp);
        dialog.show();
        dialog.setListener(new DialogListener() {
            @Override
            public void onResult(String val, int id) {
                if (id == InputDialog.RESULT_POSITIVE) {
                    setTemperature(dialog.readValue());
                }
            }
        });
    }

    public void editTemperatureParam(final int pos) {
        final InputDialog dialog = new InputDialog();
        dialog.setup(
                context,
                this,
                thermistor.getParamName(context, pos) + " / \u2103",
                thermistor.getParam(pos));
        dialog.show();
        dialog.setListener(new DialogListener() {
            @Override
            public void onResult(String val, int id) {
                if (id == InputDialog.RESULT_POSITIVE) {
                    applyTemperatureInput(pos, dialog.readValue());
                }
            }
        });
    }

    public void refreshButtons() {
        // The array order matches parameter indices 0–3, so each button gets its own parameter
        // text.
        Button btn[] = {btnR1, btnR2, btnT1, btnT2};
        for (int i = 0; i < btn.length; i++) {
            btn[i].setText(thermistor.getParamText(context, i));
        }
        tvBeta.setText(thermistor.getBetaText());
        refreshResultText();
    }

    public void refreshResultText() {
        // "\r\n" splits each large button into a label line and a value line.
        String sR = "R" + "\r\n" + thermistor.formatResistance(currentResistance);
        btnBigR.setText(sR);
        String sT = "T" + "\r\n" + thermistor.formatTemperature(currentTemp);
        btnBigT.setText(sT);
    }

}

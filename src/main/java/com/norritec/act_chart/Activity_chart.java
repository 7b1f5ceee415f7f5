/*
 * Plots thermistor resistance against temperature over an editable range, using either a beta or a
 * hart model received as a Parcelable intent extra. onCreate picks the model, shows its summary
 * and sets the range button captions; onResume draws the chart. Editing a bound goes through
 * setRangeValue, which reorders the range, refreshes the captions and rebuilds the chart from
 * buildEntries. The range buttons and the range array share the indexMin and indexMax slots.
 */
package com.norritec.act_chart;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.norritec.act_res_range.Activity_res_range;
import com.norritec.act_thermistor_beta.ThermistorBeta;
import com.norritec.act_thermistor_hart.ThermistorHart;
import com.norritec.common_chart.Aaxis_Prop;
import com.norritec.common_chart.LinePropery;
import com.norritec.thermistor.MyLangCompat;

import java.util.ArrayList;
import java.util.Locale;

import chart.LineChartDrawer;

import validation.ResultValidator;

import res.ColorIds;
import res.LayoutIds;
import res.MenuIds;
import res.StringIds;
import res.ViewIds;

import ui.dialog.DialogListener;
import ui.dialog.InputDialog;

import util.ActivityUtils;
import util.VersionUtils;

public class Activity_chart extends MyLangCompat implements View.OnClickListener {
    Context context = this;
    final String tag = "ee";
    TextView resultView;
    Button minButton;
    Button maxButton;
    /**
     * Kept as [min, max] in degrees Celsius; setRangeValue keeps min not above max.
     */
    double[] range = {5, 60};      //from to max temperature
    ThermistorBeta betaModel;
    ThermistorHart hartModel;
    /**
     * Decided in onCreate from which model extras are present.
     */
    boolean useHart = false; //use hart model, or beta model
    final int indexMin = 0;     //index for min
    final int indexMax = 1;
    final int requestCode = 1000;

    /**
     * @brief bind views
     */
    public void bindViews() {
        resultView = (TextView) findViewById(ViewIds.tv_result);
        minButton = (Button) findViewById(ViewIds.btn_min);
        maxButton = (Button) findViewById(ViewIds.btn_max);
        minButton.setOnClickListener(this);
        maxButton.setOnClickListener(this);
    }

    /**
     * @param index 0=min  , 1=max
     * @param val   new value
     * @brief set range value
     */
    public void setRangeValue(int index, double val) {
        // Writes the new bound, then swaps if it crossed the other; e.g. range {5, 60} with max
        // set to 0 becomes {5, 0} and then {0, 5}.
        range[index] = val;
        if (range[indexMin] > range[indexMax]) {
            double temp = range[indexMin];
            range[indexMin] = range[indexMax];
            range[indexMax] = temp;      //swap min and max
        }
        updateButtons();
        refreshChart();
    }

    /**
     * @return ArrayList of Entry for constructing chart
     * @brief create ArrayList  of Entry base on beta / hart model , range(from to max)
     */
    public ArrayList<Entry> buildEntries() {
        double resistanceval = 0;
        ArrayList<Entry> entries = new ArrayList<>();
        // Splits the span into 50 equal steps; e.g. 5 to 60 gives 1.1 per step. Equal bounds give
        // step 0 and an empty list, which keeps the loop below from running forever.
        double step = (range[indexMax] - range[indexMin]) / 50.0f;
        if (step == 0) {
            return entries;
        }

        // the last entry is the first temperature beyond the max
        double temperature = range[indexMin];
        while (true) {
            if (useHart == false) {
                resistanceval = betaModel.getResistance(temperature);
            } else {
                // The hart model gets a fresh ResultValidator for every point.
                resistanceval = hartModel.resistanceFromTemperature(temperature, new ResultValidator(context));
            }
            // x is temperature and y resistance, narrowed to float for the chart library.
            entries.add(new Entry((float) temperature, (float) resistanceval));
            // Checked after adding, so about 51 points are stored, the last at max or one step
            // past it depending on floating-point rounding.
            if (temperature > range[indexMax]) {
                return entries;
            }
            temperature += step;
        }
    }

    /**
     * @brief edit the min / max range value
     */
    public void editRangeValue(final int index) {
        // Titles are indexed like range, so index 0 edits min and 1 edits max.
        String sTitle[] = {getString(StringIds.range_min), getString(StringIds.range_max)};

        final InputDialog dialog = new InputDialog();
        dialog.setup(context, this, sTitle[index] + " / \u2103", range[index]);
        dialog.show();
        dialog.setListener(new DialogListener() {
            @Override
            public void onResult(String val, int type) {

                // Only a positive result applies the value, read from the dialog rather than the
                // callback string; setRangeValue may move it into the other slot.
                if (type == InputDialog.RESULT_POSITIVE) {
                    double temperature = dialog.readValue();
                    setRangeValue(index, temperature);
                }
            }
        });
    }

    /**
     * @brief draw line chart , x axis=temperature , y axis=resistance value
     */
    public void drawChart(ArrayList<Entry> entries) {
        // Configures a gridded line without legend, with touch and zoom allowed and axes labelled
        // in degrees Celsius and ohms.
        LinePropery lp = new LinePropery();
        lp.title = "";
        lp.showLegend = false;
        lp.showGrid = true;
        lp.lineColor = ContextCompat.getColor(context, ColorIds.chart_line);
        lp.enableTouch = true;
        lp.enableZoom = true;
        lp.xAxisTitle = getString(StringIds.temperature) + " /\u2103";
        lp.yAxisTitle = getString(StringIds.resistance) + " /\u03a9";

        lp.xAxisProp = new Aaxis_Prop(getString(StringIds.temperature), "\u2103", 1);
        lp.yAxisProp = new Aaxis_Prop(getString(StringIds.resistance), "\u03a9", 1);
        lp.style = 0;

        LineChart chart = (LineChart) findViewById(ViewIds.linechart);

        TextView title = findViewById(ViewIds.tv_title);
        TextView legend1 = findViewById(ViewIds.tv_legend1);
        TextView legend2 = findViewById(ViewIds.tv_legend2);
        LinearLayout g1 = findViewById(ViewIds.layout_g1);
        LinearLayout g2 = findViewById(ViewIds.layout_g2);
        LinearLayout g3 = findViewById(ViewIds.layout_g3);
        TextView x_val1 = findViewById(ViewIds.tv_x_val1);
        TextView x_val2 = findViewById(ViewIds.tv_x_val2);

        // The drawer gets the chart plus the title, legend, group and x-value views around it, and
        // draw renders the entries with these properties.
        LineChartDrawer lud = new LineChartDrawer(chart, title, legend1, legend2, g1, g2, g3, x_val1, x_val2);
        lud.draw(context, this, entries, lp);
    }

    @Override
    public void onClick(View v) {
        // Two independent checks; a view matching neither button does nothing.
        if (v == minButton) {
            editRangeValue(indexMin);
        }
        if (v == maxButton) {
            editRangeValue(indexMax);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_chart);

        //強制portrait mode (only for android < 7.0)
        if (!(VersionUtils.getVersion(this) >= 7.0)) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        bindViews();

        setTitle(getString(StringIds.chart));

        //導入ToolBar
        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(StringIds.chart);
        {
            ActivityUtils.setupActionBar(this);       //設定Action bar home icon能執行back key
        }

        //get beta data
        Bundle extras = getIntent().getExtras();
        // When both models arrive, the beta check runs last and wins; with only the hart model,
        // useHart becomes true.
        if (extras != null) {
            betaModel = extras.getParcelable("ThermistorBeta");
            hartModel = extras.getParcelable("ThermistorHart");

            if (hartModel != null) {
                useHart = true;
            }
            if (betaModel != null) {
                useHart = false;
            }
        }
        if (useHart == true) {
            resultView.setText(hartModel.getSummary(context));
        } else {
            resultView.setText(betaModel.getBetaText());
        }

        // Only captions are set here; the first chart draw happens in onResume, which follows
        // onCreate.
        updateButtons();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(MenuIds.menu_chart, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == ViewIds.menu_range) {
            Intent i = new Intent(context, Activity_res_range.class);
            // On return from the range screen, onResume runs again and redraws the chart.
            startActivityForResult(i, requestCode);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(tag, "onResume: ");
        refreshChart();
    }

    /**
     * Refresh the chart
     */
    public void refreshChart() {
        // Recomputes every point from the current range and model, so it serves both setRangeValue
        // and onResume.
        ArrayList<Entry> entries = buildEntries();
        drawChart(entries);
    }

    /**
     * Update the button captions based on range
     */
    public void updateButtons() {
        String sTitle[] = {getString(StringIds.range_min), getString(StringIds.range_max)};

        Button blist[] = {minButton, maxButton};
        // Captions show the title, a line break and the bound with one decimal in the default
        // locale, e.g. 5.0 followed by the Celsius sign.
        for (int i = 0; i < 2; i++) {
            String text = sTitle[i] + "\r\n";
            text += String.format(Locale.getDefault(), "%.1f \u2103", range[i]);
            blist[i].setText(text);
        }
    }
}

/*
 * Shows a combined chart of the points passed in the starting intent together with a second series
 * of regression-line points, drawn through CombinedChartDrawer.plotCombined. onCreate inflates the
 * layout, binds the views, sets up the toolbar and reads the point list, line settings and
 * regression points from the extras. onResume calls showChart, which fetches the views again,
 * including the bottom panel, and passes them with all three fields to a new drawer. It extends
 * AppCompatActivity directly rather than MyLangCompat.
 */
package com.norritec.common_chart;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.Entry;
import com.norritec.thermistor.Myapp;

import java.util.ArrayList;

import chart.CombinedChartDrawer;
import util.ActivityUtils;
import util.VersionUtils;
import res.LayoutIds;
import res.StringIds;
import res.ViewIds;

public class Activity_chart_scatter_line_combine extends AppCompatActivity implements View.OnClickListener {
    Myapp app;
    CombinedChart combinedChart;

    TextView infoText, statusText, valueText, noteText, captionText;
    LinearLayout leftPanel, rightPanel;

    final String logTag = "ee";
    Context context = this;

    /**
     * Holds the main point series. onCreate fills it from the "Entry" extra, while lineProperty
     * and regressionLineData come from their own extras.
     */
    ArrayList<Entry> entries = new ArrayList<>();
    ArrayList dataList = new ArrayList<>();
    LinePropery lineProperty = new LinePropery();
    /**
     * The second series given to plotCombined as its own argument, read from the
     * "regresssionLineData" extra.
     */
    ArrayList<Entry> regressionLineData = new ArrayList<>();

    @Override
    public void onClick(View v) {

    }

    public void bindViews() {
        leftPanel = findViewById(ViewIds.leftPanelId);
        rightPanel = findViewById(ViewIds.rightPanelId);
        combinedChart = findViewById(ViewIds.combinedChartId);
        infoText = findViewById(ViewIds.infoTextId);
        statusText = findViewById(ViewIds.statusTextId);
        valueText = findViewById(ViewIds.valueTextId);
        captionText = findViewById(ViewIds.captionTextId);
        noteText = findViewById(ViewIds.noteTextId);
    }

    /**
     * Looks up the combined chart and its text views and panels, since bindViews does not keep the
     * bottom panel. It then plots the main series, the line settings and the regression series in
     * one call.
     */
    public void showChart() {
        Log.d(logTag, "show_chart_ex: ");
        combinedChart = findViewById(ViewIds.combinedChartId);
        infoText = findViewById(ViewIds.infoTextId);
        noteText = findViewById(ViewIds.noteTextId);
        captionText = findViewById(ViewIds.captionTextId);
        leftPanel = findViewById(ViewIds.leftPanelId);
        rightPanel = findViewById(ViewIds.rightPanelId);
        LinearLayout bottomPanel = findViewById(ViewIds.bottomPanelId);
        statusText = findViewById(ViewIds.statusTextId);
        valueText = findViewById(ViewIds.valueTextId);

        CombinedChartDrawer drawer = new CombinedChartDrawer(combinedChart, infoText, noteText, captionText, leftPanel, rightPanel, bottomPanel, statusText, valueText);
        drawer.plotCombined(context, this, entries, lineProperty, regressionLineData);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.chartScatterLineCombine);
        // Locks the screen to portrait only when the reported version is below 7.0, so 6.0 is
        // locked while 7.0 is not.
        if (!(VersionUtils.getVersion(this) >= 7.0))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        app = (Myapp) this.getApplication();
        setTitle(this.getString(StringIds.appTitle));
        bindViews();

        // get toolbar id and hook it
        Toolbar toolbar = findViewById(ViewIds.toolbarId);
        setSupportActionBar(toolbar);
        toolbar.setTitle(StringIds.appTitle);

        ActivityUtils.setupActionBar(this);

        /* Get data from the intent */
        Bundle extras = this.getIntent().getExtras();
        // The three key strings, including the triple-s spelling of the regression key, must match
        // the starting activity exactly. Otherwise the matching field becomes null.
        if (extras != null) {
            entries = extras.getParcelableArrayList("Entry");
            lineProperty = extras.getParcelable("LinePropery");
            regressionLineData = extras.getParcelableArrayList("regresssionLineData");
        } else {
            Log.e(logTag, "Activity_chart_line_common : bundle = null");
            // Finishing from onCreate ends the activity without running onResume, so no plot is
            // attempted with empty lists.
            finish();
        }
    }


    /**
     * Replots the combined chart from the stored fields each time the activity resumes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showChart();
    }
}

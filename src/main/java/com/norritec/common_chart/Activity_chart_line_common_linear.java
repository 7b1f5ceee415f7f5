/*
 * Shows a line chart of the points passed in the starting intent, drawn through
 * LineChartDrawer.plotLinear. onCreate inflates the layout, sets up the toolbar and copies the
 * entries and line settings from the intent extras into fields. onResume then calls showChart,
 * which hands the chart, its text views, its panels and those fields to a new drawer.
 */
package com.norritec.common_chart;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.norritec.thermistor.MyLangCompat;
import com.norritec.thermistor.Myapp;

import java.util.ArrayList;

import chart.LineChartDrawer;
import util.ActivityUtils;
import util.VersionUtils;
import res.LayoutIds;
import res.StringIds;
import res.ViewIds;

public class Activity_chart_line_common_linear extends MyLangCompat implements View.OnClickListener {
    Myapp app;
    LineChart lineChart;

    TextView infoText, statusText, valueText, noteText, captionText;
    LinearLayout leftPanel, rightPanel;

    final String logTag = "ee";
    Context context = this;

    /**
     * onCreate replaces this with the list stored under the "Entry" extra, and the line settings
     * below with the "LinePropery" extra. The empty defaults only hold until then.
     */
    ArrayList<Entry> entries = new ArrayList<>();
    ArrayList dataList = new ArrayList<>();
    LinePropery lineProperty = new LinePropery();

    @Override
    public void onClick(View v) {

    }

    public void bindViews() {
        leftPanel = findViewById(ViewIds.leftPanelId);
        rightPanel = findViewById(ViewIds.rightPanelId);
        lineChart = findViewById(ViewIds.lineChartId);
        infoText = findViewById(ViewIds.infoTextId);
        statusText = findViewById(ViewIds.statusTextId);
        valueText = findViewById(ViewIds.valueTextId);
        captionText = findViewById(ViewIds.captionTextId);
        noteText = findViewById(ViewIds.noteTextId);
    }

    /**
     * Repeats the view lookups so the drawer also gets the bottom panel, which bindViews does not
     * keep. It builds a fresh drawer on every call.
     */
    public void showChart() {

        Log.d(logTag, "show_chart_ex: ");
        lineChart = findViewById(ViewIds.lineChartId);
        infoText = findViewById(ViewIds.infoTextId);
        noteText = findViewById(ViewIds.noteTextId);
        captionText = findViewById(ViewIds.captionTextId);
        leftPanel = findViewById(ViewIds.leftPanelId);
        rightPanel = findViewById(ViewIds.rightPanelId);
        LinearLayout bottomPanel = findViewById(ViewIds.bottomPanelId);
        statusText = findViewById(ViewIds.statusTextId);
        valueText = findViewById(ViewIds.valueTextId);

        LineChartDrawer  drawer = new LineChartDrawer(lineChart, infoText, noteText, captionText, leftPanel, rightPanel, bottomPanel, statusText, valueText);
        drawer.plotLinear(context, this, entries, lineProperty);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.chartLineCommonLinear);
        // Locks the screen to portrait only when the reported version is below 7.0. For example,
        // 6.5 locks it, while 7.0 or above leaves orientation to the system.
        if (!(VersionUtils.getVersion(this) >= 7.0))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        app=(Myapp) this.getApplication();
        setTitle(this.getString(StringIds.appTitle));

        bindViews();

        // get toolbar id and hook it
        Toolbar toolbar = findViewById(ViewIds.toolbarId);
        setSupportActionBar(toolbar);
        toolbar.setTitle(StringIds.appTitle);

        ActivityUtils.setupActionBar(this);

        /* Get data from the intent */
        Bundle extras = this.getIntent().getExtras();
        // The key strings must match those the starting activity uses, because a missing key gives
        // null rather than an empty list.
        if (extras != null) {
            entries = extras.getParcelableArrayList("Entry");
            lineProperty = extras.getParcelable("LinePropery");
        } else {
            Log.e(logTag, "Activity_chart_line_common : bundle = null");
            // Finishing inside onCreate makes the system skip onResume, so showChart never runs
            // without intent data.
            finish();
        }
    }


    /**
     * Redraws the chart each time the activity comes back to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showChart();
    }
}

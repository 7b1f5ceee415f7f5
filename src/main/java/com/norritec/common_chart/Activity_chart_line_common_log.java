/*
 * Shows a line chart of the points passed in the starting intent, drawn through
 * LineChartDrawer.plotLog. onCreate inflates the layout, sets up the toolbar, binds the views and
 * copies the entries and line settings from the extras into fields. onResume calls showChart,
 * which fetches the chart, text views and left, right and bottom panels again and passes them with
 * those fields to a new drawer.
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

public class Activity_chart_line_common_log extends MyLangCompat implements View.OnClickListener {
    Myapp app;
    LineChart lineChart;

    TextView infoText, statusText, valueText, noteText, captionText;
    LinearLayout leftPanel, rightPanel, bottomPanel, footerPanel;

    final String logTag = "ee";
    Context context = this;

    /**
     * onCreate overwrites this with the "Entry" extra and the line settings below with the
     * "LinePropery" extra. The defaults only fill the fields until then.
     */
    ArrayList<Entry> entries = new ArrayList<>();
    ArrayList dataList = new ArrayList<>();

    LinePropery lineProperty = new LinePropery();

    @Override
    public void onClick(View v) {
    }

    /**
     * Stores the chart, text views and all four panels in fields. Here it runs after the action
     * bar is set up and before the extras are read.
     */
    public void bindViews() {
        leftPanel = findViewById(ViewIds.leftPanelId);
        rightPanel = findViewById(ViewIds.rightPanelId);
        bottomPanel = findViewById(ViewIds.bottomPanelId);
        footerPanel = findViewById(ViewIds.footerPanelId);

        lineChart = findViewById(ViewIds.lineChartId);
        infoText = findViewById(ViewIds.infoTextId);
        statusText = findViewById(ViewIds.statusTextId);
        valueText = findViewById(ViewIds.valueTextId);
        captionText = findViewById(ViewIds.captionTextId);
        noteText = findViewById(ViewIds.noteTextId);

    }

    /**
     * Looks up its views again, overwriting what bindViews stored, so the drawer always gets views
     * from the current layout. A new drawer is built on each call.
     */
    public void showChart() {
        Log.d(logTag, "show_chart_ex: ");
        lineChart = findViewById(ViewIds.lineChartId);
        infoText = findViewById(ViewIds.infoTextId);
        noteText = findViewById(ViewIds.noteTextId);
        captionText = findViewById(ViewIds.captionTextId);
        leftPanel = findViewById(ViewIds.leftPanelId);
        rightPanel = findViewById(ViewIds.rightPanelId);
        bottomPanel = findViewById(ViewIds.bottomPanelId);
        statusText = findViewById(ViewIds.statusTextId);
        valueText = findViewById(ViewIds.valueTextId);


        LineChartDrawer drawer = new LineChartDrawer(lineChart, infoText, noteText, captionText, leftPanel, rightPanel, bottomPanel, statusText, valueText);
        drawer.plotLog(context, this, entries, lineProperty);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.chartLineCommonLog);
        // Forces portrait only when the reported version is under 7.0. For example, 6.9 is locked,
        // while 7.0 keeps the default orientation.
        if (!(VersionUtils.getVersion(this) >= 7.0))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        app=(Myapp) this.getApplication();
        setTitle(this.getString(StringIds.appTitle));


        // get toolbar id and hook it
        Toolbar toolbar = findViewById(ViewIds.toolbarId);
        setSupportActionBar(toolbar);
        toolbar.setTitle(StringIds.appTitle);

        ActivityUtils.setupActionBar(this);

        bindViews();
        /* Get data from the intent */
        Bundle extras = this.getIntent().getExtras();
        // Both keys must be spelled exactly as the starting activity wrote them, because a key
        // that is not present gives null.
        if (extras != null) {
            entries = extras.getParcelableArrayList("Entry");
            lineProperty = extras.getParcelable("LinePropery");
        } else {
            Log.e(logTag, "Activity_chart_line_common : bundle = null");
            // Calling finish in onCreate sends the activity straight to onDestroy, so onResume and
            // the plot are skipped.
            finish();
        }
    }


    /**
     * Every return to the foreground replots from the stored fields.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showChart();
    }
}

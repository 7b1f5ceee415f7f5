/*
 * Shows a numbered list of thermistor manufacturers and opens a maker's web page when its row is
 * tapped. onCreate fills the list from MfgData and hands that same list to MfgAdapter. Because the
 * adapter and the activity share one list, the tapped position indexes directly into items for
 * openSelectedLink.
 */
package com.norritec.act_mfg;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import util.ActivityUtils;
import util.NumberParser;
import util.VersionUtils;

import java.util.List;

import res.LayoutIds;
import res.StringIds;
import res.ViewIds;

public class Activity_mfg extends AppCompatActivity implements View.OnClickListener{
    Context context;
    ListView listView;
    List<MfgData> items;
    final String logTag = "ee";
    MfgAdapter adapter;

    /**
     * Finds the UI controls for this layout.
     */
    public void initViews() {
        listView = (ListView) findViewById(ViewIds.listview);
    }

    /**
     * Opens the selected manufacturer website.
     */
    public void openSelectedLink(int row) {
        // The position comes from the list view, which is backed by this same list, so it stays
        // within range.
        MfgData data = items.get(row);
        NumberParser.openUrl(context, data.url);
    }

    /**
     * Builds the supplier list and ties it to the tap-to-open links screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(LayoutIds.activity_mfg);
        // Screens under 7 inches are forced to portrait.
        if (!(VersionUtils.getScreenSizeInches(this) >= 7.0)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        initViews();
        setTitle(getString(StringIds.MFG));

        Toolbar toolbar = (Toolbar) findViewById(ViewIds.main_toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(StringIds.MFG);
        ActivityUtils.setupActionBar(this);

        // The list must be filled before the adapter is created, since the adapter keeps this
        // reference and reads its size for the row count.
        items=MfgData.getManufacturers();

        adapter = new MfgAdapter(context,items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                openSelectedLink(position);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }
}

/*
 * Shows a settings list whose rows come from PreferenceData through PreferenceAdapter, and turns a
 * tap on the first row into a launch of Activity_lang for a result. When that result comes back,
 * the screen finishes and starts itself again with its own intent, so the list and its strings are
 * built afresh. onCreate must find the list view before the adapter is attached, and onDestroy
 * passes the context to PreferenceData.release.
 */
package com.norritec.act_preferences;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import com.norritec.act_lang.Activity_lang;
import com.norritec.thermistor.MyLangCompat;
import com.norritec.thermistor.Myapp;

import adapter.PreferenceAdapter;
import res.LayoutIds;
import res.StringIds;
import res.ViewIds;
import util.ActivityUtils;
import util.VersionUtils;

public class Activity_preferences extends MyLangCompat {
    Context context = this;
    Myapp app;
    PreferenceData prefData;
    ListView listView;
    PreferenceAdapter adapter;

    /**
     * Ties the language screen's reply to onActivityResult; being a final int with a constant
     * value makes it usable as the case label there.
     */
    final int langRequestCode = 1000;

    public void initListView() {
        listView = (ListView) findViewById(ViewIds.listview);
    }

    /**
     * Only position 0, the language row, has an action; taps on any other row do nothing.
     */
    public void onPreferenceClick(int position) {
        switch (position) {
            case 0:
                openLangActivity();
                break;
        }
    }

    public void openLangActivity() {
        Intent intent = new Intent(context, Activity_lang.class);
        startActivityForResult(intent, langRequestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any reply to the language request restarts the screen, whatever its resultCode, and
        // super.onActivityResult is not called for it.
        switch (requestCode) {
            case langRequestCode:
                //Restart activity
                finish();
                startActivity(getIntent());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_preferences);
        // lock small screens to portrait
        if (!(VersionUtils.getScreenSizeInches(this) >= 7.0)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // The result stays RESULT_CANCELED, since nothing in this class sets another.
        setResult(RESULT_CANCELED);

        app = (Myapp) context.getApplicationContext();

        initListView();
        setTitle(getString(StringIds.title_preferences));

        //set toolbar
        Toolbar toolbar = (Toolbar) findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(StringIds.title_preferences);

        ActivityUtils.setupActionBar(this);

        // prefData must exist before the adapter reads from it and before onDestroy releases it.
        prefData = new PreferenceData(context);
        adapter = new PreferenceAdapter(context, prefData);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onPreferenceClick(position);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        prefData.release(context);
    }
}

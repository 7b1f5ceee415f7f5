/*
 * Screen that sets its layout, takes the toolbar title from the Title extra and loads one asset
 * page into the WebView. The toolbar is made the support action bar before
 * ActivityUtils.setupActionBar runs. With no extras at all, the title is empty and nothing is
 * loaded.
 */
package com.norritec.common;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.norritec.thermistor.MyLangCompat;

import res.LayoutIds;
import res.ViewIds;

import util.ActivityUtils;

/**
 * Shows an asset page in a WebView. Extras: "html_src" (0 = file in assets), "html" (the asset
 * path) and "Title" (toolbar title).
 */
public class Activity_webview extends MyLangCompat {
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_webview);

        Bundle extras = getIntent().getExtras();
        String title = "";
        if (extras != null && extras.getString("Title") != null) {
            title = extras.getString("Title");
        }
        setTitle(title);

        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(title);
        ActivityUtils.setupActionBar(this);

        webView = findViewById(ViewIds.webview);
        // Only asset files (html_src 0) are sent by the callers.
        if (extras != null && extras.getInt("html_src") == 0) {
            webView.loadUrl("file:///android_asset/" + extras.getString("html"));
        }
    }
}

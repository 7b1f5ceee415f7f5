/*
 * Shows the app's about screen: the version name read from the package manager, and a features
 * page in a WebView picked to match the light or dark theme. A long press on the version label
 * opens a message dialog whose positive answer starts the developer info screen. The options menu
 * opens the content page, website or store through AppLinks. onCreate must inflate the layout and
 * bind views before the version label is filled.
 */
package com.norritec.act_about;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.norritec.thermistor.MyLangCompat;

import links.AppLinks;

import messagebox.MessageDialog;

import res.LayoutIds;
import res.MenuIds;
import res.StringIds;
import res.ViewIds;

import ui.dialog.DialogListener;

import util.ActivityUtils;
import util.DeviceInfo;
import util.NumberParser;
import util.ThemeUtils;
import util.VersionUtils;

public class Activity_about extends MyLangCompat implements View.OnClickListener {
    Context context = this;
    final String tag = "ee";
    TextView version;
    TextView appname;
    final int requestcode = 1000;
    TextView help;

    /**
     * Gathers the device details from DeviceInfo and passes them to NumberParser.sendEmail with a
     * single recipient.
     */
    public void OnBtnSupport_Click(View v) {
        String deviceinfo = DeviceInfo.getDeviceInfo(context);
        NumberParser.sendEmail(context, new String[]{"support@mail.example"}, deviceinfo, "");
    }

    /**
     * Only a positive result from the dialog opens the developer screen; any other result is
     * ignored.
     */
    public void showFeedbackDialog() {
        MessageDialog ad = new MessageDialog();
        ad.setup(context, this, "Message");
        ad.show();
        ad.setListener(new DialogListener() {
            @Override
            public void onResult(String s, int flag) {
                if (flag == MessageDialog.RESULT_POSITIVE) {
                    openDeveloperActivity();
                }
            }
        });
    }

    /**
     * Must run after setContentView, because findViewById searches the inflated layout, and
     * onCreate uses version right after this.
     */
    public void bindViews() {
        version = (TextView) findViewById(ViewIds.tv_version);
        appname = (TextView) findViewById(ViewIds.tv_appname);
    }

    /**
     * JavaScript and built-in zoom are enabled before loading; the dark page is used when
     * ThemeUtils reports a dark theme, the light page otherwise.
     */
    public void loadFeatures() {
        WebView wv = (WebView) findViewById(ViewIds.webview);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setBuiltInZoomControls(true);
        boolean bt = ThemeUtils.isDarkTheme(this);
        if (bt == false) {
            String desc = "file:///android_asset/features.htm";
            wv.loadUrl(desc);
        } else {
            String desc = "file:///android_asset/features_dark.htm";
            wv.loadUrl(desc);
        }
    }

    public void openDeveloperActivity() {
        Intent i = new Intent(context, Activity_developer.class);
        startActivity(i);
    }

    public void onHelpClicked() {
    }

    @Override
    public void onClick(View view) {
        if (view == help) {
            onHelpClicked();
            return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Stays empty if the package lookup fails, so the label then shows only the version prefix
        // and colon.
        String app_ver = "";
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_about);

        //強制portrait mode (only for android < 7.0)
        if (!(VersionUtils.getVersion(this) >= 7.0)) {
            // Runs only when VersionUtils reports a version below 7.0; e.g. 6.0 locks portrait,
            // while 7.0 or higher leaves orientation unchanged.
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        bindViews();

        setTitle(getString(StringIds.about));

        //導入ToolBar
        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(StringIds.about);
        {
            ActivityUtils.setupActionBar(this);       //設定Action bar home icon能執行back key
        }

        try {
            // Flag 0 asks for no extra package data, since only versionName is read; a
            // NameNotFoundException is logged and the empty default kept.
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            app_ver = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.v("get version", e.getMessage());
        }
        version.setText(context.getString(StringIds.version) + " : " + app_ver);
        version.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showFeedbackDialog();
                // Returning true consumes the long press, so no click handling follows it.
                return true;
            }
        });
        loadFeatures();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(MenuIds.menu_about, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each of the three known ids opens its link and reports the item as handled; any other id
        // goes to the superclass.
        int id = item.getItemId();

        if (id == ViewIds.menu_content) {
            AppLinks.visitContentPage(context);
            return true;
        } else if (id == ViewIds.menu_website) {
            AppLinks.visitWebsite(context);
            return true;
        } else if (id == ViewIds.menu_store) {
            AppLinks.visitStore(context);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


}

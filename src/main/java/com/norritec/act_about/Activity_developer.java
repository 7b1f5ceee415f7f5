/*
 * Shows a read-only screen of device build properties and the app's installer package. onCreate
 * sets the layout, locks portrait on versions below 7.0, binds the text view and then fills it, so
 * bindViews must run before showDeviceInfo.
 */
package com.norritec.act_about;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norritec.thermistor.MyLangCompat;
import com.norritec.thermistor.Myapp;

import res.LayoutIds;
import res.ViewIds;

import util.VersionUtils;

public class Activity_developer extends MyLangCompat implements View.OnClickListener {
    Context context = this;
    final String tag = "ee";
    Myapp m;
    TextView info;

    public void bindViews() {
        info = findViewById(ViewIds.tv_info);
    }

    /**
     * Builds one labelled line per Build field, each ending in CRLF, and joins them in a fixed
     * order into the single text view. The installer line reads "null" when the package manager
     * reports no installer.
     */
    public void showDeviceInfo() {
        String product;
        String finger;
        String hardware;
        String manufacture;
        String model;
        String brand;
        String device;
        String installer;

        product = "Product : " + Build.PRODUCT + "\r\n";
        finger = "Fingerprint : " + Build.FINGERPRINT + "\r\n";
        hardware = "Hardware : " + Build.HARDWARE + "\r\n";
        manufacture = "Manufacturer : " + Build.MANUFACTURER + "\r\n";
        model = "Model : " + Build.MODEL + "\r\n";
        brand = "Brand : " + Build.BRAND + "\r\n";
        device = "Device : " + Build.DEVICE + "\r\n";
        installer = "Installer : " + context.getPackageManager().getInstallerPackageName(context.getPackageName()) + "\r\n";
        info.setText(product + finger + hardware + manufacture + model + brand + device + installer);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_developer);

        //強制portrait mode (only for android < 7.0)
        if (!(VersionUtils.getVersion(this) >= 7.0)) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setTitle("Info");
        bindViews();
        // Assumes the application object is a Myapp; the cast throws otherwise.
        m = (Myapp) this.getApplication();
        showDeviceInfo();
    }

    @Override
    public void onClick(View view) {

    }
}

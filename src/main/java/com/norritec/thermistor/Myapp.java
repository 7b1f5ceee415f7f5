/*
 * defaultLocale is null until onCreate runs and is assigned only there. A locale set later does
 * not change it.
 */
package com.norritec.thermistor;

import android.app.Application;

import java.util.Locale;

/**
 * The application. Keeps the device's own locale, read before any screen applies the language
 * the user chose, so the language list can show what "system default" means.
 */
public class Myapp extends Application {

    public Locale defaultLocale;

    @Override
    public void onCreate() {
        super.onCreate();
        defaultLocale = Locale.getDefault();
    }
}

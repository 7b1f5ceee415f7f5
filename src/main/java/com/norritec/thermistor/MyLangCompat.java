/*
 * Base activity that, right after standard creation, reads the user's selected locale and applies
 * its language and country through LocaleHelper, before subclasses such as MainActivity inflate
 * their layouts.
 */
package com.norritec.thermistor;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norritec.act_lang.LangItem;

import util.LocaleHelper;

import java.util.Locale;

public class MyLangCompat extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Locale locale = LangItem.getSelectedLocale(this);               //set user language
        LocaleHelper localeHelper  = new LocaleHelper(this);
        localeHelper.setLocale(locale.getLanguage(), locale.getCountry());
    }
}

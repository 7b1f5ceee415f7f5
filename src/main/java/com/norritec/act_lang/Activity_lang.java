/*
 * Lets the user pick the app language from a fixed list and apply it. onCreate builds the rows
 * from LangItem, marks the row whose index LangPrefData holds, and routes taps to selectLanguage,
 * which leaves exactly one row flagged. Nothing is saved until the done menu item runs
 * applySelectedLanguage. That method stores the flagged row's index, resolves it to a Locale
 * through LangItem, hands the result to LocaleHelper and closes the screen. The languages list is
 * the same object the adapter draws from, so flag changes show once the adapter is notified.
 */
package com.norritec.act_lang;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import com.norritec.thermistor.MyLangCompat;
import com.norritec.thermistor.Myapp;

import util.ActivityUtils;
import util.LocaleHelper;
import util.VersionUtils;

import java.util.ArrayList;
import java.util.Locale;

import res.LayoutIds;
import res.MenuIds;
import res.StringIds;
import res.ViewIds;
import adapters.LangAdapter;

public class Activity_lang extends MyLangCompat {
    Context context;
    LangPrefData prefData;
    ListView listView;
    ArrayList<LangItem> languages;
    LangAdapter adapter;
    Myapp app;
    LocaleHelper localeHelper;
    final String logTag = "ee";

    /**
     * Finds the UI controls for this layout.
     */
    public void initViews() {
        listView = findViewById(ViewIds.listview);
    }

    /**
     * Marks one row as the active language selection.
     */
    public void selectLanguage(int position) {
        // Clearing every flag first keeps a single selected row, so indexOfSelected later reads an
        // unambiguous position.
        LangItem.clearSelection(languages);
        LangItem item = languages.get(position);
        item.selected = true;
        languages.set(position, item);
        // The rows are changed in place, so without this call the list keeps drawing the old check
        // state.
        adapter.notifyDataSetChanged();
    }

    /**
     * Saves the selected language index and asks the helper to switch locale.
     */
    public void applySelectedLanguage() {
        // If no row is flagged, indexOfSelected falls back to 0, the system default entry.
        prefData.index = LangItem.indexOfSelected(languages);
        prefData.save(context);
        Log.d(logTag, "Activity_lang : menu_done : locale_idx = " + prefData.index);

        // getSelectedLocale builds its own LangPrefData from the context instead of using
        // prefData, so the save above has to come first for it to see the new index.
        Locale sel_locale = LangItem.getSelectedLocale(context);
        Log.d(logTag, "menu_done: locale=" + sel_locale.getLanguage() + "," + sel_locale.getCountry());
        localeHelper.setLocale(sel_locale.getLanguage(), sel_locale.getCountry());
        finish();
    }

    /**
     * Builds the language list and wires the selection UI.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_language);
        context = this;
        // Screens under 7 inches are locked to portrait, while larger screens keep free rotation.
        if (!(VersionUtils.getScreenSizeInches(this) >= 7.0)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        initViews();
        app = (Myapp) context.getApplicationContext();
        setTitle(getString(StringIds.CHANGE_LANGUAGE));

        Toolbar toolbar = findViewById(ViewIds.main_toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(StringIds.CHANGE_LANGUAGE);
        ActivityUtils.setupActionBar(this);

        // The list and adapter must exist before any tap arrives, since selectLanguage edits the
        // list and notifies the adapter.
        languages = LangItem.buildLanguageList(context);
        adapter = new LangAdapter(context, languages);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                selectLanguage(position);
            }
        });
        prefData = new LangPrefData(context);
        // Marks the stored choice, and an index outside 0..17 leaves no row flagged.
        LangItem.selectIndex(languages, prefData.getLanguageIndex());
        Log.d(logTag, "onCreate: lang_idx=" + prefData.getLanguageIndex());
        // Created last, and only applySelectedLanguage uses it.
        localeHelper = new LocaleHelper(context);
    }

    /**
     * Inflates the done action in the language screen toolbar.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.menu_lang, menu);
        return true;
    }

    /**
     * Applies the selected language when the done menu item is pressed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == ViewIds.menu_done) {
            applySelectedLanguage();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Builds a sectioned catalogue of app entries, each pointing to a store details page, shows it in
 * a list and opens the tapped entry's page. onCreate first reads the launching intent to decide
 * whether only entries flagged for English are kept. It then calls the add...Section methods in a
 * fixed order. Each one collects entries through addApp into a fresh list and appends its
 * AppSection to the shared list only if that list is non-empty. The same list backs the adapter,
 * and the click handler uses it to map a list position back to an entry, so it must be complete
 * before the adapter is built.
 */
package com.norritec.more_app;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import moreapp.AppEntry;
import res.DrawableIds;
import res.LayoutIds;
import moreapp.AppListAdapter;
import moreapp.AppPosition;
import moreapp.AppSection;
import res.StringIds;
import res.ViewIds;
import util.VersionUtils;
import util.ActivityUtils;

import java.util.ArrayList;

public class Activity_moreapp extends AppCompatActivity {
    /**
     * Kept so the anonymous click listener can start activities and show toasts through this
     * activity.
     */
    Context context = this;

    /**
     * Entry most recently tapped; it is assigned and read only inside the click handler.
     */
    AppEntry selectedApp;
    /**
     * When true, addApp keeps only entries flagged as English. It must be set before any
     * add...Section call, because entries are filtered as they are added.
     */
    boolean enAppOnly;
    AppListAdapter my_app_listadapter = null;
    String title = "";
    /**
     * Sections in display order. Only non-empty sections are added, and the adapter and click
     * handler share this one instance.
     */
    ArrayList<AppSection> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activity_moreapp);
        // Small screens are locked to portrait; large screens keep the system's orientation
        // handling.
        if (!VersionUtils.isLargeScreen(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
// Get the Intent that started this activity and extract the string
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // Defaults used when the activity is started with no extras: English-only entries and the
        // more-apps title.
        enAppOnly = true;
        title = getString(StringIds.more_apps);
        if (extras != null) {
            // Bundle.getBoolean returns false for a missing key. A launch that carries extras but
            // no EN_APP flag therefore shows every entry, while a launch with no extras at all
            // keeps the English-only default.
            enAppOnly = extras.getBoolean("EN_APP");
            // Without a TITLE extra the default title is kept, as with no extras at all.
            title = extras.getString("TITLE", title);
        }

        Toolbar myToolbar = (Toolbar) findViewById(ViewIds.toolbar);
        setSupportActionBar(myToolbar);
        // The same title string is also passed to setTitle at the end of onCreate, so the toolbar
        // and the activity title match.
        myToolbar.setTitle(title);
        ActivityUtils.setupActionBar(this);
        // The call order here is the order the sections appear in the list, Utilities first and
        // Misc. last, with any section left empty by filtering skipped.
        addUtilitiesSection();
        addSportsSection();
        addDataLoggerSection();
        addFinanceSection();
        addElectronicsSection();
        addHongKongSection();
        addGameSection();
        addMathsSection();
        addMiscSection();


        final ListView listview = findViewById(ViewIds.listview);
        // Built only after every section is added, so the adapter sees the complete list that the
        // click handler later resolves positions against.
        my_app_listadapter = new AppListAdapter(this, list);
        listview.setAdapter(my_app_listadapter);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.v("Listview", "select " + position);
                // The flat list position is turned into section and item indices within list, and
                // those indices pick the tapped AppEntry.
                AppPosition pos = AppSection.findPosition(list, position);
                selectedApp = list.get(pos.section).getItems().get(pos.item);
                Uri uri = Uri.parse(selectedApp.url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, getString(StringIds.market_not_found), Toast.LENGTH_LONG).show();
                }
            }

        });
        setTitle(title);
    }

    /**
     * Every electronics entry is flagged English, so this section appears whether or not enAppOnly
     * is set.
     */
    public void addElectronicsSection() {
        AppSection section = new AppSection("Electronics");
        ArrayList<AppEntry> item_list = new ArrayList<>();

        addApp(item_list, true, DrawableIds.ic_rpi_workshop, "Raspberry Pi Workshop", "• Displays, sensors, automation, IoT projects and more...\r\n", "com.exampledev.rpi_workshop");
        addApp(item_list, true, DrawableIds.ic_arduino_workshop, "Arduino workshop", "• Displays, sensors, automation, IoT projects and more...\r\n", "com.exampledev.arduinoworkshop");
        addApp(item_list, true, DrawableIds.ic_maker_projects, "Maker projects 360", "• Support 8051, Atmega16, Arduino Uno, NodeMCU, STM32, Raspberry Pi\r\n• Displays, sensors, automation, IoT projects\r\n", "com.exampledev.mymakerproject");
        addApp(item_list, true, DrawableIds.ic_c8051_tutorial, "8051 tutorial", "21 projects with C source code\r\n• 8051 C language\r\n• Baud calculator\r\n• Auto generate C source code of timer mode 0,1,2\r\n• Generate data pattern of 8x8 LED matrix\r\n• 21 projects including LED, buzzer, key switch, external interrupt, 7-segment display, 8x8 led matrix, timer (mode 0,1,2), 4x4 keypad, piano, serial debug monitor, 16x2 LCM, eeprom,etc\r\n", "com.exampledev.C8051_tutoriallite");
        addApp(item_list, true, DrawableIds.ic_c8051_studio, "8051 Studio", "Generate C source code by a few clicks\r\n• Support led, key switch, keypad, LCM, etc\r\n• Fast timer 0,1 setting\r\n• Pin conflict detection\r\n", "com.exampledev.C8051_studiopro");
        addApp(item_list, true, DrawableIds.ic_avr_tutorial, "AVR Tutorial", "Generate C source code by a few clicks\r\n• Support led, key switch, keypad, LCM, etc\r\n• Fast timer, uart setting\r\n• Pin conflict detection\r\n", "com.exampledev.atmega_tutoriallite");
        addApp(item_list, true, DrawableIds.ic_timer555, "Timer 555 Calculator", "Calculate 555 astable and monostable circuit", "com.exampledev.timer555calculator");
        addApp(item_list, true, DrawableIds.ic_eecalculator, "EE calculator", "Collection of basic electronic calculators\r\n• Resistor in series / parallel\r\n• Ratio R1/R2, voltage divider\r\n• Ohm's Law calculation\r\n• Star-delta conversion\r\n• RC charging circuit\r\n• RC, RL, LC Filter\r\n• Timer 555 circuit\r\n", "com.exampledev.eecalculator");
        addApp(item_list, true, DrawableIds.ic_regulator, "Voltage Regulator", "• To find out resistors making a desired output voltage\r\n• Calculate resistor values / output voltage\r\n• Export result to CSV file\r\n", "com.exampledev.regulator");
        addApp(item_list, true, DrawableIds.ic_rc_circuit, "RC Circuit", "1.Calculate time constant by R and\n2. Calculate cutoff frequency by resistor and capacitor values", "com.exampledev.rccircuit");
        addApp(item_list, true, DrawableIds.ic_lc_circuit, "LC Circuit", "Calculate resonant frequency by capacitor and inductor values", "com.exampledev.lccircuit");

        section.setItems(item_list);
        // The size check keeps a section whose entries were all filtered out from reaching the
        // adapter.
        if (item_list.size() != 0) list.add(section);
    }

    public void addUtilitiesSection() {
        AppSection section = new AppSection("Utilities");
        ArrayList<AppEntry> item_list = new ArrayList<>();
        addApp(item_list, true, DrawableIds.ic_securedelete, "Secure delete", "Delete files\r\n*** Deleted files CANNOT be recovered ***", "com.exampledev.securedelete");
        addApp(item_list, true, DrawableIds.ic_cubetimer, "Cube Timer", "Records the time for completion of Rubik 3x3x3, 4x4x4 etc.", "com.exampledev.cubetimer");
        section.setItems(item_list);
        if (item_list.size() != 0) list.add(section);
    }

    public void addFinanceSection() {
        AppSection section = new AppSection("Finance");
        ArrayList<AppEntry> item_list = new ArrayList<>();
        addApp(item_list, true, DrawableIds.ic_easyexpense, "Easy Expese", "• Keep tracks of income and expense\r\n• Customize income and expense categories\r\n• Report generation\r\n• Export to CSV file\r\n", "com.exampledev.easyexpense");

        section.setItems(item_list);
        if (item_list.size() != 0) list.add(section);
    }

    public void addDataLoggerSection() {
        AppSection section = new AppSection("Data Logger");
        ArrayList<AppEntry> item_list = new ArrayList<>();
        addApp(item_list, true, DrawableIds.ic_gpslogger, "GPS Logger Lite", "Log gps data into SD card", "com.exampledev.gpsloggerlite");
        addApp(item_list, true, DrawableIds.ic_nmea_tools, "NMEA Tools", "Log raw NMEA sentences into SD card", "com.exampledev.nmeapaserpro");
        addApp(item_list, true, DrawableIds.ic_gsensor_logger, "G-Sensor Logger", "Log accelerometer data CSV file", "com.exampledev.gsensor_debug");

        section.setItems(item_list);
        if (item_list.size() != 0) list.add(section);
    }

    public void addSportsSection() {
        AppSection section = new AppSection("Sports");
        ArrayList<AppEntry> item_list = new ArrayList<>();
        addApp(item_list, true, DrawableIds.ic_sportstracker, "My Sports Tracker", "Record tracks of your sports such as running, hiking, biking etc", "com.exampledev.mysportstracker");
        addApp(item_list, true, DrawableIds.ic_mybowling, "My Bowling", "Record bowling score or pin location in database", "com.exampledev.mybowling");
        addApp(item_list, true, DrawableIds.ic_duckpin_bowling, "Scoreboard for duckpin", "Record score or pin location in database", "com.exampledev.duckpinbowling");
        addApp(item_list, true, DrawableIds.ic_archery, "Archery Score Keeper", "Keep track score of each session", "com.exampledev.archery");
        section.setItems(item_list);
        if (item_list.size() != 0) list.add(section);
    }

    /**
     * The single entry here is flagged false for English-only. With enAppOnly true, the default,
     * item_list stays empty, the size check fails and the whole section is left out. Only a launch
     * with extras whose EN_APP is false shows it.
     */
    public void addHongKongSection() {
        AppSection section = new AppSection("香港");
        ArrayList<AppEntry> item_list = new ArrayList<>();
        addApp(item_list, false, DrawableIds.ic_hkid_verifier, "香港身份證驗證器", "檢查香港身份證號碼是否正確", "com.exampledev.hkidverifier");
        section.setItems(item_list);
        if (item_list.size() != 0) list.add(section);
    }

    public void addGameSection() {
        AppSection section = new AppSection("Game");
        ArrayList<AppEntry> item_list = new ArrayList<>();
        addApp(item_list, true, DrawableIds.ic_number65536, "65536", "Puzzle game", "com.exampledev.number65536");
        section.setItems(item_list);
        if (item_list.size() != 0) list.add(section);
    }

    public void addMathsSection() {
        AppSection section = new AppSection("Maths");
        ArrayList<AppEntry> item_list = new ArrayList<>();
        addApp(item_list, true, DrawableIds.ic_linear_equation, "Linear Equations", "Solver linear equations", "com.exampledev.linearequation");
        addApp(item_list, true, DrawableIds.ic_quadratic, "Quadratic Equations", "Solve quadratic equations showing real roots and complex roots", "com.exampledev.quadratic");
        addApp(item_list, true, DrawableIds.ic_cubic_equation, "Cubic Equations", "Solve cubic equations showing real roots and complex roots", "com.exampledev.cubicequation");
        section.setItems(item_list);
        if (item_list.size() != 0) list.add(section);
    }

    public void addMiscSection() {
        AppSection section = new AppSection("Misc.");
        ArrayList<AppEntry> item_list = new ArrayList<>();
        addApp(item_list, true, DrawableIds.ic_sdrefresh, "SD Refresh", "Refresh files in SDCard", "com.exampledev.sdrefresh");
        section.setItems(item_list);
        if (item_list.size() != 0) list.add(section);
    }

    public void addApp(ArrayList<AppEntry> list, boolean en_only, int icon_id, String title, String desc, String url_name) {
        if (enAppOnly) {
            if (en_only == true) {
                list.add(new AppEntry(icon_id, title, desc, "market://details?id=" + url_name));
            }
        } else {
            list.add(new AppEntry(icon_id, title, desc, "market://details?id=" + url_name));
        }
    }
}

package com.norritec.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.norritec.thermistor.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import res.ViewIds;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Activity_webviewTest {

    @Test
    public void formulaCardShowsFormulaAsset() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(ViewIds.card_formula).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        Activity_webview a = Robolectric.buildActivity(Activity_webview.class, next).setup().get();
        WebView webView = a.findViewById(ViewIds.webview);
        assertEquals("file:///android_asset/formula/formula_thermistor.htm", shadowOf(webView).getLastLoadedUrl());
        assertEquals("Formula", a.getTitle().toString());
        a.getAssets().open("formula/formula_thermistor.htm").close();
    }
}

/*
 * Opens the about screen under Robolectric and checks several things: the version label, the
 * features page in the WebView, and the support mail. It also checks that a long press on the
 * version leads through a confirm dialog to the device info screen.
 */
package com.norritec.act_about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import res.ViewIds;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Activity_aboutTest {

    static Activity_about open() {
        // setup runs create, start and resume, so the views are ready when a test reads them.
        return Robolectric.buildActivity(Activity_about.class).setup().get();
    }

    @Test
    public void showsVersionAndFeaturesPage() throws Exception {
        Activity_about a = open();
        TextView version = a.findViewById(ViewIds.tv_version);
        assertTrue(version.getText().toString().startsWith("Version : "));
        WebView webView = a.findViewById(ViewIds.webview);
        // The page must load from the assets folder, and the next line throws IOException if
        // features.htm is missing there.
        assertEquals("file:///android_asset/features.htm", shadowOf(webView).getLastLoadedUrl());
        a.getAssets().open("features.htm").close();
    }

    @Test
    public void supportButtonMailsDeviceDetails() {
        Activity_about a = open();
        // The support button is found by position, as the last child of the WebView's parent, so
        // moving it in the layout breaks this test.
        ViewGroup root = (ViewGroup) a.findViewById(ViewIds.webview).getParent();
        root.getChildAt(root.getChildCount() - 1).performClick();
        Intent mail = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Model"));
    }

    @Test
    public void longPressOnVersionThenOkOpensInfo() {
        Activity_about a = open();
        a.findViewById(ViewIds.tv_version).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs work posted by the OK handler before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Activity_developer.class.getName(), next.getComponent().getClassName());
        // The info screen is built from the captured intent, and its text must contain DeviceInfo
        // rows such as "Manufacturer : ".
        Activity_developer info = Robolectric.buildActivity(Activity_developer.class, next).setup().get();
        TextView tv = info.findViewById(ViewIds.tv_info);
        assertTrue(tv.getText().toString().contains("Manufacturer : "));
    }
}

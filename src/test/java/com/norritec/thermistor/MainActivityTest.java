package com.norritec.thermistor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.android.billingclient.api.BillingClient;
import com.norritec.act_mfg.Activity_mfg;
import com.norritec.act_preferences.Activity_preferences;
import com.norritec.act_thermistor_beta.Activity_thermistor_beta;
import com.norritec.act_thermistor_hart.Activity_thermistor_hart;
import com.norritec.common.Activity_webview;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Random;

import res.DrawableIds;
import res.StringIds;
import res.ViewIds;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    @After
    public void tearDown() {
        BillingClient.setTestPurchase(null);
    }

    /** Opens the main screen with the hart card's draw fixed to draw. */
    static MainActivity open(final int draw) {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.random = new Random() {
            @Override
            public int nextInt(int bound) {
                return draw;
            }
        };
        return a;
    }

    static String click(MainActivity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent i = shadowOf(a).getNextStartedActivity();
        return (i == null) ? null : i.getComponent().getClassName();
    }

    static AlertDialog backKey(MainActivity a) {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void cardsOpenTheirScreens() {
        MainActivity a = open(0);
        assertEquals(Activity_thermistor_beta.class.getName(), click(a, ViewIds.card_beta));
        assertEquals(Activity_mfg.class.getName(), click(a, ViewIds.card_mfg));
        assertEquals(Activity_preferences.class.getName(), click(a, ViewIds.ibtn_preferences));
        a.findViewById(ViewIds.card_formula).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Activity_webview.class.getName(), i.getComponent().getClassName());
        assertEquals("formula/formula_thermistor.htm", i.getStringExtra("html"));
        assertEquals(a.getString(StringIds.formula), i.getStringExtra("Title"));
    }

    @Test
    public void unboughtHartShowsPromptAndBuyTakesNoPayment() {
        MainActivity a = open(0);
        assertNull(click(a, ViewIds.card_hart));
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(StringIds.preview_message), shadowOf(d).getMessage().toString());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.iapItems.get(0).iapData.purchased);
    }

    @Test
    public void boughtHartOpensCalculator() {
        BillingClient.setTestPurchase("sku_thermistor_sh_model");
        MainActivity a = open(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ImageView icon = a.findViewById(ViewIds.iv_purchase);
        assertEquals(DrawableIds.ic_purchased, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(Activity_thermistor_hart.class.getName(), click(a, ViewIds.card_hart));
    }

    @Test
    public void installCheckFlagsUnknownInstaller() {
        MainActivity a = open(1);
        assertNull(click(a, ViewIds.card_hart));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(a.isFinishing());

        a = open(1);
        click(a, ViewIds.card_hart);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals(a.getString(StringIds.store_url), shadowOf(a).getNextStartedActivity().getDataString());
        assertFalse(a.isFinishing());
    }

    /** The toolbar's home arrow, the image button that is not the preferences button. */
    static View homeArrow(MainActivity a) {
        Toolbar t = a.findViewById(ViewIds.toolbar);
        for (int i = 0; i < t.getChildCount(); i++) {
            View v = t.getChildAt(i);
            if (v instanceof ImageButton && v.getId() != ViewIds.ibtn_preferences) return v;
        }
        return null;
    }

    @Test
    public void backKeyAsksBeforeExit() {
        MainActivity a = open(0);
        homeArrow(a).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(a.isFinishing());
        backKey(a).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        assertEquals(a.getString(StringIds.store_url), shadowOf(a).getNextStartedActivity().getDataString());
        backKey(a).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void purchaseMenuOfflineShowsMessage() {
        MainActivity a = open(0);
        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        assertTrue(shadowOf(a).clickMenuItem(ViewIds.menu_purchase));
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(StringIds.no_internet), shadowOf(d).getMessage().toString());
    }
}

/*
 * Collects static helpers. parseDouble and parseFloat turn text into numbers and return a default
 * on failure. openUrl and sendEmail start intents and only log when no activity can handle them.
 * isOnline reports whether an active network is connected.
 */
package util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;

import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Number parsing, and the links, mail and network checks that the screens share.
 */
public abstract class NumberParser {

    /**
     * Reads Java's own number text ("1.2E-7") and the text the app formats with the default
     * locale ("4,700" in German). Anything else gives the default.
     */
    public static double parseDouble(String text, double defaultValue) {
        if (text == null) {
            return defaultValue;
        }
        try {
            // Plain Java syntax is tried first, so "1.2E-7" and "3.5" parse in any locale.
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            // try again with the locale's decimal mark
        }
        // The second try swaps the locale's decimal mark for a point. In German, "4,700" fails
        // above, becomes "4.700" and gives 4.7. "1.234,5" becomes "1.234.5" and gives the default.
        char mark = DecimalFormatSymbols.getInstance(Locale.getDefault()).getDecimalSeparator();
        try {
            return Double.parseDouble(text.replace(mark, '.'));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static float parseFloat(String text, float defaultValue) {
        // Parsing goes through double; values beyond float range become infinity in the cast.
        return (float) parseDouble(text, defaultValue);
    }

    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e("ee", "openUrl: " + url);
        }
    }

    public static void sendEmail(Context context, String[] to, String text, String subject) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, to);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e("ee", "sendEmail: no mail app");
        }
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // This is null when no network is active, which counts as offline.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return (info != null) && info.isConnected();
    }
}

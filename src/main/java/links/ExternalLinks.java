/*
 * Starts intents that leave the app: a share chooser, a support mail through
 * NumberParser.sendEmail, and the store URL through NumberParser.openUrl. Every text comes from a
 * string resource.
 */
package links;

import android.content.Context;
import android.content.Intent;

import res.StringIds;

import util.DeviceInfo;
import util.NumberParser;

/**
 * The main menu's ways out of the app: share, support mail and the store page.
 */
public class ExternalLinks {

    public static void openShare(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(StringIds.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, context.getString(StringIds.share_text));
        // The chooser lets the user pick the sending app each time, with the app name as its
        // title. The subject and text are the plain strings set above.
        context.startActivity(Intent.createChooser(intent, context.getString(StringIds.app_name)));
    }

    /**
     * A mail to support with the device details as its text.
     */
    public static void openSupport(Context context) {
        String[] to = new String[]{context.getString(StringIds.support_email)};
        NumberParser.sendEmail(context, to, DeviceInfo.getDeviceInfo(context), context.getString(StringIds.support_subject));
    }

    public static void openRating(Context context) {
        NumberParser.openUrl(context, context.getString(StringIds.store_url));
    }
}

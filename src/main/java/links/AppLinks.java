/*
 * Each method reads one URL string resource and hands it to NumberParser.openUrl. visitStore uses
 * the same store_url as ExternalLinks.openRating and ResultRouter.
 */
package links;

import android.content.Context;

import res.StringIds;

import util.NumberParser;

/**
 * Opens the app's own pages (content, website, store) from their string resources.
 */
public class AppLinks {

    public static void visitContentPage(Context context) {
        NumberParser.openUrl(context, context.getString(StringIds.content_url));
    }

    public static void visitWebsite(Context context) {
        NumberParser.openUrl(context, context.getString(StringIds.website_url));
    }

    public static void visitStore(Context context) {
        NumberParser.openUrl(context, context.getString(StringIds.store_url));
    }
}

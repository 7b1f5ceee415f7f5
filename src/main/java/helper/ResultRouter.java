/*
 * Reads only the flag of the CheckResult, never its message. The URL comes from the store_url
 * string resource and goes to NumberParser.openUrl.
 */
package helper;

import android.content.Context;

import res.StringIds;

import util.NumberParser;

/**
 * Where the install check's Open button leads: the app's page in the store.
 */
public class ResultRouter {

    /**
     * Opens the store page for a flagged result; a result that is not flagged needs nothing.
     */
    public static void route(Context context, CheckResult result) {
        if (result.isEligible()) {
            NumberParser.openUrl(context, context.getString(StringIds.store_url));
        }
    }
}

/*
 * Builds and shows the AlertDialog in one chain and returns nothing, so the caller keeps no handle
 * to dismiss it or to hear when it closes.
 */
package helper;

import android.app.AlertDialog;
import android.content.Context;

import res.StringIds;

/**
 * Small dialogs that need no listener.
 */
public class DialogUtils {

    /**
     * A message with one OK button, which only closes it.
     */
    public static void showMessage(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(context.getString(StringIds.ok), null)
                .show();
    }
}

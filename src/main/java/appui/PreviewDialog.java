/*
 * setup fills the two button labels from string resources and passes an empty third text. buyMode
 * changes only inside the wrapped listener, so it stays false until setListener has been called
 * and a result arrives. After that it keeps the last result's value.
 */
package appui;

import android.app.Activity;
import android.content.Context;

import res.StringIds;

import ui.dialog.ConfirmDialog;
import ui.dialog.DialogListener;

/**
 * Asks whether to preview or buy a product: a ConfirmDialog with a buy (positive) and a preview
 * (negative) button. The buy button sets buyMode before the listener is told.
 */
public class PreviewDialog extends ConfirmDialog {

    public boolean buyMode = false;

    public void setup(Context context, Activity activity, String title, String body) {
        setup(context, activity, title, body, context.getString(StringIds.buy), context.getString(StringIds.preview), "");
    }

    @Override
    public void setListener(final DialogListener listener) {
        super.setListener(new DialogListener() {
            @Override
            public void onResult(String text, int code) {
                // Any code other than RESULT_POSITIVE, including the preview button, clears the
                // flag.
                buyMode = (code == RESULT_POSITIVE);
                listener.onResult(text, code);
            }
        });
    }
}

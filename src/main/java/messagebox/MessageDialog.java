/*
 * setup forwards to the seven-argument IconDialog.setup, taking the OK label from string resources
 * and passing empty strings and 0 for the parts this dialog leaves out.
 */
package messagebox;

import android.app.Activity;
import android.content.Context;

import res.StringIds;

import ui.dialog.IconDialog;

/**
 * Titled dialog with an OK button: an IconDialog with no text, icon or second button. OK reports
 * RESULT_POSITIVE; the listener may be set after show().
 */
public class MessageDialog extends IconDialog {

    public void setup(Context context, Activity activity, String title) {
        setup(context, activity, title, "", context.getString(StringIds.ok), "", 0);
    }
}

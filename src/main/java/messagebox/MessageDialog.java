package messagebox;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import res.StringIds;

import ui.dialog.DialogListener;

/**
 * Titled dialog with an OK button. OK dismisses the dialog and then reports RESULT_POSITIVE; the
 * listener may be set after show() and is skipped while null.
 */
public class MessageDialog {

    public static int RESULT_POSITIVE = 0;

    Context context;
    Activity activity;

    AlertDialog.Builder builder;

    String title;

    private DialogListener listener;

    /**
     * Must run before show().
     */
    public void setup(Context context, Activity activity, String title) {
        this.context = context;
        this.activity = activity;
        this.title = title;

        builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
    }

    public void show() {
        builder.setPositiveButton(context.getString(StringIds.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        final AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();

        // override button behavior from builder
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onResult("", RESULT_POSITIVE);
                }
            }
        });
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }
}

package appui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import res.StringIds;

import ui.dialog.DialogListener;

/**
 * Asks whether to preview or buy a product. The buy button sets buyMode before the listener is
 * told, so the listener reads buyMode to know which was pressed.
 */
public class PreviewDialog {

    public static int RESULT_POSITIVE = 0;
    public static int RESULT_NEGATIVE = 1;

    Context context;
    Activity activity;

    AlertDialog.Builder builder;

    String title;
    String body = "";

    public boolean buyMode = false;

    private DialogListener listener;

    public void setup(Context context, Activity activity, String title, String body) {
        this.context = context;
        this.activity = activity;
        this.title = title;
        this.body = body;

        builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(body);
    }

    public void show() {
        // Empty handlers; the click listeners set after show() replace them.
        builder.setPositiveButton(context.getString(StringIds.buy), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setNegativeButton(context.getString(StringIds.preview), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        // Showing a dialog on a finishing Activity fails for lack of a window.
        if (activity.isFinishing()) {
            return;
        }
        final AlertDialog dialog = builder.create();
        // Back and outside taps are ignored, so the dialog closes only through its buttons.
        dialog.setCancelable(false);
        dialog.show();

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                buyMode = true;
                if (listener != null) {
                    listener.onResult("", RESULT_POSITIVE);
                }
            }
        });

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                buyMode = false;
                if (listener != null) {
                    listener.onResult("", RESULT_NEGATIVE);
                }
            }
        });

        // disable ALL CAPS
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setAllCaps(false);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setAllCaps(false);
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }
}

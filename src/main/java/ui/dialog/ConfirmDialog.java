/*
 * Shows a non-cancelable alert with a title, a message, and positive, negative and optional
 * neutral buttons. It reports the pressed button to a DialogListener as RESULT_POSITIVE,
 * RESULT_NEGATIVE or RESULT_NEUTRAL, with an empty string. setup must run first because it creates
 * the builder. show then calls the prepare hook, adds the buttons, shows the dialog and replaces
 * each button's click handler. The listener is called without a null check, so setListener has to
 * be called before any button is pressed.
 */
package ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class ConfirmDialog {

    /**
     * Codes passed as the second argument of DialogListener.onResult.
     */
    public static int RESULT_POSITIVE = 0;
    public static int RESULT_NEGATIVE = 1;
    public static int RESULT_NEUTRAL = 2;

    Context context;
    Activity activity;

    AlertDialog.Builder builder;

    String title;
    String message = "";

    String positiveLabel = "";
    String negativeLabel = "";
    /**
     * An empty neutral label leaves the neutral button out; show calls length() on it, so a null
     * label passed to setup throws there.
     */
    String neutralLabel = "";

    private DialogListener listener;

    public void setup(Context context, Activity activity, String title, String message, String positiveLabel, String negativeLabel, String neutralLabel) {

        this.context = context;
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.positiveLabel = positiveLabel;
        this.negativeLabel = negativeLabel;
        this.neutralLabel = neutralLabel;

        builder = new AlertDialog.Builder(context);

        builder.setTitle(title);

        builder.setMessage(message);
    }

    public void show() {
        // Runs before any button is added, so an override can still change the builder or the
        // labels.
        prepare();

        builder.setPositiveButton(positiveLabel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        builder.setNegativeButton(negativeLabel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        if(neutralLabel.length() != 0) {
            builder.setNeutralButton(neutralLabel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
        }

        final AlertDialog dialog = builder.create();
        // Back presses and outside touches do not close the dialog, so only the button handlers
        // below end it.
        dialog.setCancelable(false);
        // The buttons can only be fetched after show(). Setting their View listeners replaces the
        // builder's handling, so the dialog closes only through the explicit dismiss() calls
        // below.
        dialog.show();

        // override button behavior from builder
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onResult("", RESULT_POSITIVE);
            }
        });

        // override button behavior from builder
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onResult("", RESULT_NEGATIVE);
            }
        });

        // override button behavior from builder
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onResult("", RESULT_NEUTRAL);
            }
        });

        // disable ALL CAPS
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setAllCaps(false);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setAllCaps(false);
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setAllCaps(false);
    }

    /**
     * Empty hook for subclasses, called at the start of show.
     */
    public void prepare() {
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

}

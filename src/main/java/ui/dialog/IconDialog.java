/*
 * Shows a non-cancelable alert whose text sits in an inflated layout's message view, with an
 * optional title icon. It reports the pressed button to an optional DialogListener as one of the
 * RESULT_ codes. setup builds the title, icon and content view. show calls prepare and adds a
 * positive button, plus negative and neutral buttons when their labels are non-empty. It then
 * creates the dialog only if the activity is not finishing. Each button's handler is replaced so
 * it dismisses the dialog and then notifies the listener, if one is set.
 */
package ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import res.LayoutIds;
import res.ViewIds;

public class IconDialog {

    public static int RESULT_POSITIVE = 0;
    public static int RESULT_NEGATIVE = 1;
    public static int RESULT_NEUTRAL = 2;

    Context context;
    Activity activity;

    AlertDialog.Builder builder;
    View view;

    TextView messageView;

    String title;

    String text = "";
    String positiveLabel = "";
    String negativeLabel = "";
    /**
     * setup takes no neutral label, so this stays empty and the neutral button is left out unless
     * package code or prepare sets it first.
     */
    String neutralLabel = "";

    private DialogListener listener;

    public void setup(Context context, Activity activity, String title, String text, String positiveLabel, String negativeLabel, int icon) {
        this.context = context;
        this.activity = activity;
        this.title = title;

        this.text = text;
        this.positiveLabel = positiveLabel;
        this.negativeLabel = negativeLabel;

        builder = new AlertDialog.Builder(context);
        builder.setTitle(title);

        // An icon of 0 skips setIcon, leaving the title without an icon.
        if (icon != 0) {
            builder.setIcon(icon);
        }

        // Inflated without a parent because builder.setView hands the view to the dialog; the text
        // goes into its TextView instead of builder.setMessage.
        view = activity.getLayoutInflater().inflate(LayoutIds.ICON_DIALOG, null);

        messageView = (TextView) view.findViewById(ViewIds.MESSAGE);
        messageView.setText(text);

        builder.setView(view);

    }

    public void show() {


        // Runs before the labels are read below, so an override can still change them.
        prepare();

        // Set the positive button
        builder.setPositiveButton(positiveLabel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        if(negativeLabel.length() != 0) {
            builder.setNegativeButton(negativeLabel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
        }

        if(neutralLabel.length() != 0) {
            builder.setNeutralButton(neutralLabel, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
        }

        // On a finishing activity nothing is created or shown, and the listener never receives a
        // result.
        if(!activity.isFinishing()) {
                final AlertDialog dialog = builder.create();
                dialog.setCancelable(false);
                dialog.show();

                // override button behavior from builder
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The null check lets the dialog be shown without a listener; the button
                        // then just closes it.
                        if (listener != null) {
                            listener.onResult("", RESULT_POSITIVE);
                        }
                    }
                });

                // override button behavior from builder
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onResult("", RESULT_NEGATIVE);
                        }
                    }
                });

                // override button behavior from builder
                dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onResult("", RESULT_NEUTRAL);
                        }
                    }
                });

                // disable ALL CAPS
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setAllCaps(false);
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setAllCaps(false);
                dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setAllCaps(false);
            }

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

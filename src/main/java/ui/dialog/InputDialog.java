/*
 * Asks for one number in a non-cancelable dialog with OK and Cancel buttons. setup inflates the
 * layout and finds its EditText. show fills the field with the formatted value, adds the buttons,
 * shows the dialog and replaces the button handlers. OK calls readValue, dismisses and reports
 * RESULT_POSITIVE; Cancel dismisses and reports RESULT_NEGATIVE. Both go through a listener that
 * must already be set.
 */
package ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import res.LayoutIds;
import res.StringIds;
import res.ViewIds;
import util.NumberParser;

public class InputDialog {

    public static int RESULT_POSITIVE = 0;
    public static int RESULT_NEGATIVE = 1;

    Context context;
    Activity activity;

    AlertDialog.Builder builder;
    View view;

    String title;
    private DialogListener listener;
    EditText input;

    /**
     * Starting number shown in the field; setup overwrites it.
     */
    double value = 0;

    public void setup(Context context, Activity activity, String title, double value) {
        this.context = context;
        this.activity = activity;
        this.title = title;
        this.value = value;

        builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        view = activity.getLayoutInflater().inflate(LayoutIds.INPUT_DIALOG, null);

        builder.setView(view);

        input = (EditText) view.findViewById(ViewIds.INPUT_VALUE);
    }

    public void show() {


        // Fills the field before the dialog appears.
        showValue();

        builder.setPositiveButton(this.context.getString(StringIds.OK), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        builder.setNegativeButton(this.context.getString(StringIds.CANCEL), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        final AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();

        // override button behavior from builder
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                readValue();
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
    }


    /**
     * Formats through ValueRounding.formatValue, e.g. 4700 becomes 4700.000 and 0.0005 becomes
     * 5.000e-04 in a locale that uses a dot as decimal separator.
     */
    public void showValue() {

        String text = ValueRounding.formatValue(value);

        input.setText(text);
    }

    /**
     * Trims surrounding whitespace and hands the text to NumberParser.parseDouble with 1.0 as its
     * second argument; the result is returned, not stored in value.
     */
    public double readValue() {
        String text = input.getText().toString().trim();
        return NumberParser.parseDouble(text, 1.0);
     }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

}

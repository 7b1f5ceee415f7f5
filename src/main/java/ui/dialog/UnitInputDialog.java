/*
 * Edits a value as a number plus a unit spinner whose positions 0, 1 and 2 scale by 1, 1000 and
 * 1000000. setup stores the arguments and builds the view. show calls updateView to split value
 * into number and unit, then shows a non-cancelable OK/Cancel dialog whose button handlers are
 * replaced. The increase and decrease buttons go through onClick: they read the field, move to the
 * next series value via ValueRounding and redisplay, without closing the dialog.
 */
package ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import res.LayoutIds;
import res.StringIds;
import res.ViewIds;
import util.NumberParser;

import java.util.Locale;

public class UnitInputDialog implements View.OnClickListener {

    public static int RESULT_POSITIVE = 0;
    public static int RESULT_NEGATIVE = 1;

    EditText valueField;
    Context context;
    Activity activity;

    AlertDialog.Builder builder;
    View view;
    String title;
    private DialogListener listener;
    /**
     * Holds the value in base units until updateView runs, which overwrites it with the scaled
     * number shown in the field.
     */
    double value = 0;
    Spinner unitSpinner;
    int index = 0;
    Button increaseButton;
    Button decreaseButton;

    /**
     * Must run before show(). index is handed back by getIndex; the spinner position shown later
     * is picked from value.
     */
    public void setup(Context context, Activity activity, String title, double value, int index) {
        this.context = context;
        this.activity = activity;
        this.title = title;
        this.value = value;
        this.index = index;

        buildView();
     }

    public void show() {

        updateView();
        builder.setPositiveButton(this.context.getString(StringIds.OK),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

        builder.setNegativeButton(this.context.getString(StringIds.CANCEL),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

        final AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();


        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readValue();
                dialog.dismiss();
                listener.onResult("", RESULT_POSITIVE);
            }
        });

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onResult("", RESULT_NEGATIVE);
            }
        });
    }


    /**
     * Expects value in base units and replaces it with the scaled number. The thresholds are
     * strict: 4700 shows 4.700 at position 1, 1000 stays 1000.000 at position 0, and 1000000 shows
     * 1000.000 at position 1.
     */
    public void updateView() {
        int unit = 0;
        if(value > 1000000) {
            unit = 2;
            value = value /1000000.0;
        } else if(value > 1000) {
            unit = 1;
            value = value/1000.0;
        }

        unitSpinner.setSelection(unit);

        String s = String.format(Locale.getDefault(),"%.3f", value);
        valueField.setText(s);
    }

    public int getIndex() { return index; }


    /**
     * Multiplies the parsed number by the factor for the selected spinner position, e.g. 4.7 at
     * position 1 gives 4700; updateView only selects positions 0 to 2.
     */
    public double readValue() {

        // read unit
        double[] factor =  { 1, 1000.0, 1000000.0};

        int u = unitSpinner.getSelectedItemPosition();

        String text = valueField.getText().toString().trim();
        double value = NumberParser.parseDouble(text, 1.0);

        return value * factor[u];
    }

    public void buildView() {

        builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        view = activity.getLayoutInflater().inflate(LayoutIds.UNIT_INPUT_DIALOG, null);
        builder.setView(view);

        valueField = (EditText) view.findViewById(ViewIds.INPUT_VALUE);
        unitSpinner = (Spinner) view.findViewById(ViewIds.UNIT_SPINNER);

        increaseButton = (Button) view.findViewById(ViewIds.INCREASE_BUTTON);
        decreaseButton = (Button) view.findViewById(ViewIds.DECREASE_BUTTON);

        // The dialog itself handles both step buttons in onClick.
        increaseButton.setOnClickListener(this);
        decreaseButton.setOnClickListener(this);
    }


    /**
     * With e24, 4.700 at position 1 reads as 4700, rounds down to 4300 and shows as 4.300.
     */
    public void decrement() {
        value = readValue();
        value = ValueRounding.roundDown(value);
        updateView();
    }

    /**
     * With e24, 910 at position 0 rounds up to 1000, which updateView still shows as 1000.000 at
     * position 0.
     */
    public void increment() {
        value = readValue();
        value = ValueRounding.roundUp(value);
        updateView();
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if(v == increaseButton) {
            increment();
        }

        if(v == decreaseButton) {
            decrement();
        }
    }
}

/*
 * Reads the bounds once in the constructor, so later saves of the range are not seen by an
 * existing validator.
 */
package validation;

import android.content.Context;

import range.ResRangeData;

/**
 * Accepts a resistance that lies within the saved resistance range, ends included.
 */
public class ResultValidator {

    ResRangeData rangeData;

    public ResultValidator(Context context) {
        rangeData = new ResRangeData(context);
    }

    public boolean isValid(double resistance) {
        return resistance >= rangeData.getValue(0) && resistance <= rangeData.getValue(1);
    }
}

/*
 * Three-point Steinhart–Hart thermistor model: from three (resistance, temperature in ℃) pairs it
 * fits A, B and C in 1/T = A + B·ln R + C·(ln R)³, with T in kelvin. The constructor and each
 * setParameter call rerun computeCoefficients, so after either one the coefficients match the six
 * stored points. temperatureFromResistance evaluates the curve directly, while
 * resistanceFromTemperature inverts it by solving a cubic in ln R. The other methods index the six
 * points as 0–5 (R1–R3, T1–T3) for labels and formatting, and the Parcelable part copies all nine
 * fields.
 */
package com.norritec.act_thermistor_hart;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import validation.ResultValidator;

import com.norritec.math.CComplex;
import com.norritec.math.CubicEquation;

import java.util.Locale;

import res.StringIds;

public class ThermistorHart implements Parcelable {

    double resistance1, resistance2, resistance3;
    double temperature1, temperature2, temperature3;
    double coefficientA, coefficientB, coefficientC;

    public ThermistorHart(double resistance1Value, double temperature1Value,
                          double resistance2Value, double temperature2Value,
                          double resistance3Value, double temperature3Value) {
        resistance1 = resistance1Value;
        resistance2 = resistance2Value;
        resistance3 = resistance3Value;
        temperature1 = temperature1Value;
        temperature2 = temperature2Value;
        temperature3 = temperature3Value;

        computeCoefficients();
    }

    /**
     * With x = ln R, the model becomes C·x³ + 0·x² + B·x + (A − 1/T) = 0, and these four
     * coefficients are passed as text. Each real root x gives R = eˣ. The first root in root order
     * that the validator accepts is returned, and -1 means none was accepted.
     */
    public double resistanceFromTemperature(double targetTemperature, ResultValidator validator) {
        CubicEquation cubicEquation = new CubicEquation();
        cubicEquation.setEquation(new String[]{
                "" + coefficientC,
                "0",
                "" + coefficientB,
                "" + (coefficientA - 1.0 / (targetTemperature + 273.15))
        });
        cubicEquation.solve();
        Log.d("ee", "root1=" + cubicEquation.root1.describe());
        Log.d("ee", "root2=" + cubicEquation.root2.describe());
        Log.d("ee", "root3=" + cubicEquation.root3.describe());

        CComplex roots[] = {cubicEquation.root1, cubicEquation.root2, cubicEquation.root3};
        for (int i = 0; i < 3; i++) {
            if (roots[i].isReal()) {
                double resistance = Math.exp(roots[i].getReal());
                if (validator.isValid(resistance)) return resistance;
            }
        }
        return -1;
    }

    /**
     * Evaluates the curve in kelvin and converts back to ℃. At a calibration resistance it returns
     * that point's temperature up to rounding, e.g. 8000 Ω gives about 25 ℃ with the defaults.
     */
    public double temperatureFromResistance(double resistanceValue) {
        return 1 / (coefficientA + coefficientB * Math.log(resistanceValue) +
                coefficientC * Math.pow(Math.log(resistanceValue), 3)) + (-273.15);
    }

    /**
     * Fits in closed form: u2 and u3 are slopes of 1/T against ln R from point 1, and their
     * difference over logR3 − logR2, divided by the sum of the logs, gives C. B and A then follow
     * by back-substitution at point 1. The three resistances must differ and their log sum must be
     * nonzero, otherwise the divisions give infinite or NaN coefficients.
     */
    public void computeCoefficients() {
        double temp1 = temperature1 + 273.15;
        double temp2 = temperature2 + 273.15;
        double temp3 = temperature3 + 273.15;
        double logR1 = Math.log(resistance1);
        double logR2 = Math.log(resistance2);
        double logR3 = Math.log(resistance3);

        double u2 = (1 / temp2 - 1 / temp1) / (logR2 - logR1);
        double u3 = (1 / temp3 - 1 / temp1) / (logR3 - logR1);
        coefficientC = ((u3 - u2) / (logR3 - logR2)) / (logR1 + logR2 + logR3);
        coefficientB = u2 - (coefficientC * (logR1 * logR1 + logR1 * logR2 + logR2 * logR2));
        coefficientA = 1 / temp1 - (coefficientB + logR1 * logR1 * coefficientC) * logR1;
    }

    /**
     * Indices 0–2 set R1–R3 and 3–5 set T1–T3 in ℃; any other index changes nothing but still
     * refits.
     */
    public void setParameter(int index, double value) {
        switch (index) {
            case 0:
                resistance1 = value;
                break;
            case 1:
                resistance2 = value;
                break;
            case 2:
                resistance3 = value;
                break;
            case 3:
                temperature1 = value;
                break;
            case 4:
                temperature2 = value;
                break;
            case 5:
                temperature3 = value;
                break;
        }
        computeCoefficients();
    }

    /**
     * Returns an empty label for indices outside 0–5.
     */
    public String getLabel(Context ctx, int index) {
        switch (index) {
            case 0:
                return "R1";
            case 1:
                return "R2";
            case 2:
                return "R3";
            case 3:
                return "T1";
            case 4:
                return "T2";
            case 5:
                return "T3";
        }
        return "";
    }

    /**
     * Returns 0 for indices outside 0–5, so a bad index reads as a zero parameter.
     */
    public double getParameter(int index) {
        switch (index) {
            case 0:
                return resistance1;
            case 1:
                return resistance2;
            case 2:
                return resistance3;
            case 3:
                return temperature1;
            case 4:
                return temperature2;
            case 5:
                return temperature3;
        }
        return 0;
    }

    /**
     * Each coefficient is shown in three-digit scientific notation in the device locale, one per
     * line under a localized heading.
     */
    public String getSummary(Context ctx) {
        return ctx.getString(StringIds.hartCoefficients) + "\r\n" +
                String.format(Locale.getDefault(), "A = %.3e\n", coefficientA) +
                String.format(Locale.getDefault(), "B = %.3e\n", coefficientB) +
                String.format(Locale.getDefault(), "C = %.3e\n", coefficientC);
    }

    /**
     * Picks the unit by threshold, e.g. 1.5e6 gives "1.500 MΩ", 25000 gives "25.000 kΩ" and 999
     * gives "999.000 Ω". Negative values, such as -1 from a failed inversion, fall through to
     * ohms.
     */
    public String formatResistance(double resistanceValue) {
        if (resistanceValue >= 1e6) {
            return String.format(Locale.getDefault(), "%.3f MΩ", resistanceValue / 1e6);
        }
        if (resistanceValue >= 1000) {
            return String.format(Locale.getDefault(), "%.3f kΩ", resistanceValue / 1000);
        }
        return String.format(Locale.getDefault(), "%.3f Ω", resistanceValue);
    }

    public String formatTemperature(double temp) {
        return String.format(Locale.getDefault(), "%.2f ℃", temp);
    }

    /**
     * Builds two-line button text, label over value, in the same index order as getParameter.
     */
    public String getButtonText(Context ctx, int index) {
        switch (index) {
            case 0:
                return String.format(Locale.getDefault(), "R1\r\n%s", formatResistance(resistance1));
            case 1:
                return String.format(Locale.getDefault(), "R2\r\n%s", formatResistance(resistance2));
            case 2:
                return String.format(Locale.getDefault(), "R3\r\n%s", formatResistance(resistance3));
            case 3:
                return String.format(Locale.getDefault(), "T1\r\n%s", formatTemperature(temperature1));
            case 4:
                return String.format(Locale.getDefault(), "T2\r\n%s", formatTemperature(temperature2));
            case 5:
                return String.format(Locale.getDefault(), "T3\r\n%s", formatTemperature(temperature3));
        }
        return "";
    }


    public static final Parcelable.Creator<ThermistorHart> CREATOR = new Parcelable.Creator<ThermistorHart>() {
        @Override
        public ThermistorHart createFromParcel(Parcel source) {
            return new ThermistorHart(source);
        }

        @Override
        public ThermistorHart[] newArray(int size) {
            return new ThermistorHart[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all nine doubles, and the Parcel constructor must read them in exactly this order.
     */
    @Override
    public void writeToParcel(Parcel outp, int i) {
        outp.writeDouble(resistance1);
        outp.writeDouble(resistance2);
        outp.writeDouble(resistance3);
        outp.writeDouble(temperature1);
        outp.writeDouble(temperature2);
        outp.writeDouble(temperature3);
        outp.writeDouble(coefficientA);
        outp.writeDouble(coefficientB);
        outp.writeDouble(coefficientC);
    }

    /**
     * Restores the coefficients as written instead of recomputing them.
     */
    public ThermistorHart(Parcel in) {
        resistance1 = in.readDouble();
        resistance2 = in.readDouble();
        resistance3 = in.readDouble();
        temperature1 = in.readDouble();
        temperature2 = in.readDouble();
        temperature3 = in.readDouble();
        coefficientA = in.readDouble();
        coefficientB = in.readDouble();
        coefficientC = in.readDouble();
    }
}

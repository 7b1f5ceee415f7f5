/*
 * Models a thermistor with the beta equation, defined by two reference points. Beta is derived
 * from those points and recomputed whenever setParam changes one of them. Temperatures are stored
 * and returned in °C and turned into kelvin inside each formula, and the model converts resistance
 * to temperature or the reverse. It also formats values for the buttons and puts all five fields
 * into a Parcel.
 */
package com.norritec.act_thermistor_beta;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public class ThermistorBeta implements Parcelable {
    /**
     * Both constants have the same size: adding 273.15 turns °C into K, and adding −273.15 turns K
     * back into °C.
     */
    final double KELVIN_OFFSET = 273.15;
    final double ABSOLUTE_ZERO_C = -273.15;
    double r1;
    double r2;
    double t1;
    double t2;
    double beta;

    /**
     * The constructor takes (r1, t1, r2, t2), which differs from the index order used by setParam
     * and getParam (r1, r2, t1, t2).
     */
    public ThermistorBeta(double r1, double t1, double r2, double t2) {
        this.r1 = r1;
        this.r2 = r2;
        this.t1 = t1;
        this.t2 = t2;
        computeBeta();
    }

    // R = R1 * exp(beta * (1/T - 1/T1)), temperatures in kelvin
    public double getResistance(double T_degC) {
        double T1_K = t1 + KELVIN_OFFSET;
        double T_K = T_degC + KELVIN_OFFSET;
        // With 25000 Ω at 5 °C and beta ≈ 3799.5, T = 25 °C gives exp(3799.5 × (0.0033540 −
        // 0.0035952)) = exp(−0.9163) ≈ 0.4, so the result is 10000 Ω.
        double result = r1 * Math.exp(beta * ((1/ T_K) - (1/T1_K)));
        return result;
    }

    // inverse of the beta equation: 1/T = ln(R/R1)/beta + 1/T1
    public double getTemperature(double R_ohms) {
        double T1_K = t1 + KELVIN_OFFSET;
        // With 10000 Ω, ln(0.4)/3799.5 ≈ −0.00024116; adding 1/278.15 gives 0.0033540, which is
        // 298.15 K and so 25 °C. A resistance of zero makes the log −∞, which gives −273.15 °C,
        // and a negative resistance gives NaN.
        double result = 1/((Math.log(R_ohms/r1) / beta) + (1/T1_K));
        result = result + ABSOLUTE_ZERO_C;      //result in degree C
        return result;
    }

    // beta = ln(R1/R2) / (1/T1 - 1/T2)
    public void computeBeta() {
        double T1_K = t1 + KELVIN_OFFSET;
        double T2_K = t2 + KELVIN_OFFSET;
        // Equal resistances give a beta of 0. Equal temperatures make the divisor zero, so beta
        // becomes infinite or NaN.
        beta = (Math.log(r1/r2)) / ((1/ T1_K) - (1/T2_K));
    }

    /**
     * An index outside 0–3 changes nothing, but beta is still recomputed.
     */
    public void setParam(int idx, double value) {
        switch (idx) {
            case 0: r1 = value; break;
            case 1: r2 = value; break;
            case 2: t1 = value; break;
            case 3: t2 = value; break;
        }
        computeBeta();
    }

    public String getParamName(Context context, int idx) {
        switch (idx) {
            case 0: return "R1";
            case 1: return "R2";
            case 2: return "T1";
            case 3: return "T2";
        }
        return "";
    }

    public double getParam(int idx) {
        switch (idx) {
            case 0: return r1;
            case 1: return r2;
            case 2: return t1;
            case 3: return t2;
        }
        // An index outside 0–3 returns 0.
        return 0;
    }

    public String getBetaText() {
        // Uses scientific notation with three decimals, so 3799.5 gives "3.800e+03" followed by a
        // newline, with the decimal mark taken from the default locale.
        return String.format(Locale.getDefault(), "\u03b2 = %.3e\n", beta);
    }

    public String formatResistance(double r) {
        // The thresholds choose the unit: 25000 gives "25.000 kΩ" and 1.5e6 gives "1.500 MΩ".
        // Anything below 1000, negatives included, stays in plain ohms.
        if (r >= 1e6) return String.format(Locale.getDefault(), "%.3f M\u03a9", r / 1e6);
        else if (r >= 1e3) return String.format(Locale.getDefault(), "%.3f k\u03a9", r / 1e3);
        else return String.format(Locale.getDefault(), "%.3f \u03a9", r);
    }

    public String formatTemperature(double t) {
        return String.format(Locale.getDefault(), "%.2f \u2103", t);
    }

    public String getParamText(Context context, int idx) {
        switch (idx) {
            case 0:
                return String.format(Locale.getDefault(), "R1\r\n%s", formatResistance(r1));
            case 1:
                return String.format(Locale.getDefault(), "R2\r\n%s", formatResistance(r2));
            case 2:
                return String.format(Locale.getDefault(), "T1\r\n%s", formatTemperature(t1));
            case 3:
                return String.format(Locale.getDefault(), "T2\r\n%s", formatTemperature(t2));
        }
        return "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Beta is written as stored instead of being recomputed later, and the field order here
        // must match the reads in the Parcel constructor.
        dest.writeDouble(this.r1);
        dest.writeDouble(this.r2);
        dest.writeDouble(this.t1);
        dest.writeDouble(this.t2);
        dest.writeDouble(this.beta);

    }

    /**
     * Reads fields in the same order they were written and takes the stored beta without calling
     * computeBeta.
     */
    public ThermistorBeta(Parcel in) {
        this.r1 = in.readDouble();
        this.r2 = in.readDouble();
        this.t1 = in.readDouble();
        this.t2 = in.readDouble();
        this.beta = in.readDouble();
    }

    public static final Creator<ThermistorBeta> CREATOR = new Creator<ThermistorBeta>() {
        @Override
        public ThermistorBeta createFromParcel(Parcel source) {
            return new ThermistorBeta(source);
        }

        @Override
        public ThermistorBeta[] newArray(int size) {
            return new ThermistorBeta[size];
        }
    };
}

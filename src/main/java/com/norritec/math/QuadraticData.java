/*
 * Solves a quadratic given as three coefficient strings and keeps the roots, vertex and opening
 * direction for later reads. setEquation parses the strings and marks the equation valid only when
 * the squared coefficient is nonzero. solve then fills either the two real roots or the two
 * complex roots, and hasRealRoots tells which pair is current. The whole state, including the
 * input strings, can be written to and restored from an Android Parcel.
 */
package com.norritec.math;

import android.os.Parcel;
import android.os.Parcelable;

import util.NumberParser;

/**
 * quadratic equation.  ax^2+bx+c=0
 */

public class QuadraticData implements Parcelable {
    /**
     * constructor
     */
    public QuadraticData() {
        quadCoeff = 0;
        linearCoeff = 0;
        constCoeff = 0;
        valid = false;
        inputA = "";
        inputB = "";
        inputC = "";
    }

    public void setEquation(String equationA, String equationB, String equationC) {
        inputA = equationA;
        inputB = equationB;
        inputC = equationC;
        quadCoeff = NumberParser.parseFloat(inputA, 0.0F);
        linearCoeff = NumberParser.parseFloat(inputB, 0.0F);
        constCoeff = NumberParser.parseFloat(inputC, 0.0F);

        // With a zero squared coefficient the equation is linear, and solve refuses it with -1
        // before it would divide by 2 * quadCoeff.
        if (quadCoeff == 0) { //non quadratic equation
            valid = false;
        } else {
            valid = true;
        }
    }


    /**
     * return real value roots or complex value roots
     *
     * @return 0: ok  -1: fail
     */
    public int solve() {
        if (valid == false) {
            return -1;
        }

        // Valid means quadCoeff is nonzero, so a negative value is the only way opensDown becomes
        // true.
        if (quadCoeff > 0) {
            opensDown = false;
        } else {
            opensDown = true;
        }


        discriminantValue = discriminant();
        // For x^2 - 3x + 2 the discriminant is 1, so root1 = 2 and root2 = 1; root1 always takes
        // the plus sign.
        if (discriminantValue >= 0) { //has real roots
            root1 = (-linearCoeff + Math.sqrt(discriminantValue)) / (2 * quadCoeff);
            root2 = (-linearCoeff - Math.sqrt(discriminantValue)) / (2 * quadCoeff);
            hasRealRoots = true;
        } else {      //has complex roots
            // For x^2 + 2x + 5 the discriminant is -16 and the pair is -1 ± 2i. The imaginary
            // parts are divided by 2 * quadCoeff, so their signs flip when quadCoeff is negative.
            // set changes the held objects in place.
            complexRoot1.set(-linearCoeff / (2 * quadCoeff), Math.sqrt(Math.abs(discriminantValue)) / (2 * quadCoeff));
            complexRoot2.set(-linearCoeff / (2 * quadCoeff), -Math.sqrt(Math.abs(discriminantValue)) / (2 * quadCoeff));
            hasRealRoots = false;
        }
        // The vertex is the extremum of the parabola; for x^2 - 3x + 2 it is (1.5, -0.25).
        vertexX = -linearCoeff / (2 * quadCoeff);
        vertexY = constCoeff - (linearCoeff * linearCoeff) / (4 * quadCoeff);
        return 0;
    }

    public double discriminant() {
        return (linearCoeff * linearCoeff) - 4 * quadCoeff * constCoeff;
    }

    public CComplex getComplexRoot1() {
        // Returns the held object itself, so a later solve with complex roots changes what the
        // caller sees.
        return complexRoot1;
    }

    public CComplex getComplexRoot2() {
        return complexRoot2;
    }

    public double getRoot1() {
        return root1;
    }

    public double getRoot2() {
        return root2;
    }

    public boolean hasRealRoots() {
        return hasRealRoots;
    }


    private double quadCoeff, linearCoeff, constCoeff;
    private double root1 = 0, root2 = 0;
    private CComplex complexRoot1 = new CComplex(), complexRoot2 = new CComplex();

    private double vertexX,vertexY;
    private double discriminantValue = 0;
    private boolean valid;
    private boolean opensDown=false;
    private boolean hasRealRoots=false;


    String inputA, inputB, inputC;


    public static final Creator<QuadraticData> CREATOR = new Creator<QuadraticData>() {
        @Override
        public QuadraticData createFromParcel(Parcel in) {
            return new QuadraticData(in);
        }

        @Override
        public QuadraticData[] newArray(int size) {
            return new QuadraticData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor that takes a Parcel reads these fields in exactly this order.
        dest.writeDouble(quadCoeff);
        dest.writeDouble(linearCoeff);
        dest.writeDouble(constCoeff);
        dest.writeDouble(root1);
        dest.writeDouble(root2);
        dest.writeParcelable(complexRoot1, flags);
        dest.writeParcelable(complexRoot2, flags);
        dest.writeDouble(discriminantValue);
        dest.writeInt(valid ? 1 : 0);
        dest.writeInt(opensDown ? 1 : 0);
        dest.writeInt(hasRealRoots ? 1 : 0);
        dest.writeDouble(vertexX);
        dest.writeDouble(vertexY);
        dest.writeString(inputA);
        dest.writeString(inputB);
        dest.writeString(inputC);
    }

    public QuadraticData(Parcel in) {
        valid=false;
        opensDown=false;
        hasRealRoots=false;
        quadCoeff = in.readDouble();
        linearCoeff = in.readDouble();
        constCoeff = in.readDouble();
        root1 = in.readDouble();
        root2 = in.readDouble();
        complexRoot1 = in.readParcelable(CComplex.class.getClassLoader());
        complexRoot2 = in.readParcelable(CComplex.class.getClassLoader());
        discriminantValue = in.readDouble();
        valid = in.readInt() == 1;
        opensDown = in.readInt() == 1;
        hasRealRoots = in.readInt() == 1;
        vertexX = in.readDouble();
        vertexY = in.readDouble();
        inputA = in.readString();
        inputB = in.readString();
        inputC = in.readString();
    }


}

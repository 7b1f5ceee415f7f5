/*
 * Solves a cubic from four coefficient strings and records its three roots and the stationary
 * points of its curve. setEquation must come first: it parses the strings and marks the equation
 * valid only when the cubic coefficient is nonzero. solve then fills root1 to root3 by Cardano's
 * method, and fills maxRoot, minRoot and their points by solving the derivative through
 * Polynomial. getRoots hands out the stored root objects, and Parcel writing and reading carry the
 * coefficients, roots, validity and input strings in one fixed order.
 */
package com.norritec.math;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import geometry.PointD;
import util.NumberParser;

/**
 * 3 order polynomial equation. ax3+bx2+cx+d=0
 */
public class CubicEquation implements Parcelable {
    /**
     * constructor
     */
    public CubicEquation() {
        a3 = 0;
        a2 = 0;
        a1 = 0;
        a0 = 0;
        valid = false;
        inputA = "";
        inputB = "";
        inputC = "";
        inputD = "";
        maxRootPoint = new PointD();
        minRootPoint = new PointD();
    }

    public void setEquation(String[] input) {
        // Any other length is logged and ignored, which keeps the previous coefficients and
        // validity.
        if (input.length != 4) {
            Log.e("ee", "Cubtic equation : Add_Equation: error");
            return;
        }
        inputA = input[0];
        inputB = input[1];
        inputC = input[2];
        inputD = input[3];
        a3 = NumberParser.parseFloat(inputA, 0.0F);
        a2 = NumberParser.parseFloat(inputB, 0.0F);
        a1 = NumberParser.parseFloat(inputC, 0.0F);
        a0 = NumberParser.parseFloat(inputD, 0.0F);

        // A zero leading coefficient marks the equation invalid, so solve returns -1 and leaves
        // the roots as they were.
        if (a3 == 0) {
            valid = false;
        } else {
            valid = true;
        }
    }

    /***
     * cubic equation solve
     *
     * @return 0 ok, -1 error
     */
    public int solve() {
        if (valid == false) {
            return -1;
        }

        // Normalizes to a monic cubic in place, overwriting the stored coefficients. a3 becomes 1,
        // so a further call leaves them as they are.
        a2 = a2 / a3;
        a1 = a1 / a3;
        a0 = a0 / a3;
        a3 = 1;
        // p and q describe the depressed cubic y^3 + p y + q = 0 with x = y - a2/3, and
        // root_offset adds that shift back; for x^3 - 6x^2 + 11x - 6 this gives p = -1, q = 0 and
        // disc = -1/27.
        double p = a1 - (Math.pow(a2, 2) / 3);
        double q = 2 * Math.pow(a2, 3) / 27 - (a2 * a1 / 3) + a0;
        double disc = Math.pow(q / 2, 2) + Math.pow(p / 3, 3);
        CComplex root_offset = new CComplex(-a2 / 3, 0);

        // A non-negative disc lets both Cardano cube roots be taken as real numbers, and y2 and y3
        // combine them with the complex cube roots of unity. For x^3 - 1, Za = 1 and Zb = 0, which
        // gives 1 and -0.5 ± 0.866i.
        if (disc >= 0) {

            double z3_a = -q / 2 + Math.sqrt(Math.pow(q / 2, 2) + Math.pow(p / 3, 3));
            double z3_b = -q / 2 - Math.sqrt(Math.pow(q / 2, 2) + Math.pow(p / 3, 3));
            double Za = Math.cbrt(z3_a);
            double Zb = Math.cbrt(z3_b);

            CComplex y1 = new CComplex(Za + Zb, 0);
            CComplex y2 = new CComplex(-(Za / 2 + Zb / 2), Math.sqrt(3) * (Za - Zb) / 2);
            CComplex y3 = new CComplex(-(Za / 2 + Zb / 2), Math.sqrt(3) * (Zb - Za) / 2);
            CComplex r1, r2, r3;
            r1 = CComplex.add(y1, root_offset);
            r2 = CComplex.add(y2, root_offset);
            r3 = CComplex.add(y3, root_offset);
            Log.v("ee", "p=" + p);
            Log.v("ee", "q=" + q);
            Log.v("ee", "z3_a=" + z3_a);
            Log.v("ee", "z3_b=" + z3_b);
            Log.v("ee", "Za=" + Za);
            Log.v("ee", "Zb=" + Zb);
            Log.v("ee", "y1=" + y1.describe());
            Log.v("ee", "y2=" + y2.describe());
            Log.v("ee", "y3=" + y3.describe());
            Log.v("ee", "root1=" + r1.describe());
            Log.v("ee", "root2=" + r2.describe());
            Log.v("ee", "root3=" + r3.describe());

            root1 = new CComplex(r1);
            root2 = new CComplex(r2);
            root3 = new CComplex(r3);

        } else {

            // A negative disc means three real roots, so cube roots are taken of the complex pair
            // -q/2 ± i·sqrt(-disc), and refine turns each root u into u - p/(3u). In the example
            // above, A[0] = 0.5 + 0.2887i refines to 1, and adding the offset 2 gives the root 3.
            double R, I;
            R = -q / 2;
            I = Math.sqrt(-disc);
            CComplex AB = new CComplex(R, I);
            CComplex AB2 = new CComplex(R, -I);
            CComplex[] A = AB.cubeRoots();
            CComplex[] B = AB2.cubeRoots();

            CComplex r1, r2, r3, r4, r5, r6;
            r1 = CComplex.add(refine(A[0], p), root_offset);
            r2 = CComplex.add(refine(A[1], p), root_offset);
            r3 = CComplex.add(refine(A[2], p), root_offset);
            r4 = CComplex.add(refine(B[0], p), root_offset);
            r5 = CComplex.add(refine(B[1], p), root_offset);
            r6 = CComplex.add(refine(B[2], p), root_offset);
            Log.v("ee", "cubic root1 A1=" + A[0].describe());
            Log.v("ee", "cubic root1 A2=" + A[1].describe());
            Log.v("ee", "cubic root1 A3=" + A[2].describe());
            Log.v("ee", "cubic root1 B1=" + B[0].describe());
            Log.v("ee", "cubic root1 B2=" + B[1].describe());
            Log.v("ee", "cubic root1 B3=" + B[2].describe());

            Log.v("ee", "root1=" + r1.describe());
            Log.v("ee", "root2=" + r2.describe());
            Log.v("ee", "root3=" + r3.describe());
            Log.v("ee", "root4=" + r4.describe());
            Log.v("ee", "root5=" + r5.describe());
            Log.v("ee", "root6=" + r6.describe());

            root1 = new CComplex(r1);
            root2 = new CComplex(r2);
            root3 = new CComplex(r3);

        }


        // The stationary points are computed from the original input strings rather than the
        // normalized coefficients, so they belong to the curve as entered.
        double x[] = new double[4];
        x[0] = NumberParser.parseDouble(inputA, 0.0);
        x[1] = NumberParser.parseDouble(inputB, 0.0);
        x[2] = NumberParser.parseDouble(inputC, 0.0);
        x[3] = NumberParser.parseDouble(inputD, 0.0);
        Polynomial p1 = new Polynomial(x);
        Polynomial p1_deriv = p1.derivative();
        Polynomial p1_2nd_deriv = p1_deriv.derivative();
        p1_deriv.solve();

        double deriv_sign[] = new double[2];

        // If the derivative has complex roots, the curve has no stationary points and both results
        // are set to null. For x^3 - 6x^2 + 11x - 6, the derivative roots 2.577 and 1.423 give
        // second-derivative values 3.46 and -3.46, which is a minimum and a maximum.
        if (p1_deriv.roots[0].isReal() == false) {
            maxRoot = minRoot = null;
        } else {
            deriv_sign[0] = p1_2nd_deriv.evaluate(p1_deriv.roots[0].real);
            deriv_sign[1] = p1_2nd_deriv.evaluate(p1_deriv.roots[1].real);

            // Each stationary point is classed by the sign of the second derivative there.
            // Negative fills maxRoot and maxRootPoint, positive fills minRoot and minRootPoint,
            // and zero clears both.
            for (int i = 0; i < 2; i++) {
                if (deriv_sign[i] < 0) {
                    maxRoot = new CComplex(p1_deriv.roots[i].real, 0);
                    maxRootPoint = new PointD(p1_deriv.roots[i].real, p1.evaluate(p1_deriv.roots[i].real));
                } else if (deriv_sign[i] > 0) {
                    minRoot = new CComplex(p1_deriv.roots[i].real, 0);
                    minRootPoint = new PointD(p1_deriv.roots[i].real, p1.evaluate(p1_deriv.roots[i].real));
                } else {
                    minRoot = maxRoot = null;
                }
            }
        }
        return 0;
    }

    public CComplex refine(CComplex rt, double p) {
        // Computes rt - p/(3·rt) on a copy, which is Cardano's sum of two cube roots whose product
        // is -p/3; rt itself is not changed.
        CComplex nt = new CComplex(rt);
        nt.reciprocal();
        nt.scale(-p / 3);
        return CComplex.add(rt, nt);

    }

    public CComplex[] getRoots() {
        // The array is new, but its entries are the stored root objects, so changes made through
        // it reach this equation.
        return new CComplex[]{root1, root2, root3};
    }

    /**
     * a3 to a0 hold the coefficients from the highest power down; after solve they hold the monic
     * form.
     */
    private double a3, a2, a1, a0;
    public CComplex root1 = new CComplex();
    public CComplex root2 = new CComplex();
    public CComplex root3 = new CComplex();
    public CComplex maxRoot = new CComplex();
    public CComplex minRoot = new CComplex();
    PointD maxRootPoint;
    PointD minRootPoint;
    public boolean valid;

    String inputA;
    String inputB;
    String inputC;
    String inputD;

    public static final Creator<CubicEquation> CREATOR = new Creator<CubicEquation>() {
        @Override
        public CubicEquation createFromParcel(Parcel in) {
            return new CubicEquation(in);
        }

        @Override
        public CubicEquation[] newArray(int size) {
            return new CubicEquation[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor that takes a Parcel reads these fields in exactly this order, so the two
        // must change together.
        dest.writeDouble(a3);
        dest.writeDouble(a2);
        dest.writeDouble(a1);
        dest.writeDouble(a0);
        dest.writeParcelable(root1, flags);
        dest.writeParcelable(root2, flags);
        dest.writeParcelable(root3, flags);
        dest.writeInt(valid ? 1 : 0);
        dest.writeString(inputA);
        dest.writeString(inputB);
        dest.writeString(inputC);
        dest.writeString(inputD);
    }

    public CubicEquation(Parcel in) {
        a3 = in.readDouble();
        a2 = in.readDouble();
        a1 = in.readDouble();
        a0 = in.readDouble();
        root1 = in.readParcelable(CComplex.class.getClassLoader());
        root2 = in.readParcelable(CComplex.class.getClassLoader());
        root3 = in.readParcelable(CComplex.class.getClassLoader());
        valid = in.readInt() == 1;
        inputA = in.readString();
        inputB = in.readString();
        inputC = in.readString();
        inputD = in.readString();
    }
}

package com.norritec.math;

/***
 * 1 to higher order polynomial equation. ax3+bx2+cx+d=0
 */
public class Polynomial {
    /**
     * constructor with given coefficient array.    *
     *
     * @param x :given coefficient list. highest power to lowest. x^n+ x^n-1 +... x+0
     */
    public Polynomial(double[] x) {
        // Keeps the caller's array, not a copy, with the highest power first. roots holds one slot
        // per degree, so an empty array fails with NegativeArraySizeException.
        coefficients = x;
        roots = new CComplex[coefficients.length - 1];
    }

    /***
     *evaluate f(x) of polynomial
     * @param x: x value
     * @return :f(x)
     */
    public double evaluate(double x) {
        // Multiplies each term out separately. [1, -3, 2] at x = 4 gives 16 - 12 + 2 = 6.
        double sum = 0, value;
        int max_power = coefficients.length - 1;
        for (int i = 0; i < coefficients.length; i++) {
            value = coefficients[i];
            for (int j = 0; j < (max_power - i); j++) {
                value *= x;
            }
            sum += value;
        }
        return sum;
    }

    /**
     * create a derivative polynomial
     *
     * @return a derivative polynomial
     */
    public Polynomial derivative() {
        // Each coefficient is multiplied by its power and the constant term is dropped. [1, -6,
        // 11, -6] becomes [3, -12, 11], and a constant becomes [0].
        int n = coefficients.length - 1;
        double[] ans = new double[Math.max(n, 1)];
        for (int i = 0; i < (coefficients.length - 1); i++) {
            ans[i] = coefficients[i] * (n - i);
        }
        return new Polynomial(ans);
    }

    /**
     * solve roots of polynomial equation
     */
    public void solve() {
        for (int i = 0; i < roots.length; i++) {
            roots[i] = null;
        }

        // Only degrees 1 to 3 are solved. Other degrees, or a zero leading coefficient, leave the
        // roots null.
        if (coefficients.length == 2) { // linear
            if (coefficients[0] != 0) {
                roots[0] = new CComplex(-coefficients[1] / coefficients[0], 0);
            } else {
                roots[0] = null;
            }
        } else if (coefficients.length == 3) { //quadratic
            if (coefficients[0] != 0) {
                // Coefficients go through Java's full number text before the solver parses them
                // back. A failed solve leaves the roots null.
                String[] str = new String[3];
                for (int i = 0; i < coefficients.length; i++) {
                    str[i] = "" + coefficients[i];
                }

                QuadraticData eq_1 = new QuadraticData();
                eq_1.setEquation(str[0], str[1], str[2]);
                if (eq_1.solve() != 0) return;
                roots[0] = eq_1.hasRealRoots() ? new CComplex(eq_1.getRoot1(), 0) : eq_1.getComplexRoot1();
                roots[1] = eq_1.hasRealRoots() ? new CComplex(eq_1.getRoot2(), 0) : eq_1.getComplexRoot2();
            }
        } else if (coefficients.length == 4) { //cubic
            if (coefficients[0] != 0) {
                String[] str = new String[4];
                for (int i = 0; i < coefficients.length; i++) {
                    str[i] = "" + coefficients[i];
                }

                CubicEquation c_1 = new CubicEquation();
                c_1.setEquation(str);
                // This replaces the roots array with the one from CubicEquation, unless it fails.
                if (c_1.solve() == 0) roots = c_1.getRoots();
            }
        }
    }

    final String tag = "ee";
    double[] coefficients;
    CComplex[] roots = null;
}

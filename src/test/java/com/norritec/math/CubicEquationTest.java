package com.norritec.math;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CubicEquationTest {

    static CubicEquation solved(String... abcd) {
        CubicEquation c = new CubicEquation();
        c.setEquation(abcd);
        c.solve();
        return c;
    }

    @Test
    public void turningPointsAreClassedAndSolvingAgainKeepsRoots() {
        // x³ - 3x has its maximum at -1 and its minimum at 1.
        CubicEquation c = solved("1", "0", "-3", "0");
        assertEquals(-1, c.maxRoot.getReal(), 1e-9);
        assertEquals(1, c.minRoot.getReal(), 1e-9);

        // 2x³ - 12x² + 22x - 12 has the roots 1, 2 and 3, on every call.
        c = solved("2", "-12", "22", "-12");
        c.solve();
        double sum = c.root1.getReal() + c.root2.getReal() + c.root3.getReal();
        assertEquals(6, sum, 1e-6);
    }

    @Test
    public void smallCoefficientsAndConstantsAreSolved() {
        // 3e-7·x² - 2.7e-4 = 0 gives x = ±30.
        Polynomial quadratic = new Polynomial(new double[]{3e-7, 0, -2.7e-4});
        quadratic.solve();
        assertEquals(30, quadratic.roots[0].getReal(), 1e-3);

        // 1e-7·(x - 1)(x - 2)(x - 3) has the roots 1, 2 and 3.
        Polynomial cubic = new Polynomial(new double[]{1e-7, -6e-7, 1.1e-6, -6e-7});
        cubic.solve();
        assertEquals(6, cubic.roots[0].getReal() + cubic.roots[1].getReal() + cubic.roots[2].getReal(), 1e-4);

        assertEquals(0, new Polynomial(new double[]{5}).derivative().evaluate(2), 0);
    }
}

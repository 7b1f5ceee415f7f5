/*
 * Mutable pair of double coordinates; the no-argument constructor leaves both at 0.
 */
package geometry;

/**
 * A point with double coordinates.
 */
public class PointD {
    public double x;
    public double y;

    public PointD() {
    }

    public PointD(double x, double y) {
        this.x = x;
        this.y = y;
    }
}

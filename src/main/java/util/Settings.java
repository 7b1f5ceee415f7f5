/*
 * Holds the resistor and capacitor series choices in one eagerly built shared instance. Values
 * live only in this object, so they read E24 and E12 until a setter runs.
 */
package util;

/**
 * The app's settings: the preferred E-series for resistors and for capacitors.
 */
public class Settings {

    public enum SeriesType { e6, e12, e24, e96 }

    private static final Settings instance = new Settings();

    SeriesType resistorSeries = SeriesType.e24;
    SeriesType capacitorSeries = SeriesType.e12;

    public static Settings getInstance() {
        return instance;
    }

    public SeriesType getResistorSeries() {
        return resistorSeries;
    }

    public void setResistorSeries(SeriesType series) {
        resistorSeries = series;
    }

    public SeriesType getCapacitorSeries() {
        return capacitorSeries;
    }

    public void setCapacitorSeries(SeriesType series) {
        capacitorSeries = series;
    }
}

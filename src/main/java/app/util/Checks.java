/*
 * Static guard that throws IllegalArgumentException for a null value, for example "context must
 * not be null".
 */
package app.util;

/**
 * Argument checks.
 */
public final class Checks {

    /**
     * Rejects a null parameter, naming it in the exception.
     */
    public static void checkParameter(Object value, String name) {
        if (value == null) {
            throw new IllegalArgumentException(name + " must not be null");
        }
    }
}

/*
 * Stateless static helper; decode returns the very same String object.
 */
package helper;

/**
 * Stands where the code hides a text from a reader. No decoder is written here: decode gives back
 * what it is given.
 */
public class StringCodec {

    public static String decode(String text) {
        return text;
    }
}

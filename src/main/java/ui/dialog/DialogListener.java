/*
 * Has one abstract method, so a lambda can serve as the listener.
 */
package ui.dialog;

/**
 * Receives the result of a dialog: the entered text, if any, and the RESULT_ code of the button.
 */
public interface DialogListener {
    void onResult(String text, int code);
}

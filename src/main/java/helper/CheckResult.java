/*
 * A pair built by TrialChecker: ResultRouter reads the flag to decide whether to open the store,
 * and the message names the installer.
 */
package helper;

/**
 * Outcome of the install check: whether it flags the app, and what it found.
 */
public class CheckResult {
    boolean eligible;
    String message;

    public CheckResult(boolean eligible, String message) {
        this.eligible = eligible;
        this.message = message;
    }

    /** True when the app was not installed by the store, so the dialog is shown. */
    public boolean isEligible() {
        return eligible;
    }

    public String getMessage() {
        return message;
    }
}

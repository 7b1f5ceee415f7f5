/*
 * Reads the installer package name that the package manager records for this app and builds a
 * CheckResult from it. The comparison is an exact string match against STORE_INSTALLER, so every
 * other installer flags the app. A null answer gets its own message.
 */
package helper;

import android.content.Context;
import android.util.Log;

/**
 * The install check: flags the app when the store did not install it. Read from the installer
 * the system records, as the info screen shows it.
 */
public class TrialChecker {

    static final String STORE_INSTALLER = "com.android.vending";

    /**
     * Eligible (flagged) unless the installer is the store. The message names the installer, or
     * says it is unknown. logResult only writes the outcome to the log as well.
     */
    public CheckResult check(Context context, boolean logResult) {
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        CheckResult result;
        if (installer == null) {
            result = new CheckResult(true, "installer unknown");
        } else {
            result = new CheckResult(!STORE_INSTALLER.equals(installer), "installer " + installer);
        }
        if (logResult) {
            // Only the message is logged, at debug level; the flag is left out.
            Log.d("ee", "check: " + result.getMessage());
        }
        return result;
    }
}

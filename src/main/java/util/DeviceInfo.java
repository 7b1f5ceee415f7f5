/*
 * Builds a plain-text block with one "Label : value" row per device property, each row ended by CR
 * LF, in the order of the array.
 */
package util;

import android.content.Context;
import android.os.Build;

/**
 * The device details that the info screen lists, as text for a support mail.
 */
public abstract class DeviceInfo {

    public static String getDeviceInfo(Context context) {
        // This is null when the package manager reports no installer, and StringBuilder then
        // writes the row as "Installer : null".
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        String[][] rows = {
                {"Product", Build.PRODUCT}, {"Fingerprint", Build.FINGERPRINT}, {"Hardware", Build.HARDWARE},
                {"Manufacturer", Build.MANUFACTURER}, {"Model", Build.MODEL}, {"Brand", Build.BRAND},
                {"Device", Build.DEVICE}, {"Android", Build.VERSION.RELEASE}, {"Installer", installer}};
        StringBuilder sb = new StringBuilder();
        for (String[] row : rows) {
            sb.append(row[0]).append(" : ").append(row[1]).append("\r\n");
        }
        return sb.toString();
    }
}

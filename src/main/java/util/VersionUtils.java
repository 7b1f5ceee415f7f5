/*
 * Static helpers that read the activity's display metrics, configuration and the build release
 * string; every call reads them fresh.
 */
package util;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;

/**
 * Screen size and Android release, used to decide on the screen orientation.
 */
public abstract class VersionUtils {

    /**
     * Diagonal of the screen in inches.
     */
    public static double getScreenSizeInches(Activity activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // Pixels divided by dots per inch, per axis: 1080 px at 400 dpi is 2.7 in wide and 2400 px
        // at 400 dpi is 6 in tall, so the diagonal is about 6.58 in.
        double width = dm.widthPixels / (double) dm.xdpi;
        double height = dm.heightPixels / (double) dm.ydpi;
        return Math.sqrt(width * width + height * height);
    }

    /**
     * The Android release as a number, major.minor: "7.1.2" gives 7.1 and "15" gives 15.
     */
    public static double getVersion(Activity activity) {
        String[] parts = Build.VERSION.RELEASE.split("\\.");
        String release = (parts.length > 1) ? parts[0] + "." + parts[1] : parts[0];
        // A part that is not a number gives 0.0 through the default; "7.1" parses as 7.1 even in a
        // decimal-comma locale because the plain parse runs first.
        return NumberParser.parseDouble(release, 0.0);
    }

    public static boolean isLargeScreen(Activity activity) {
        int size = activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}

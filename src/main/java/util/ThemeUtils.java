/*
 * Reports whether the activity's current configuration is in night mode.
 */
package util;

import android.app.Activity;
import android.content.res.Configuration;

public abstract class ThemeUtils {

    public static boolean isDarkTheme(Activity activity) {
        // The mask keeps only the night bits, so an undefined night mode counts as not dark.
        int mode = activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }
}

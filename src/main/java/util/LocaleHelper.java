/*
 * Holds a Context. setLocale changes the JVM default Locale and updates that Context's resource
 * configuration in place, so strings loaded through it afterwards use the new language.
 */
package util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies a chosen language and country to the app.
 */
public class LocaleHelper {
    Context context;

    public LocaleHelper(Context context) {
        this.context = context;
    }

    /**
     * Sets the default Locale, which number formatting follows, and the resources' configuration.
     */
    public void setLocale(String language, String country) {
        Locale locale = new Locale(language, country);
        // Locale.setDefault is process-wide, so String.format with Locale.getDefault anywhere
        // switches too; for German it gives a decimal comma.
        Locale.setDefault(locale);
        Resources res = context.getResources();
        Configuration config = res.getConfiguration();
        config.setLocale(locale);
        res.updateConfiguration(config, res.getDisplayMetrics());
    }
}

package app.locale;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.LocaleList;

import java.util.Locale;

/**
 * Wraps the context that each screen's attachBaseContext has set to the stored language ("lang").
 */
public final class LocaleContextWrapper extends ContextWrapper {
    public LocaleContextWrapper(Context base) {
        super(base);
    }

    /** The base context set to the stored language ("en" when none is saved), wrapped. */
    public static LocaleContextWrapper wrap(Context base) {
        // The stored value is used as a language code as it is. An unrecognised code is not
        // rejected.
        Locale locale = new Locale(base.getSharedPreferences("PARADISE_KEY", Context.MODE_PRIVATE).getString("lang", "en"));
        Configuration config = base.getResources().getConfiguration();
        config.setLocale(locale);
        // This also changes the process-wide default locale list, not only this context's.
        LocaleList.setDefault(new LocaleList(locale));
        config.setLocales(new LocaleList(locale));
        // Resources from the returned context resolve strings in the stored language.
        return new LocaleContextWrapper(base.createConfigurationContext(config));
    }
}

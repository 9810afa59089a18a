package app.locale;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * Wraps the context that each screen's attachBaseContext has set to the stored language ("lang").
 */
public final class LocaleContextWrapper extends ContextWrapper {
    public LocaleContextWrapper(Context base) {
        super(base);
    }
}

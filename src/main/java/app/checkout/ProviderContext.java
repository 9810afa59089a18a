/*
 * Implements the provider's ProviderContext by holding the activity and listener given at
 * construction. It adds no behavior.
 */
package app.checkout;

import android.app.Activity;

import listener.ProviderListener;

public final class ProviderContext implements com.zentero.mobile.connect.provider.ProviderContext {
    public final Activity activity;
    public final ProviderListener listener;

    public ProviderContext(Activity activity, ProviderListener listener) {
        this.activity = activity;
        this.listener = listener;
    }
}

/*
 * URL span whose click opens its URL in a Custom Tab through UiUtils.openUrlInTab, using the
 * context given at construction.
 */
package app.checkout;

import android.content.Context;
import android.text.style.URLSpan;
import android.view.View;

import androidx.annotation.NonNull;

public final class ContextUrlSpan extends URLSpan {
    public Context context;

    public ContextUrlSpan(Context context, String url) {
        super(url);
        this.context = context;
    }

    @Override
    public void onClick(@NonNull View widget) {
        UiUtils.openUrlInTab(context, getURL());
    }
}

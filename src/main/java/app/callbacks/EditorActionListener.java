/*
 * Handles keyboard action keys for two screens: mode 0 runs a product search from the search box,
 * and any other mode moves focus within the card payment form. The boolean returned tells the
 * framework whether the action was consumed.
 */
package app.callbacks;

import android.view.KeyEvent;
import android.widget.TextView;

import com.telrario.paradise.ProductSearchActivity;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int mode;
    public final Object target;

    public EditorActionListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
    @Override
    public final boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
        boolean z = true;
        switch (mode) {
            case 0: {
                ProductSearchActivity activity = (ProductSearchActivity) target;
                // Only action id 3 starts a search with the box's current text; other ids return
                // false, so default handling runs.
                if (i == 3) {
                    activity.performSearch(view.getText().toString());
                } else {
                    z = false;
                }
                break;
            }
            default: {
                com.zentero.mobile.connect.checkout.dialog.CardPaymentInfoFragment form =
                        (com.zentero.mobile.connect.checkout.dialog.CardPaymentInfoFragment) target;
                // Action id 5 moves focus to fields.h when i() is true and to fields.i otherwise;
                // other ids are not consumed.
                if (i == 5) {
                    if (form.i()) {
                        form.fields.h.getEditText().requestFocus();
                    } else {
                        form.fields.i.getEditText().requestFocus();
                    }
                } else {
                    z = false;
                }
                break;
            }
        }
        return z;
    }

}

// Stand-in for the payment SDK's text-mask base (the SDK is not served here): formats the text after each
// change the user types; its own changes (editing) are not formatted again, and after a deletion it only
// refreshes, so the user can delete a separator.
package app.checkout;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class TextFormatter implements TextWatcher {
    public boolean editing;
    private boolean deleting;

    public abstract Editable format(Editable s);

    public abstract void refresh(Editable s);

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        deleting = count < before;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (editing) {
            return;
        }
        if (deleting) {
            refresh(s);
        } else {
            format(s);
        }
        editing = false;
    }
}

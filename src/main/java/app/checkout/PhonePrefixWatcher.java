/*
 * Keeps a '+' in the dialog's phone number field: whenever an edit leaves the field empty, the '+'
 * is put back with the cursor after it.
 */
package app.checkout;

import android.text.Editable;
import android.text.TextWatcher;

public final class PhonePrefixWatcher implements TextWatcher {
    public final com.zentero.mobile.connect.checkout.dialog.CardPaymentInfoFragment dialog;

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Checks the field itself, not the callback's text. The setText call re-enters this
        // method, but the field then holds one character, so it does not repeat.
        if (this.dialog.fields.phoneNumber.getEditText().length() == 0) {
            this.dialog.fields.phoneNumber.getEditText().setText("+");
            this.dialog.fields.phoneNumber.moveCursorToEnd();
        }
    }

    public PhonePrefixWatcher(com.zentero.mobile.connect.checkout.dialog.CardPaymentInfoFragment dialog) {
        this.dialog = dialog;
    }
}

// Stand-in for one of the payment SDK's checkout dialogs (the SDK is not served here); close() closes it.
package com.zentero.mobile.connect.checkout.dialog;

import androidx.fragment.app.DialogFragment;

public class CheckoutDialog extends DialogFragment {
    public void close() {
        dismiss();
    }
}

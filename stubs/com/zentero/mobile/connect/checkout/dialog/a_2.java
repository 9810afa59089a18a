// Stand-in for one of the payment SDK's checkout dialogs (the SDK is not served here); i() closes it.
package com.zentero.mobile.connect.checkout.dialog;

import androidx.fragment.app.DialogFragment;

public class a_2 extends DialogFragment {
    public void i() {
        dismiss();
    }
}

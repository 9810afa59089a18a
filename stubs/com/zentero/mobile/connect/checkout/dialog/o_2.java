// Stand-in for the payment SDK's payment-method selection fragment (the SDK is not served here): the brand
// or stored token the shopper picks is its fragment result, under its class name.
package com.zentero.mobile.connect.checkout.dialog;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

public class o_2 extends Fragment {
    public static int t;

    /** token: a stored token (OutcomeEvent) or a payment-method list entry, which carries none. */
    public void f(String paymentBrand, Object token) {
        Bundle result = new Bundle();
        result.putString("PAYMENT_METHOD_RESULT_KEY", paymentBrand);
        result.putParcelable("TOKEN_RESULT_KEY", token instanceof Parcelable ? (Parcelable) token : null);
        getParentFragmentManager().setFragmentResult(o_2.class.getName(), result);
    }
}

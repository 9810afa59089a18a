// Stand-in for the payment SDK's payment-method selection fragment (the SDK is not served here): the brand
// or stored token the shopper picks is its fragment result, under its class name. Its view offers one
// method, the card: a button whose tap goes through the card fragment's listener (ClickDispatcher kind 4).
package com.zentero.mobile.connect.checkout.dialog;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import app.callbacks.CallbackAdapter;
import app.callbacks.ClickDispatcher;

public class PaymentMethodSelectionFragment extends Fragment {
    public static int t;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CardOptionFragment card = new CardOptionFragment();
        card.listener = new CallbackAdapter(this, 0);
        Button button = new Button(inflater.getContext());
        button.setText("CARD");
        button.setOnClickListener(new ClickDispatcher(card, 4));
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.addView(button, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    /** token: a stored token (onesignal.models.Token) or a payment-method list entry, which carries none. */
    public void onPaymentMethodSelected(String paymentBrand, Object token) {
        Bundle result = new Bundle();
        result.putString("PAYMENT_METHOD_RESULT_KEY", paymentBrand);
        result.putParcelable("TOKEN_RESULT_KEY", token instanceof Parcelable ? (Parcelable) token : null);
        getParentFragmentManager().setFragmentResult(PaymentMethodSelectionFragment.class.getName(), result);
    }
}

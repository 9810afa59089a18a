// Stand-in for the payment SDK's payment-info fragment base (the SDK is not served here): the checkout
// settings it was opened with, the endpoint, the submit button, the stored token chosen (null for a new
// payment) and the payment parameters its form makes.
package com.zentero.mobile.connect.checkout.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.telrario.paradise.R;

import onesignal.models.Token;
import payments.PaymentRequestParams;
import settings.CheckoutSettings;

public abstract class PaymentInfoFragment extends Fragment {
    public static int t;
    public CheckoutSettings checkoutSettings;
    public final Endpoint endpoint = new Endpoint();
    public Button paymentButton;
    public Token token;

    public static final class Endpoint {
        /** The path payments are sent to, "/registration" when details are only stored. */
        public String path;
    }

    /** The parameters the form makes, null while it is incomplete. */
    public abstract PaymentRequestParams getPaymentParams();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            checkoutSettings = (CheckoutSettings) getArguments().getSerializable("CHECKOUT_SETTINGS");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        paymentButton = view.findViewById(R.id.payment_button);
    }
}

// Stand-in for the payment SDK's card payment-info fragment (the SDK is not served here; a payment gateway
// is a billing service): it has the fields, launchers and billing address the app's pieces reach, and its
// form makes no payment parameters, so it pays nothing.
package com.zentero.mobile.connect.checkout.dialog;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import io.card.payment.CreditCard;
import params.BillingAddress;
import payments.PaymentRequestParams;

public class CardPaymentInfoFragment extends PaymentInfoFragment {
    public final Fields fields = new Fields();
    public BillingAddress billingAddress;
    /** Card scan and NFC card reading. */
    public ActivityResultLauncher<Void> v;
    public ActivityResultLauncher<Void> w;

    public static final class Fields {
        /** The phone number field. */
        public InputLayout phoneNumber;
        public InputLayout h;
        public InputLayout i;
    }

    @Override
    public PaymentRequestParams getPaymentParams() {
        return null;
    }

    /** Whether field h is shown, so the next field after this one is h rather than i. */
    public boolean i() {
        return fields.h != null && fields.h.getVisibility() == View.VISIBLE;
    }

    /** A scanned card. */
    public void onCardScanned(CreditCard card) {
    }

    /** A lookup result: its code and text. */
    public void onLookupResult(int code, String text) {
    }

    /** Refreshes the form after the billing address changed. */
    public void onBillingAddressChanged() {
    }
}

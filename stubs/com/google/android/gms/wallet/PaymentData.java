// Stand-in for Google Pay's PaymentData (play-services-wallet is not served here): the payment's JSON and,
// for old integrations, its token.
package com.google.android.gms.wallet;

public final class PaymentData {
    private final String json;
    private final PaymentMethodToken paymentMethodToken;

    private PaymentData(String json, PaymentMethodToken paymentMethodToken) {
        this.json = json;
        this.paymentMethodToken = paymentMethodToken;
    }

    public static PaymentData fromJson(String json) {
        return new PaymentData(json, null);
    }

    public String toJson() {
        return json;
    }

    public PaymentMethodToken getPaymentMethodToken() {
        return paymentMethodToken;
    }
}

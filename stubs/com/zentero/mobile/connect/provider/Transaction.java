// Stand-in for the payment SDK's Transaction (the SDK is not served here): the payment parameters it was made of.
package com.zentero.mobile.connect.provider;

import payments.PaymentRequestParams;

public final class Transaction {
    public final PaymentRequestParams paymentParams;

    public Transaction(PaymentRequestParams params) {
        this.paymentParams = params;
    }
}

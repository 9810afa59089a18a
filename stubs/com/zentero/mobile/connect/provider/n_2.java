// Stand-in for the payment SDK's Transaction (the SDK is not served here): the payment parameters it was made of.
package com.zentero.mobile.connect.provider;

import payments.PaymentRequestParams;

public final class n_2 {
    public final PaymentRequestParams f;

    public n_2(PaymentRequestParams params) {
        this.f = params;
    }
}

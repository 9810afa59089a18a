// Stand-in for the payment SDK's Google Pay payment parameters (the SDK is not served here).
package googlepay;

import payments.PaymentRequestParams;

public final class GooglePayPaymentParams extends PaymentRequestParams {
    public final String token;
    public final String amount;

    public GooglePayPaymentParams(String checkoutId, String token, String amount) {
        super(checkoutId, "GOOGLEPAY");
        this.token = token;
        this.amount = amount;
    }
}

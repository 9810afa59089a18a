// Stand-in for the payment SDK's CheckoutActivityResult (the SDK is not served here): how a checkout ended,
// canceled, with an error or with the paid transaction's resource path.
package ia;

import java.io.Serializable;

import errors.PaymentError;

public final class CheckoutActivityResult implements Serializable {
    public final boolean canceled;
    public final PaymentError error;
    public final String resourcePath;

    public CheckoutActivityResult(boolean canceled, PaymentError error, String resourcePath) {
        this.canceled = canceled;
        this.error = error;
        this.resourcePath = resourcePath;
    }
}

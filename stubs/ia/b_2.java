// Stand-in for the payment SDK's CheckoutActivityResult (the SDK is not served here): how a checkout ended,
// canceled (i), with an error (g) or with the paid transaction's resource path (h).
package ia;

import java.io.Serializable;

import errors.PaymentError;

public final class b_2 implements Serializable {
    public final boolean i;
    public final PaymentError g;
    public final String h;

    public b_2(boolean canceled, PaymentError error, String resourcePath) {
        this.i = canceled;
        this.g = error;
        this.h = resourcePath;
    }
}

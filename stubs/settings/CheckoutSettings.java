// Stand-in for the payment SDK's CheckoutSettings (the SDK is not served here): what a checkout is started with.
package settings;

import java.io.Serializable;

public final class CheckoutSettings implements Serializable {
    public final String checkoutId;
    public StoreMode storePaymentDetailsMode = StoreMode.NEVER;

    public CheckoutSettings(String checkoutId) {
        this.checkoutId = checkoutId;
    }
}

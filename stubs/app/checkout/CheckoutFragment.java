// Stand-in for the payment SDK's checkout fragment (the SDK is not served here; a payment gateway is a
// billing service): continuing a checkout pays nothing, it reports the checkout as not available.
package app.checkout;

import android.util.Log;

import androidx.fragment.app.Fragment;

public class CheckoutFragment extends Fragment {
    public void resetState() {
    }

    public void continueCheckout() throws Exception {
        throw new IllegalStateException("Checkout is not available");
    }

    public void handleError(Object error, Exception e) {
        Log.e("CheckoutFragment", "Checkout stopped", e);
    }
}

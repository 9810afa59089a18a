// Stand-in for a payment SDK class that R8 moved into androidx.fragment.app (the SDK is not served
// here): the listener of the brand and payment-method lists, owned by a fragment; it keeps the
// brand chosen.
package androidx.fragment.app;

import com.zentero.mobile.connect.checkout.dialog.CardBrandSelectionLayout;
import com.zentero.mobile.connect.checkout.dialog.PaymentMethodListAdapter;

public class PaymentMethodListListener implements PaymentMethodListAdapter.Listener, CardBrandSelectionLayout.Listener {
    public Object owner;
    public String brand;

    public void onBrandSelected(String brand) {
        this.brand = brand;
    }
}

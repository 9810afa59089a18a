// Stand-in for a payment SDK class that R8 moved into androidx.fragment.app (the SDK is not served
// here): the listener of the brand and payment-method lists, owned by a fragment (g); it keeps the
// brand chosen.
package androidx.fragment.app;

import com.zentero.mobile.connect.checkout.dialog.CardBrandSelectionLayout;
import com.zentero.mobile.connect.checkout.dialog.PaymentMethodListAdapter;

public class v_2 implements PaymentMethodListAdapter.Listener, CardBrandSelectionLayout.Listener {
    public Object g;
    public String brand;

    public void b(String brand) {
        this.brand = brand;
    }
}

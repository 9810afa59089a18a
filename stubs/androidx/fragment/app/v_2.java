// Stand-in for a payment SDK class that R8 moved into androidx.fragment.app (the SDK is not served
// here): the listener of the brand and payment-method lists, owned by a fragment (g); it keeps the
// brand chosen.
package androidx.fragment.app;

import com.zentero.mobile.connect.checkout.dialog.CardBrandSelectionLayout;
import com.zentero.mobile.connect.checkout.dialog.r_2;

public class v_2 implements r_2.a_2, CardBrandSelectionLayout.a_2 {
    public Object g;
    public String brand;

    public void b(String brand) {
        this.brand = brand;
    }
}

// Stand-in for the payment SDK's payment-brand list (the SDK is not served here): its listener g.
package com.zentero.mobile.connect.checkout.dialog;

import androidx.fragment.app.Fragment;

public class i0_2 extends Fragment {
    public a_2 g;

    public interface a_2 {
    }
}

// Stand-in for the payment SDK's payment-method fragment with a card entry (the SDK is not served here): its
// listener f.
package com.zentero.mobile.connect.checkout.dialog;

import androidx.fragment.app.Fragment;

public class h_2 extends Fragment {
    public b_2 f;

    public interface b_2 {
    }
}

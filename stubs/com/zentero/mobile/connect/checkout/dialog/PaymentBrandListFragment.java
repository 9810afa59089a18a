// Stand-in for the payment SDK's payment-brand list (the SDK is not served here): its listener.
package com.zentero.mobile.connect.checkout.dialog;

import androidx.fragment.app.Fragment;

public class PaymentBrandListFragment extends Fragment {
    public Listener listener;

    public interface Listener {
    }
}

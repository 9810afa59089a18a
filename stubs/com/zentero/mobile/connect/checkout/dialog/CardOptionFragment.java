// Stand-in for the payment SDK's payment-method fragment with a card entry (the SDK is not served here): its
// listener.
package com.zentero.mobile.connect.checkout.dialog;

import androidx.fragment.app.Fragment;

public class CardOptionFragment extends Fragment {
    public Listener listener;

    public interface Listener {
    }
}

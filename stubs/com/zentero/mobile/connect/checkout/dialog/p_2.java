// Stand-in for the payment SDK's payment-info fragment with an optional section (the SDK is not served
// here): the switch v shows the section x.
package com.zentero.mobile.connect.checkout.dialog;

import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

public class p_2 extends Fragment {
    public CompoundButton v;
    public InputLayout x;
}

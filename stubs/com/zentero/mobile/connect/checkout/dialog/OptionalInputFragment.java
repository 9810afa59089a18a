// Stand-in for the payment SDK's payment-info fragment with an optional section (the SDK is not served
// here): the switch optionSwitch shows the optional input.
package com.zentero.mobile.connect.checkout.dialog;

import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

public class OptionalInputFragment extends Fragment {
    public CompoundButton optionSwitch;
    public InputLayout optionalInput;
}

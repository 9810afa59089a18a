// Stand-in for the payment SDK's payment-method selection fragment (the SDK is not served here).
package com.zentero.mobile.connect.checkout.dialog;

import androidx.fragment.app.Fragment;

public class o_2 extends Fragment {
}

// Stand-in for the payment SDK's payment-method list adapter (the SDK is not served here).
package com.zentero.mobile.connect.checkout.dialog;

import androidx.recyclerview.widget.RecyclerView;

public abstract class r_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface a_2 {
    }

    public a_2 g;
}

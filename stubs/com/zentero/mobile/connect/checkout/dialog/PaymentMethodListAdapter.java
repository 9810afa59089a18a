// Stand-in for the payment SDK's payment-method list adapter (the SDK is not served here).
package com.zentero.mobile.connect.checkout.dialog;

import androidx.recyclerview.widget.RecyclerView;

public abstract class PaymentMethodListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface Listener {
    }

    public Listener listener;
}

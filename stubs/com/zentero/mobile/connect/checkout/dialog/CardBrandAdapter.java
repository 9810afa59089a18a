// Stand-in for the payment SDK's card-brand list adapter (the SDK is not served here): the brands,
// the selected one and its listener.
package com.zentero.mobile.connect.checkout.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class CardBrandAdapter extends RecyclerView.Adapter<CardBrandAdapter.BrandViewHolder> {
    public interface Listener {
    }

    public static class BrandViewHolder extends RecyclerView.ViewHolder {
        public BrandViewHolder(View view) {
            super(view);
        }
    }

    public String[] brands;
    public Listener listener;
    public int selectedPosition;
}

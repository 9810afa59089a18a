/*
 * Lists the lines of one order. The parcelable list stored under "order_items" in the launching
 * intent goes straight to an OrderProductAdapter on the recycler, with no loading step or network
 * call.
 */
package com.telrario.paradise;

import android.os.Bundle;

import app.callbacks.OrderProductAdapter;

import com.telrario.paradise.databinding.ActivityOrderProductsBinding;

/**
 * The lines of one order, passed as "order_items".
 */
public final class OrderProductsActivity extends LocalizedActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityOrderProductsBinding binding = ActivityOrderProductsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        showTitle(R.string.order_details);
        binding.orderProductsRecycler.setAdapter(new OrderProductAdapter(getIntent().getParcelableArrayListExtra("order_items")));
    }
}

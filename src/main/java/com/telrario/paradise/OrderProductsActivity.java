package com.telrario.paradise;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.OrderProductAdapter;
import app.locale.LocaleContextWrapper;

import com.telrario.paradise.databinding.ActivityOrderProductsBinding;

/**
 * The lines of one order, passed as "order_items".
 */
public final class OrderProductsActivity extends AppCompatActivity {
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityOrderProductsBinding binding = ActivityOrderProductsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().setTitle(R.string.order_details);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.orderProductsRecycler.setAdapter(new OrderProductAdapter(getIntent().getParcelableArrayListExtra("order_items")));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

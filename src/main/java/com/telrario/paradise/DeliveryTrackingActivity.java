package com.telrario.paradise;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.locale.LocaleContextWrapper;

import com.telrario.paradise.databinding.ActivityDeliveryTrackingBinding;
import com.telrario.paradise.models.DeliveryTracking;

/**
 * An order's delivery, passed as "delivery_tracking": its status and, once assigned, the captain.
 */
public final class DeliveryTrackingActivity extends AppCompatActivity {
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityDeliveryTrackingBinding binding = ActivityDeliveryTrackingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().setTitle(R.string.delivery_tracking);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        DeliveryTracking tracking = getIntent().getParcelableExtra("delivery_tracking");
        binding.trackingStatus.setText(tracking.getStatus());
        if (tracking.getCaptain() != null) {
            binding.captainName.setText(tracking.getCaptain().getName());
            binding.captainPhone.setText(tracking.getCaptain().getPhone_number());
        } else {
            binding.captainName.setVisibility(View.GONE);
            binding.captainPhone.setVisibility(View.GONE);
        }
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

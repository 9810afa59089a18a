/*
 * Shows a delivery read from the launching intent: the status text every time, and the captain's
 * name and phone only when a captain object is present. The extra is read without a null check, so
 * whoever starts this screen must supply it.
 */
package com.telrario.paradise;

import android.os.Bundle;
import android.view.View;

import com.telrario.paradise.databinding.ActivityDeliveryTrackingBinding;
import com.telrario.paradise.models.DeliveryTracking;

/**
 * An order's delivery, passed as "delivery_tracking": its status and, once assigned, the captain.
 */
public final class DeliveryTrackingActivity extends LocalizedActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityDeliveryTrackingBinding binding = ActivityDeliveryTrackingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        showTitle(R.string.delivery_tracking);
        DeliveryTracking tracking = getIntent().getParcelableExtra("delivery_tracking");
        binding.trackingStatus.setText(tracking.getStatus());
        if (tracking.getCaptain() != null) {
            binding.captainName.setText(tracking.getCaptain().getName());
            binding.captainPhone.setText(tracking.getCaptain().getPhone_number());
        } else {
            // With no captain, both rows are removed from the layout (GONE, not INVISIBLE), so no
            // blank space is left under the status.
            binding.captainName.setVisibility(View.GONE);
            binding.captainPhone.setVisibility(View.GONE);
        }
    }
}

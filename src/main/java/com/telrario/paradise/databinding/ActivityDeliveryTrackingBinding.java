/*
 * Binds the delivery-tracking layout's three TextViews under a LinearLayout root;
 * DeliveryTrackingActivity fills them with the status and captain details. inflate loads the
 * layout and hands its root to bind, which resolves each view by ID and throws an exception naming
 * the first one not found.
 */
package com.telrario.paradise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrario.paradise.R;

/** View binding of R.layout.activity_delivery_tracking. */
public final class ActivityDeliveryTrackingBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView captainName;
    public final TextView captainPhone;
    public final TextView trackingStatus;

    public ActivityDeliveryTrackingBinding(LinearLayout rootView, TextView captainName, TextView captainPhone,
                                           TextView trackingStatus) {
        this.rootView = rootView;
        this.captainName = captainName;
        this.captainPhone = captainPhone;
        this.trackingStatus = trackingStatus;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityDeliveryTrackingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated unattached and added to the parent only when asked, so bind always
     * receives the layout's own root. A true flag needs a non-null parent.
     */
    public static ActivityDeliveryTrackingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_delivery_tracking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityDeliveryTrackingBinding bind(View rootView) {
        int id = 0;
        // The lookups run captain_name, captain_phone, tracking_status, and id is updated before
        // each. So if captain_phone is absent, the exception names captain_phone even though
        // tracking_status was never checked.
        missing: {
            id = R.id.captain_name;
            TextView captainName = ViewBindings.findChildViewById(rootView, id);
            if (captainName == null) break missing;
            id = R.id.captain_phone;
            TextView captainPhone = ViewBindings.findChildViewById(rootView, id);
            if (captainPhone == null) break missing;
            id = R.id.tracking_status;
            TextView trackingStatus = ViewBindings.findChildViewById(rootView, id);
            if (trackingStatus == null) break missing;
            // The root must be a LinearLayout for this cast to succeed.
            return new ActivityDeliveryTrackingBinding((LinearLayout) rootView, captainName, captainPhone, trackingStatus);
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}

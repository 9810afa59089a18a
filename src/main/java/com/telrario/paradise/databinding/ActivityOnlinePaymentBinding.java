/*
 * Gives typed access to the pay button and a progress bar of a LinearLayout screen. Callers get an
 * instance from inflate, which builds and optionally attaches the tree, or from bind on an
 * existing tree. bind resolves both views in order and throws naming the first absent one, so a
 * returned binding never holds a null field.
 */
package com.telrario.paradise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telrario.paradise.R;

/** View binding of R.layout.activity_online_payment (OnlinePaymentActivity). */
public final class ActivityOnlinePaymentBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton payBtn;
    public final ProgressBar progressPayment;

    public ActivityOnlinePaymentBinding(LinearLayout rootView, MaterialButton payBtn, ProgressBar progressPayment) {
        this.rootView = rootView;
        this.payBtn = payBtn;
        this.progressPayment = progressPayment;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityOnlinePaymentBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the tree is not attached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    public static ActivityOnlinePaymentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; addView does the attaching and needs parent to
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_online_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityOnlinePaymentBinding bind(View rootView) {
        // Set before each lookup so that, after a break, the message names the view that was
        // missing.
        int id = 0;
        missing: {
            id = R.id.pay_btn;
            MaterialButton payBtn = ViewBindings.findChildViewById(rootView, id);
            if (payBtn == null) break missing;
            id = R.id.progress_payment;
            ProgressBar progressPayment = ViewBindings.findChildViewById(rootView, id);
            if (progressPayment == null) break missing;
            return new ActivityOnlinePaymentBinding((LinearLayout) rootView, payBtn, progressPayment);
        }
        // Example: with pay_btn present and progress_payment absent, id holds
        // R.id.progress_payment here, so the message names that entry.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}

/*
 * Binds the orders screen's message text, list and progress bar under a LinearLayout root. inflate
 * creates the tree and passes it to bind, which resolves the three views in a fixed order:
 * message, list, then progress bar. Any absent view stops the sequence, so later lookups are
 * skipped, and bind throws a NullPointerException that names it.
 */
package com.telrario.paradise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrario.paradise.R;

/** View binding of R.layout.activity_orders (OrdersActivity). */
public final class ActivityOrdersBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView messageOrders;
    public final RecyclerView ordersRecycler;
    public final ProgressBar progressBarOrders;

    public ActivityOrdersBinding(LinearLayout rootView, TextView messageOrders, RecyclerView ordersRecycler,
                                 ProgressBar progressBarOrders) {
        this.rootView = rootView;
        this.messageOrders = messageOrders;
        this.ordersRecycler = ordersRecycler;
        this.progressBarOrders = progressBarOrders;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityOrdersBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the root gets no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    public static ActivityOrdersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params here; the addView below attaches, so attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_orders, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityOrdersBinding bind(View rootView) {
        // Updated before each lookup so the thrown message names the failing view; the initial 0
        // never reaches getResourceName, because every path there assigns id first.
        int id = 0;
        missing: {
            id = R.id.message_orders;
            TextView messageOrders = ViewBindings.findChildViewById(rootView, id);
            if (messageOrders == null) break missing;
            id = R.id.orders_recycler;
            RecyclerView ordersRecycler = ViewBindings.findChildViewById(rootView, id);
            if (ordersRecycler == null) break missing;
            id = R.id.progress_bar_orders;
            ProgressBar progressBarOrders = ViewBindings.findChildViewById(rootView, id);
            if (progressBarOrders == null) break missing;
            // Reached only after all three checks pass; casts the root, which must be a
            // LinearLayout.
            return new ActivityOrdersBinding((LinearLayout) rootView, messageOrders, ordersRecycler, progressBarOrders);
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}

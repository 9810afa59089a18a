/*
 * Binds the orders screen layout to typed fields: a nested tab-bar binding, a message text, a list
 * and a progress bar under a LinearLayout root. Both inflate methods end in bind, which resolves
 * the included tab first and then the other children, throwing on the first missing one.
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

/** View binding of R.layout.fragment_myorder. */
public final class FragmentMyorderBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final IncludeTabBinding includeTab;
    public final TextView messageOrders;
    public final RecyclerView ordersRecycler;
    public final ProgressBar progressBarOrders;

    public FragmentMyorderBinding(LinearLayout rootView, IncludeTabBinding includeTab, TextView messageOrders,
                                  RecyclerView ordersRecycler, ProgressBar progressBarOrders) {
        this.rootView = rootView;
        this.includeTab = includeTab;
        this.messageOrders = messageOrders;
        this.ordersRecycler = ordersRecycler;
        this.progressBarOrders = progressBarOrders;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * A shortcut that never attaches; parent may be null here, and when one is given it is used
     * only to build the layout parameters of the inflated root.
     */
    public static FragmentMyorderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static FragmentMyorderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation does not attach, so bind gets the layout's own root; with attachToParent true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_myorder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMyorderBinding bind(View rootView) {
        int id = 0;
        missing: {
            id = R.id.include_tab;
            View includeTabView = ViewBindings.findChildViewById(rootView, id);
            // Checked before the include is bound, so this method reports a missing include under
            // the include_tab name.
            if (includeTabView == null) break missing;
            // A failure inside the include throws from IncludeTabBinding.bind with the inner
            // view's ID instead.
            IncludeTabBinding includeTab = IncludeTabBinding.bind(includeTabView);
            id = R.id.message_orders;
            TextView messageOrders = ViewBindings.findChildViewById(rootView, id);
            if (messageOrders == null) break missing;
            id = R.id.orders_recycler;
            RecyclerView ordersRecycler = ViewBindings.findChildViewById(rootView, id);
            if (ordersRecycler == null) break missing;
            id = R.id.progress_bar_orders;
            ProgressBar progressBarOrders = ViewBindings.findChildViewById(rootView, id);
            if (progressBarOrders == null) break missing;
            // Throws ClassCastException if the root is not a LinearLayout.
            return new FragmentMyorderBinding((LinearLayout) rootView, includeTab, messageOrders, ordersRecycler, progressBarOrders);
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}

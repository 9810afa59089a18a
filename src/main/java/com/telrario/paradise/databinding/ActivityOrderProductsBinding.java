/*
 * Wraps a LinearLayout screen whose only required child is a RecyclerView. inflate builds the tree
 * and sends it to bind. bind looks that list up under the root and throws, naming its ID, if the
 * list is absent.
 */
package com.telrario.paradise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrario.paradise.R;

/** View binding of R.layout.activity_order_products. */
public final class ActivityOrderProductsBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * The list found under the id order_products_recycler; it is non-null in any binding built by
     * bind.
     */
    public final RecyclerView orderProductsRecycler;

    public ActivityOrderProductsBinding(LinearLayout rootView, RecyclerView orderProductsRecycler) {
        this.rootView = rootView;
        this.orderProductsRecycler = orderProductsRecycler;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityOrderProductsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityOrderProductsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps attachment to the explicit addView, which runs only when
        // attachToParent is true and then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_order_products, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityOrderProductsBinding bind(View rootView) {
        int id = 0;
        missing: {
            id = R.id.order_products_recycler;
            RecyclerView orderProductsRecycler = ViewBindings.findChildViewById(rootView, id);
            if (orderProductsRecycler == null) break missing;
            // With only one lookup, reaching the code after the block always reports
            // order_products_recycler; the cast requires a LinearLayout root.
            return new ActivityOrderProductsBinding((LinearLayout) rootView, orderProductsRecycler);
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}

/*
 * Holds a LinearLayout root and three TextViews, stored once by the constructor; since all three
 * share the TextView type, callers must pass them in the item, price, quantity order the
 * constructor declares.
 */
package com.telrario.paradise.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** View binding of R.layout.item_order_product_admin. */
public final class ItemOrderProductAdminBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView item;
    public final TextView price;
    public final TextView quantity;

    public ItemOrderProductAdminBinding(LinearLayout rootView, TextView item, TextView price, TextView quantity) {
        this.rootView = rootView;
        this.item = item;
        this.price = price;
        this.quantity = quantity;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}

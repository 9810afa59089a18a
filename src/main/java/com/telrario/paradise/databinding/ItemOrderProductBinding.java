/*
 * Holds a RelativeLayout root with one ImageView and two TextViews, stored once by the constructor
 * and read directly from final fields.
 */
package com.telrario.paradise.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** View binding of R.layout.item_order_product. */
public final class ItemOrderProductBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final ImageView productImage;
    public final TextView quantity;
    public final TextView totalPrice;

    /**
     * quantity and totalPrice are both TextViews, so swapping them still compiles; the call must
     * follow the declared order.
     */
    public ItemOrderProductBinding(RelativeLayout rootView, ImageView productImage, TextView quantity,
                                   TextView totalPrice) {
        this.rootView = rootView;
        this.productImage = productImage;
        this.quantity = quantity;
        this.totalPrice = totalPrice;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}

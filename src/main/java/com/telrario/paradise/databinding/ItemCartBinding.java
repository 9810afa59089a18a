/*
 * Keeps typed references to a cart row whose root is an EasySwipeMenuLayout and which holds three
 * ImageViews, one MaterialButton and five TextViews. Each field is final and set only by the
 * constructor, so a binding points at the same views for its whole life.
 */
package com.telrario.paradise.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;

/** View binding of R.layout.item_cart. */
public final class ItemCartBinding implements ViewBinding {
    public final EasySwipeMenuLayout rootView;
    public final ImageView addItem;
    public final MaterialButton deleteCartItem;
    public final TextView itemQuantity;
    public final TextView itemTotal;
    public final ImageView productImage;
    public final TextView productPrice;
    public final TextView productTitle;
    public final TextView productUnit;
    public final ImageView removeItem;

    /**
     * Several parameters share the TextView or ImageView type, so passing two of them in the wrong
     * order still compiles and puts data in the wrong view; callers must follow the declared
     * order.
     */
    public ItemCartBinding(EasySwipeMenuLayout rootView, ImageView addItem, MaterialButton deleteCartItem,
                           TextView itemQuantity, TextView itemTotal, ImageView productImage, TextView productPrice,
                           TextView productTitle, TextView productUnit, ImageView removeItem) {
        this.rootView = rootView;
        this.addItem = addItem;
        this.deleteCartItem = deleteCartItem;
        this.itemQuantity = itemQuantity;
        this.itemTotal = itemTotal;
        this.productImage = productImage;
        this.productPrice = productPrice;
        this.productTitle = productTitle;
        this.productUnit = productUnit;
        this.removeItem = removeItem;
    }

    @Override
    public EasySwipeMenuLayout getRoot() {
        return rootView;
    }
}

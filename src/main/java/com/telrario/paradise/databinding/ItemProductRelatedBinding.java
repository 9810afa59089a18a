/*
 * Holds just a MaterialCardView root and one ImageView, stored once by the constructor; getRoot
 * returns the card typed as MaterialCardView.
 */
package com.telrario.paradise.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/** View binding of R.layout.item_product_related. */
public final class ItemProductRelatedBinding implements ViewBinding {
    public final MaterialCardView rootView;
    public final ImageView productImage;

    public ItemProductRelatedBinding(MaterialCardView rootView, ImageView productImage) {
        this.rootView = rootView;
        this.productImage = productImage;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }
}

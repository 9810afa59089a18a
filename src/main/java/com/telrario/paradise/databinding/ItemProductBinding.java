/*
 * Keeps typed references to a product card: a MaterialCardView root plus two more
 * MaterialCardViews, a checkbox, three ImageViews and four TextViews. Unlike ItemProductsBinding,
 * it has a productCard field but no productLayout or productUnit, so code written for one card
 * binding cannot switch to the other unchanged.
 */
package com.telrario.paradise.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/** View binding of R.layout.item_product (ProductCardAdapter). */
public final class ItemProductBinding implements ViewBinding {
    public final MaterialCardView rootView;
    public final ImageView addItem;
    public final TextView addToCart;
    /**
     * A checkbox rather than an ImageView: setting its checked state from code also fires any
     * OnCheckedChangeListener already attached, so state should be set before the listener or the
     * listener must tell the two apart.
     */
    public final AppCompatCheckBox favouriteClick;
    public final TextView itemQuantity;
    public final MaterialCardView productCard;
    public final ImageView productImage;
    public final TextView productPrice;
    public final TextView productTitle;
    public final MaterialCardView quantityCard;
    public final ImageView removeItem;

    public ItemProductBinding(MaterialCardView rootView, ImageView addItem, TextView addToCart,
                              AppCompatCheckBox favouriteClick, TextView itemQuantity, MaterialCardView productCard,
                              ImageView productImage, TextView productPrice, TextView productTitle,
                              MaterialCardView quantityCard, ImageView removeItem) {
        this.rootView = rootView;
        this.addItem = addItem;
        this.addToCart = addToCart;
        this.favouriteClick = favouriteClick;
        this.itemQuantity = itemQuantity;
        this.productCard = productCard;
        this.productImage = productImage;
        this.productPrice = productPrice;
        this.productTitle = productTitle;
        this.quantityCard = quantityCard;
        this.removeItem = removeItem;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }
}

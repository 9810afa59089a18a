/*
 * Turns a product card layout into typed references: inflate builds the views, and bind looks up
 * each of the eleven required children by id, returning a binding only when all are present. The
 * root is a MaterialCardView, and a second MaterialCardView, quantityCard, is found among the
 * children along with a checkbox, a LinearLayout, three ImageViews and five TextViews. After bind,
 * a holder reads the final fields with no further lookups.
 */
package com.telrario.paradise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.telrario.paradise.R;

/** View binding of R.layout.item_products (ProductAdapter). */
public final class ItemProductsBinding implements ViewBinding {
    public final MaterialCardView rootView;
    public final ImageView addItem;
    public final TextView addToCart;
    public final AppCompatCheckBox favouriteClick;
    public final TextView itemQuantity;
    public final ImageView productImage;
    public final LinearLayout productLayout;
    public final TextView productPrice;
    public final TextView productTitle;
    public final TextView productUnit;
    public final MaterialCardView quantityCard;
    public final ImageView removeItem;

    public ItemProductsBinding(MaterialCardView rootView, ImageView addItem, TextView addToCart,
                               AppCompatCheckBox favouriteClick, TextView itemQuantity, ImageView productImage,
                               LinearLayout productLayout, TextView productPrice, TextView productTitle,
                               TextView productUnit, MaterialCardView quantityCard, ImageView removeItem) {
        this.rootView = rootView;
        this.addItem = addItem;
        this.addToCart = addToCart;
        this.favouriteClick = favouriteClick;
        this.itemQuantity = itemQuantity;
        this.productImage = productImage;
        this.productLayout = productLayout;
        this.productPrice = productPrice;
        this.productTitle = productTitle;
        this.productUnit = productUnit;
        this.quantityCard = quantityCard;
        this.removeItem = removeItem;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * parent is passed only so the root picks up layout params for it; the view is added
     * separately, and only when attachToParent is true, in which case parent must be non-null.
     */
    public static ItemProductsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_products, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemProductsBinding bind(View rootView) {
        // Starts at zero only to satisfy definite assignment; each path to the error below has
        // stored a real id first.
        int id = 0;
        // Lookups run in the order below and stop at the first miss; if add_item and add_to_cart
        // exist but favourite_click does not, id is left as R.id.favourite_click and the message
        // names it, even when later views are missing too.
        missing: {
            id = R.id.add_item;
            ImageView addItem = ViewBindings.findChildViewById(rootView, id);
            if (addItem == null) break missing;
            id = R.id.add_to_cart;
            TextView addToCart = ViewBindings.findChildViewById(rootView, id);
            if (addToCart == null) break missing;
            id = R.id.favourite_click;
            // findChildViewById is generic, so the AppCompatCheckBox type is inferred from this
            // declaration; a view of another class under that id fails here with
            // ClassCastException, not with the missing-view error.
            AppCompatCheckBox favouriteClick = ViewBindings.findChildViewById(rootView, id);
            if (favouriteClick == null) break missing;
            id = R.id.item_quantity;
            TextView itemQuantity = ViewBindings.findChildViewById(rootView, id);
            if (itemQuantity == null) break missing;
            id = R.id.product_image;
            ImageView productImage = ViewBindings.findChildViewById(rootView, id);
            if (productImage == null) break missing;
            id = R.id.product_layout;
            LinearLayout productLayout = ViewBindings.findChildViewById(rootView, id);
            if (productLayout == null) break missing;
            id = R.id.product_price;
            TextView productPrice = ViewBindings.findChildViewById(rootView, id);
            if (productPrice == null) break missing;
            id = R.id.product_title;
            TextView productTitle = ViewBindings.findChildViewById(rootView, id);
            if (productTitle == null) break missing;
            id = R.id.product_unit;
            TextView productUnit = ViewBindings.findChildViewById(rootView, id);
            if (productUnit == null) break missing;
            id = R.id.quantity_card;
            MaterialCardView quantityCard = ViewBindings.findChildViewById(rootView, id);
            if (quantityCard == null) break missing;
            id = R.id.remove_item;
            ImageView removeItem = ViewBindings.findChildViewById(rootView, id);
            if (removeItem == null) break missing;
            // The root is cast to MaterialCardView only after all children are found, so a wrong
            // root type surfaces as ClassCastException rather than as the missing-view message.
            return new ItemProductsBinding((MaterialCardView) rootView, addItem, addToCart, favouriteClick, itemQuantity, productImage, productLayout, productPrice, productTitle, productUnit, quantityCard, removeItem);
        }
        // The name comes from the view's own Resources, giving the package-qualified id name, such
        // as <package>:id/favourite_click, in the message; callers see a NullPointerException for
        // a layout that lacks a required view.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}

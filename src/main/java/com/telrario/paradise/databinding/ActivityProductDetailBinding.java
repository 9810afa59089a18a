/*
 * Gives typed access to the twelve views of the product detail screen, all below a
 * NestedScrollView root. They include quantity controls, cart and favourite controls, product
 * texts and image, and a related-products list with its message. inflate builds the tree from the
 * layout and forwards it to bind, and bind can also wrap an existing tree. bind resolves the
 * twelve views one by one in a fixed order and builds the binding only if all are present;
 * otherwise it throws a NullPointerException naming the first one absent.
 */
package com.telrario.paradise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telrario.paradise.R;

/** View binding of R.layout.activity_product_detail (ProductDetailActivity). */
public final class ActivityProductDetailBinding implements ViewBinding {
    /**
     * Root of the screen; bind casts the given view to NestedScrollView, so the layout must use
     * that as its top element.
     */
    public final NestedScrollView rootView;
    public final MaterialButton addQuantity;
    public final MaterialButton addToCartBtn;
    public final AppCompatCheckBox favouriteCheckbox;
    public final TextView productDisc;
    public final ImageView productImage;
    public final TextView productPrice;
    public final TextView productQuantityCounter;
    public final TextView productTitle;
    public final TextView productUnit;
    public final TextView relatedMessage;
    public final RecyclerView relatedProductsRecycler;
    public final MaterialButton removeQuantity;

    /**
     * Takes the root followed by the twelve child views, in the same order that bind passes them;
     * many parameters share a type, such as the TextViews, so swapping two would still compile but
     * bind the wrong views.
     */
    public ActivityProductDetailBinding(NestedScrollView rootView, MaterialButton addQuantity,
                                        MaterialButton addToCartBtn, AppCompatCheckBox favouriteCheckbox,
                                        TextView productDisc, ImageView productImage, TextView productPrice,
                                        TextView productQuantityCounter, TextView productTitle, TextView productUnit,
                                        TextView relatedMessage, RecyclerView relatedProductsRecycler,
                                        MaterialButton removeQuantity) {
        this.rootView = rootView;
        this.addQuantity = addQuantity;
        this.addToCartBtn = addToCartBtn;
        this.favouriteCheckbox = favouriteCheckbox;
        this.productDisc = productDisc;
        this.productImage = productImage;
        this.productPrice = productPrice;
        this.productQuantityCounter = productQuantityCounter;
        this.productTitle = productTitle;
        this.productUnit = productUnit;
        this.relatedMessage = relatedMessage;
        this.relatedProductsRecycler = relatedProductsRecycler;
        this.removeQuantity = removeQuantity;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static ActivityProductDetailBinding inflate(LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    public static ActivityProductDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so attachment happens only through the addView below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_product_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityProductDetailBinding bind(View rootView) {
        // id holds the ID of the lookup under way, so the message after the block names the first
        // missing view; its initial 0 is overwritten before any break.
        int id = 0;
        missing: {
            // Lookups run in declaration order and only the first missing view is reported, so
            // restoring one view may reveal the next missing one.
            id = R.id.add_quantity;
            MaterialButton addQuantity = ViewBindings.findChildViewById(rootView, id);
            if (addQuantity == null) break missing;
            id = R.id.add_to_cart_btn;
            MaterialButton addToCartBtn = ViewBindings.findChildViewById(rootView, id);
            if (addToCartBtn == null) break missing;
            id = R.id.favourite_checkbox;
            AppCompatCheckBox favouriteCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (favouriteCheckbox == null) break missing;
            id = R.id.product_disc;
            TextView productDisc = ViewBindings.findChildViewById(rootView, id);
            if (productDisc == null) break missing;
            id = R.id.product_image;
            ImageView productImage = ViewBindings.findChildViewById(rootView, id);
            if (productImage == null) break missing;
            id = R.id.product_price;
            TextView productPrice = ViewBindings.findChildViewById(rootView, id);
            if (productPrice == null) break missing;
            id = R.id.product_quantity_counter;
            TextView productQuantityCounter = ViewBindings.findChildViewById(rootView, id);
            if (productQuantityCounter == null) break missing;
            id = R.id.product_title;
            TextView productTitle = ViewBindings.findChildViewById(rootView, id);
            if (productTitle == null) break missing;
            id = R.id.product_unit;
            TextView productUnit = ViewBindings.findChildViewById(rootView, id);
            if (productUnit == null) break missing;
            id = R.id.related_message;
            TextView relatedMessage = ViewBindings.findChildViewById(rootView, id);
            if (relatedMessage == null) break missing;
            id = R.id.related_products_recycler;
            RecyclerView relatedProductsRecycler = ViewBindings.findChildViewById(rootView, id);
            if (relatedProductsRecycler == null) break missing;
            id = R.id.remove_quantity;
            MaterialButton removeQuantity = ViewBindings.findChildViewById(rootView, id);
            if (removeQuantity == null) break missing;
            // Reached only after all twelve null checks pass, so each field of the result is
            // non-null.
            return new ActivityProductDetailBinding((NestedScrollView) rootView, addQuantity, addToCartBtn, favouriteCheckbox, productDisc, productImage, productPrice, productQuantityCounter, productTitle, productUnit, relatedMessage, relatedProductsRecycler, removeQuantity);
        }
        // Example: if product_title is absent but the seven views checked before it exist, id
        // equals R.id.product_title here and the message names that entry.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}

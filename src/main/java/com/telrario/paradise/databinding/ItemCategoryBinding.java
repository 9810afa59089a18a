/*
 * Holds a MaterialCardView root with one ImageView and one TextView; the constructor stores them,
 * and getRoot returns the card typed as MaterialCardView, so card styling calls need no cast.
 */
package com.telrario.paradise.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/** View binding of R.layout.item_category. */
public final class ItemCategoryBinding implements ViewBinding {
    public final MaterialCardView rootView;
    public final ImageView cateImage;
    public final TextView categoryTitle;

    public ItemCategoryBinding(MaterialCardView rootView, ImageView cateImage, TextView categoryTitle) {
        this.rootView = rootView;
        this.cateImage = cateImage;
        this.categoryTitle = categoryTitle;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }
}

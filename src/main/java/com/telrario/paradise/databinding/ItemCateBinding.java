/*
 * Holds a LinearLayout root with one ImageView and one TextView, stored by the constructor and
 * exposed as final fields; getRoot returns the root as a LinearLayout.
 */
package com.telrario.paradise.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** View binding of R.layout.item_cate. */
public final class ItemCateBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView cateImage;
    public final TextView cateTitle;

    public ItemCateBinding(LinearLayout rootView, ImageView cateImage, TextView cateTitle) {
        this.rootView = rootView;
        this.cateImage = cateImage;
        this.cateTitle = cateTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}

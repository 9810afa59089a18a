/*
 * Keeps typed references to a row's root FrameLayout, one TextView and one ImageView, all set once
 * by the constructor and read straight from the final fields.
 */
package com.telrario.paradise.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** View binding of R.layout.item_address. */
public final class ItemAddressBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final TextView addressName;
    public final ImageView deleteAddress;

    public ItemAddressBinding(FrameLayout rootView, TextView addressName, ImageView deleteAddress) {
        this.rootView = rootView;
        this.addressName = addressName;
        this.deleteAddress = deleteAddress;
    }

    /**
     * The FrameLayout return type narrows ViewBinding's plain View, so callers need no cast to use
     * the root.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}

/*
 * Holds the products screen's nested tab-bar binding, message text and product list together with
 * their ConstraintLayout root. There is no inflate or bind here, so all references come from the
 * constructor's caller and are stored without checks.
 */
package com.telrario.paradise.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of R.layout.fragment_product. */
public final class FragmentProductBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final IncludeTabBinding includeTab;
    public final TextView messageProducts;
    public final RecyclerView productsRecycler;

    public FragmentProductBinding(ConstraintLayout rootView, IncludeTabBinding includeTab, TextView messageProducts,
                                  RecyclerView productsRecycler) {
        this.rootView = rootView;
        this.includeTab = includeTab;
        this.messageProducts = messageProducts;
        this.productsRecycler = productsRecycler;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

/*
 * Holds the views of a row: a LinearLayout root, a RecyclerView and three TextViews, all stored
 * once by the constructor and read from final fields.
 */
package com.telrario.paradise.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of R.layout.item_cate_adapter. */
public final class ItemCateAdapterBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView categoryName;
    /**
     * A list nested inside this row; it shows nothing until an adapter is set on it.
     */
    public final RecyclerView productRecycler;
    public final TextView seeAll;
    public final TextView seeAllCat;

    public ItemCateAdapterBinding(LinearLayout rootView, TextView categoryName, RecyclerView productRecycler,
                                  TextView seeAll, TextView seeAllCat) {
        this.rootView = rootView;
        this.categoryName = categoryName;
        this.productRecycler = productRecycler;
        this.seeAll = seeAll;
        this.seeAllCat = seeAllCat;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}

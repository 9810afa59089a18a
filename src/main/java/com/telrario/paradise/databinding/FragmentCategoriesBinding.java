/*
 * Holds typed references for the categories screen: a list, a message text, a progress bar and a
 * nested binding for the included tab bar, all under a SwipeRefreshLayout root. Only a constructor
 * and getRoot exist here, so the caller supplies the views and the nested IncludeTabBinding.
 */
package com.telrario.paradise.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of R.layout.fragment_categories. */
public final class FragmentCategoriesBinding implements ViewBinding {
    public final SwipeRefreshLayout rootView;
    public final RecyclerView categoriesRecycler;
    /**
     * A separate binding for the included tab views rather than a single view; its own root is
     * reached through its getRoot.
     */
    public final IncludeTabBinding includeTab;
    public final TextView messageCate;
    public final ProgressBar progressBarCate;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public FragmentCategoriesBinding(SwipeRefreshLayout rootView, RecyclerView categoriesRecycler,
                                     IncludeTabBinding includeTab, TextView messageCate, ProgressBar progressBarCate,
                                     SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.categoriesRecycler = categoriesRecycler;
        this.includeTab = includeTab;
        this.messageCate = messageCate;
        this.progressBarCate = progressBarCate;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }
}

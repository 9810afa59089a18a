/*
 * Groups the deals screen's nested tab-bar binding, message text, deals list and progress bar with
 * its SwipeRefreshLayout root. Only the constructor and getRoot are defined, so every view must be
 * supplied by the caller.
 */
package com.telrario.paradise.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of R.layout.fragment_products_deals. */
public final class FragmentProductsDealsBinding implements ViewBinding {
    public final SwipeRefreshLayout rootView;
    public final IncludeTabBinding includeTab;
    public final TextView messageDeals;
    public final RecyclerView productDealsRecycler;
    public final ProgressBar progressBarDeals;
    /**
     * Passed separately from rootView; the constructor keeps whatever object it is given for each
     * of the two.
     */
    public final SwipeRefreshLayout swipeRefresh;

    public FragmentProductsDealsBinding(SwipeRefreshLayout rootView, IncludeTabBinding includeTab,
                                        TextView messageDeals, RecyclerView productDealsRecycler,
                                        ProgressBar progressBarDeals, SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.includeTab = includeTab;
        this.messageDeals = messageDeals;
        this.productDealsRecycler = productDealsRecycler;
        this.progressBarDeals = progressBarDeals;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }
}

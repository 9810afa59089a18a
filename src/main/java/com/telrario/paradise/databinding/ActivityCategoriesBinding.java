/*
 * Holds typed references to the categories screen's views under a ConstraintLayout root: a message
 * text, a ViewPager2, a progress bar and a TabLayout.
 */
package com.telrario.paradise.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/** View binding of R.layout.activity_categories. */
public final class ActivityCategoriesBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView messageCategories;
    public final ViewPager2 pagerProducts;
    public final ProgressBar progressBarTab;
    public final TabLayout tabLayoutCategory;

    /**
     * All five references are final and assigned only here, so the binding's views stay fixed for
     * its lifetime. getRoot returns the same ConstraintLayout that was passed in.
     */
    public ActivityCategoriesBinding(ConstraintLayout rootView, TextView messageCategories, ViewPager2 pagerProducts,
                                     ProgressBar progressBarTab, TabLayout tabLayoutCategory) {
        this.rootView = rootView;
        this.messageCategories = messageCategories;
        this.pagerProducts = pagerProducts;
        this.progressBarTab = progressBarTab;
        this.tabLayoutCategory = tabLayoutCategory;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

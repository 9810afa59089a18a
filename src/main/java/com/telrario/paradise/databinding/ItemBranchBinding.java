/*
 * Pairs a LinearLayout root with one TextView; the constructor stores both, and getRoot returns
 * the root typed as LinearLayout rather than plain View.
 */
package com.telrario.paradise.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** View binding of R.layout.item_branch. */
public final class ItemBranchBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView branchTitle;

    public ItemBranchBinding(LinearLayout rootView, TextView branchTitle) {
        this.rootView = rootView;
        this.branchTitle = branchTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}

/*
 * Groups the card-based branch dialog's list, cancel text and progress bar with its root card, so
 * callers work with typed fields; only the constructor and getRoot are defined here, so instances
 * come from code that supplies the views directly.
 */
package com.telrario.paradise.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/** View binding of R.layout.dialog_branches. */
public final class DialogBranchesBinding implements ViewBinding {
    public final MaterialCardView rootView;
    public final RecyclerView branchesRecycler;
    public final TextView cancelBranchBtn;
    public final ProgressBar progressBranches;

    /**
     * Stores the given references as they are, without checks.
     */
    public DialogBranchesBinding(MaterialCardView rootView, RecyclerView branchesRecycler, TextView cancelBranchBtn,
                                 ProgressBar progressBranches) {
        this.rootView = rootView;
        this.branchesRecycler = branchesRecycler;
        this.cancelBranchBtn = cancelBranchBtn;
        this.progressBranches = progressBranches;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }
}

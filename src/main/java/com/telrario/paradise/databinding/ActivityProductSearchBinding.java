/*
 * Binds a product search screen with a LinearLayout root: a query field and search button, a
 * result list, a progress bar and a message text. inflate creates the tree and hands it to bind.
 * bind resolves the five views in order and builds the binding only if all exist; otherwise it
 * throws, naming the first absent one.
 */
package com.telrario.paradise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telrario.paradise.R;

/** View binding of R.layout.activity_product_search. */
public final class ActivityProductSearchBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind requires the root to be a LinearLayout, since it casts the given
     * view to that type.
     */
    public final LinearLayout rootView;
    public final TextView messageSearch;
    public final RecyclerView productsSearchRecycler;
    public final ProgressBar progressBarSearch;
    public final MaterialButton searchBtn;
    public final EditText searchEt;

    public ActivityProductSearchBinding(LinearLayout rootView, TextView messageSearch,
                                        RecyclerView productsSearchRecycler, ProgressBar progressBarSearch,
                                        MaterialButton searchBtn, EditText searchEt) {
        this.rootView = rootView;
        this.messageSearch = messageSearch;
        this.productsSearchRecycler = productsSearchRecycler;
        this.progressBarSearch = progressBarSearch;
        this.searchBtn = searchBtn;
        this.searchEt = searchEt;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityProductSearchBinding inflate(LayoutInflater inflater) {
        // Null parent: the root is left unattached and takes no parent layout params.
        return inflate(inflater, null, false);
    }

    public static ActivityProductSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false and then calling addView separates inflation from attachment; when
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_product_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityProductSearchBinding bind(View rootView) {
        // Set before each lookup so that, after a break, it identifies the absent view;
        // getResourceName then turns it into a readable name.
        int id = 0;
        missing: {
            id = R.id.message_search;
            TextView messageSearch = ViewBindings.findChildViewById(rootView, id);
            if (messageSearch == null) break missing;
            id = R.id.products_search_recycler;
            RecyclerView productsSearchRecycler = ViewBindings.findChildViewById(rootView, id);
            if (productsSearchRecycler == null) break missing;
            id = R.id.progress_bar_search;
            ProgressBar progressBarSearch = ViewBindings.findChildViewById(rootView, id);
            if (progressBarSearch == null) break missing;
            id = R.id.search_btn;
            MaterialButton searchBtn = ViewBindings.findChildViewById(rootView, id);
            if (searchBtn == null) break missing;
            // Last lookup: a tree missing both search_btn and search_et reports only search_btn,
            // because the search stops at the first absence.
            id = R.id.search_et;
            EditText searchEt = ViewBindings.findChildViewById(rootView, id);
            if (searchEt == null) break missing;
            return new ActivityProductSearchBinding((LinearLayout) rootView, messageSearch, productsSearchRecycler, progressBarSearch, searchBtn, searchEt);
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}

/*
 * Maps the favourites screen layout to typed fields: a list, a message text, a progress bar, a
 * nested tab-bar binding and the SwipeRefreshLayout root. inflate creates the tree and passes it
 * to bind, which finds the children in order, binds the included tab through IncludeTabBinding,
 * and throws on the first view it cannot find.
 */
package com.telrario.paradise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrario.paradise.R;

/** View binding of R.layout.fragment_favourite. */
public final class FragmentFavouriteBinding implements ViewBinding {
    public final SwipeRefreshLayout rootView;
    public final RecyclerView favouriteRecycler;
    /**
     * The same object as rootView; bind passes the root for both.
     */
    public final SwipeRefreshLayout favouriteRefreshLayout;
    public final IncludeTabBinding includeTab;
    public final TextView messageFavourite;
    public final ProgressBar progressBarFavourite;

    public FragmentFavouriteBinding(SwipeRefreshLayout rootView, RecyclerView favouriteRecycler,
                                    SwipeRefreshLayout favouriteRefreshLayout, IncludeTabBinding includeTab,
                                    TextView messageFavourite, ProgressBar progressBarFavourite) {
        this.rootView = rootView;
        this.favouriteRecycler = favouriteRecycler;
        this.favouriteRefreshLayout = favouriteRefreshLayout;
        this.includeTab = includeTab;
        this.messageFavourite = messageFavourite;
        this.progressBarFavourite = progressBarFavourite;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates unattached so that bind receives the layout root; when attachToParent is true,
     * parent must be non-null for the addView call.
     */
    public static FragmentFavouriteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_favourite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentFavouriteBinding bind(View rootView) {
        int id = 0;
        missing: {
            id = R.id.favourite_recycler;
            RecyclerView favouriteRecycler = ViewBindings.findChildViewById(rootView, id);
            if (favouriteRecycler == null) break missing;
            id = R.id.include_tab;
            // The include is fetched as a plain View because only its root is needed here;
            // IncludeTabBinding.bind locates its inner views.
            View includeTabView = ViewBindings.findChildViewById(rootView, id);
            if (includeTabView == null) break missing;
            // If the include lacks back_button or tab_title, IncludeTabBinding.bind throws its own
            // exception naming that ID, which leaves this method directly instead of through the
            // break below.
            IncludeTabBinding includeTab = IncludeTabBinding.bind(includeTabView);
            id = R.id.message_favourite;
            TextView messageFavourite = ViewBindings.findChildViewById(rootView, id);
            if (messageFavourite == null) break missing;
            id = R.id.progress_bar_favourite;
            ProgressBar progressBarFavourite = ViewBindings.findChildViewById(rootView, id);
            if (progressBarFavourite == null) break missing;
            // The root is cast to SwipeRefreshLayout twice; a root of another class throws
            // ClassCastException.
            return new FragmentFavouriteBinding((SwipeRefreshLayout) rootView, favouriteRecycler, (SwipeRefreshLayout) rootView, includeTab, messageFavourite, progressBarFavourite);
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}

/*
 * Applies a favourites load result to FavouriteFragment's views. Every result first hides the
 * spinner and stops the pull-to-refresh animation. A successful, true-status result with items is
 * submitted to the adapter; an empty list or an error shows the message view instead. A false
 * status only clears the loading state.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import androidx.recyclerview.widget.ListAdapter;

import com.telrario.paradise.fragments.FavouriteFragment;
import com.telrario.paradise.models.FavouriteModel;
import com.telrario.paradise.models.NetworkResults;

import java.util.Objects;

import com.telrario.paradise.databinding.FragmentFavouriteBinding;

public final class FavouriteResultHandler extends Lambda implements Function1 {
    public final FavouriteFragment fragment;

    public FavouriteResultHandler(FavouriteFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        NetworkResults result = (NetworkResults) o;
        // requireNonNull throws if the fragment's binding is null, so results must arrive while
        // its view exists.
        View progressBar = ((FragmentFavouriteBinding) Objects.requireNonNull(fragment.binding)).progressBarFavourite;
        progressBar.setVisibility(View.GONE);
        ((FragmentFavouriteBinding) Objects.requireNonNull(fragment.binding)).favouriteRefreshLayout.setRefreshing(false);
        if (result instanceof NetworkResults.Success) {
            NetworkResults.Success success = (NetworkResults.Success) result;
            if (((FavouriteModel) success.getData()).getStatus()) {
                if (!((FavouriteModel) success.getData()).getUser_favorites().isEmpty()) {
                    // If the adapter has not been created, the list is dropped without showing the
                    // message.
                    ListAdapter favouriteAdapter = fragment.favouriteAdapter;
                    if (favouriteAdapter != null) {
                        favouriteAdapter.submitList(((FavouriteModel) success.getData()).getUser_favorites());
                    }
                } else {
                    // An empty favourites list shows the message instead of an empty list.
                    View message = ((FragmentFavouriteBinding) Objects.requireNonNull(fragment.binding)).messageFavourite;
                    message.setVisibility(View.VISIBLE);
                }
            }
        } else if (result instanceof NetworkResults.Error) {
            ((NetworkResults.Error) result).getException().printStackTrace();
            View message = ((FragmentFavouriteBinding) Objects.requireNonNull(fragment.binding)).messageFavourite;
            // Errors reuse the same message view as an empty list.
            message.setVisibility(View.VISIBLE);
        }
        return Unit.INSTANCE;
    }
}

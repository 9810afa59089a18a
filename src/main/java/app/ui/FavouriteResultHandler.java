package app.ui;

import android.view.View;

import androidx.recyclerview.widget.w_2;

import com.telrario.paradise.fragments.FavouriteFragment;
import com.telrario.paradise.models.FavouriteModel;
import com.telrario.paradise.models.NetworkResults;

import java.util.Objects;

import app.databinding.FavouriteBinding;

/**
 * Handles favourites results: it always ends loading, fills the list when it is non-empty, and
 * shows the message view when it is empty or on error.
 */
public final class FavouriteResultHandler extends lc.k_2 implements kc.l_2 {
    public final FavouriteFragment fragment;

    public FavouriteResultHandler(FavouriteFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object j(Object o) {
        NetworkResults result = (NetworkResults) o;
        // The binding must still exist when a result arrives; requireNonNull throws if the view is
        // already gone.
        View progressBar = ((FavouriteBinding) Objects.requireNonNull(fragment.binding)).progressBarFavourite;
        progressBar.setVisibility(View.GONE);
        ((FavouriteBinding) Objects.requireNonNull(fragment.binding)).favouriteRefreshLayout.setRefreshing(false);
        if (result instanceof NetworkResults.Success) {
            NetworkResults.Success success = (NetworkResults.Success) result;
            // When the status is false, neither the list nor the message view changes.
            if (((FavouriteModel) success.getData()).getStatus()) {
                if (!((FavouriteModel) success.getData()).getUser_favorites().isEmpty()) {
                    w_2 favouriteAdapter = fragment.favouriteAdapter;
                    if (favouriteAdapter != null) {
                        favouriteAdapter.q(((FavouriteModel) success.getData()).getUser_favorites());
                    }
                } else {
                    View message = ((FavouriteBinding) Objects.requireNonNull(fragment.binding)).messageFavourite;
                    message.setVisibility(View.VISIBLE);
                }
            }
        } else if (result instanceof NetworkResults.Error) {
            ((NetworkResults.Error) result).getException().printStackTrace();
            View message = ((FavouriteBinding) Objects.requireNonNull(fragment.binding)).messageFavourite;
            message.setVisibility(View.VISIBLE);
        }
        return zb.k_2.a;
    }
}

/*
 * Turns product-list actions into work on a ProductFragment. It opens a detail screen, sends
 * favourite add or remove requests, and sends cart quantity updates through the fragment's view
 * models. Each network action calls showLoading first, so a spinner is up before the request
 * begins.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;

import app.adapters.ProductActions;

import kotlin.jvm.internal.Intrinsics;

import com.telrario.paradise.ProductDetailActivity;
import com.telrario.paradise.fragments.ProductFragment;
import com.telrario.paradise.models.ProductItems;
import com.telrario.paradise.viewmodels.CartViewModel;

public final class ProductItemListener implements ProductActions {

    public final ProductFragment fragment;

    public ProductItemListener(ProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void openProduct(ProductItems product) {
        // Uses the fragment's own context field rather than requireContext.
        Intent intent = new Intent(fragment.context, ProductDetailActivity.class);
        Bundle bundle = new Bundle();
        // The detail screen reads the product from this key, so both sides must use the same name.
        bundle.putParcelable("product", product);
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }

    @Override
    public void addFavourite(int itemId) {
        // The id is stored on the fragment before the request starts.
        fragment.selectedProductId = itemId;
        fragment.showLoading();
        fragment.getFavouriteViewModel().addFavourite(String.valueOf(itemId));
    }

    @Override
    public void removeFavourite(int itemId) {
        // Removal records its id in a field separate from the one addFavourite sets.
        fragment.selectedFavoriteId = itemId;
        fragment.showLoading();
        fragment.getFavouriteViewModel().removeFavourite(String.valueOf(itemId));
    }

    @Override
    public void updateQuantity(int productId, String count) {
        // A null count throws here, with "quantity" as the reported name, before the spinner
        // shows.
        Intrinsics.checkNotNullParameter(count, "quantity");
        fragment.showLoading();
        CartViewModel cartViewModel = (CartViewModel) fragment.cartViewModel.getValue();
        // The id goes out as a decimal string, so 42 becomes "42". The count is passed on
        // unchanged.
        cartViewModel.addToCart(String.valueOf(productId), count);
    }
}

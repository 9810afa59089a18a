/*
 * Turns product actions from a deals list into work on a ProductsDealsFragment. It opens product
 * details and sends favourite and cart requests through that fragment's view models. Unlike the
 * ProductFragment listener, it does not record which item was toggled. Each request shows the
 * loading state first.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;

import app.adapters.ProductActions;

import kotlin.jvm.internal.Intrinsics;

import com.telrario.paradise.ProductDetailActivity;
import com.telrario.paradise.fragments.ProductsDealsFragment;
import com.telrario.paradise.models.ProductItems;
import com.telrario.paradise.viewmodels.CartViewModel;

public final class ProductsDealsListener implements ProductActions {

    public final ProductsDealsFragment fragment;

    public ProductsDealsListener(ProductsDealsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void openProduct(ProductItems product) {
        // Built from the fragment's context field and started through the fragment.
        Intent intent = new Intent(fragment.context, ProductDetailActivity.class);
        Bundle bundle = new Bundle();
        // The product travels as a Parcelable under "product", the key the detail screen expects.
        bundle.putParcelable("product", product);
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }

    @Override
    public void addFavourite(int itemId) {
        fragment.showLoading();
        // The item id is converted to its decimal string before it reaches the view model.
        fragment.getFavouriteViewModel().addFavourite(String.valueOf(itemId));
    }

    @Override
    public void removeFavourite(int itemId) {
        fragment.showLoading();
        fragment.getFavouriteViewModel().removeFavourite(String.valueOf(itemId));
    }

    @Override
    public void updateQuantity(int productId, String count) {
        Intrinsics.checkNotNullParameter(count, "quantity");
        // The spinner is shown before validation passes to the cart call but after the null check
        // above.
        fragment.showLoading();
        CartViewModel cartViewModel = (CartViewModel) fragment.cartViewModel.getValue();
        // Product id and count go to addToCart as strings, so 7 with "2" sends "7" and "2".
        cartViewModel.addToCart(String.valueOf(productId), count);
    }
}

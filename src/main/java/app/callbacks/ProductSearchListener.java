/*
 * Carries product list actions from the search screen into its view models and navigation. Cart
 * and favourite changes each show the activity's progress dialog first, then call the matching
 * view model with the product id as a string. Opening a product starts the detail screen.
 */
package app.callbacks;

import android.content.Intent;
import android.os.Bundle;

import app.adapters.ProductActions;
import com.telrario.paradise.ProductDetailActivity;
import com.telrario.paradise.ProductSearchActivity;
import com.telrario.paradise.models.ProductItems;

public final class ProductSearchListener implements ProductActions {
    public final ProductSearchActivity activity;

    @Override
    public void updateQuantity(int productId , String quantity) {
        // Show a progress dialog
        activity.showProgressDialog();
        // The quantity is passed through unchanged as the given string; only the id is converted.
        activity.getCartViewModel().addToCart(String.valueOf(productId), quantity);
    }
    @Override
    public void addFavourite(int productId) {
        // Show a progress dialog
        activity.showProgressDialog();
        // Add the product to the favourites
        activity.getFavouriteViewModel().addToFavourites(String.valueOf(productId));
    }
    @Override
    public void removeFavourite(int productId) {
        // Show a progress dialog
        activity.showProgressDialog();

        // Remove the product from the favourites
        activity.getFavouriteViewModel().removeFromFavourites(String.valueOf(productId));
    }

    @Override
    public void openProduct(ProductItems productItem) {
        // Open the product detail activity
        Intent intent = new Intent(activity,
                ProductDetailActivity.class);
        Bundle bundle = new Bundle();
        // The product goes as a Parcelable under the "product" key, the same key
        // RelatedProductsAdapter uses when it opens the detail screen.
        bundle.putParcelable("product", productItem);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
    public ProductSearchListener(ProductSearchActivity activity) {
        this.activity = activity;
    }
}

/*
 * Callbacks product rows fire for favourites, quantity changes and opening a product's details.
 */
package app.adapters;

import com.telrario.paradise.models.ProductItems;

public interface ProductActions {
    void addFavourite(int productId);
    void removeFavourite(int likeId);
    void updateQuantity(int id, String quantity);
    void openProduct(ProductItems productItem);
}

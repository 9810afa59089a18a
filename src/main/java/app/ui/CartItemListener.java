package app.ui;

import com.telrario.paradise.fragments.CartFragment;
import com.telrario.paradise.viewmodels.CartViewModel;

import app.adapters.CartActions;
import app.paradise.coroutines.CartDeleteItemCoroutine;
import app.paradise.coroutines.CartUpdateCoroutine;

/**
 * Turns cart row actions into view model coroutines, showing the fragment's progress indicator
 * first.
 */
public final class CartItemListener implements CartActions {
    public final CartFragment fragment;

    public CartItemListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRemoveItem(int id) {
        fragment.showProgress();
        CartViewModel model = fragment.getViewModel();
        String productId = String.valueOf(id);
        // Launched in the view model's scope, so the request survives view recreation but ends
        // when the view model is cleared.
        d5.j_2.r(com.google.gson.internal.g.o(model), null, new CartDeleteItemCoroutine(model, productId, null), 3);
    }

    @Override
    public final void onQuantityChanged(int id, double quantity) {
        fragment.showProgress();
        CartViewModel model = fragment.getViewModel();
        String productId = String.valueOf(id);
        // The quantity goes out as Double text, so 2 becomes "2.0", not "2".
        String quantityText = String.valueOf(quantity);
        d5.j_2.r(com.google.gson.internal.g.o(model), null,
                new CartUpdateCoroutine(model, productId, quantityText, null), 3);
    }
}

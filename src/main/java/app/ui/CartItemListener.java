/*
 * Receives cart row actions for CartFragment. Each action shows the fragment's progress indicator,
 * turns its arguments into strings and starts a coroutine in the cart ViewModel's scope that
 * deletes the item or updates its quantity.
 */
package app.ui;

import com.telrario.paradise.fragments.CartFragment;
import com.telrario.paradise.viewmodels.CartViewModel;

import app.adapters.CartActions;
import androidx.lifecycle.ViewModelKt;

import app.paradise.coroutines.CartDeleteItemCoroutineKt;
import app.paradise.coroutines.CartUpdateCoroutineKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CartItemListener implements CartActions {
    /**
     * The fragment whose progress indicator and ViewModel each action uses.
     */
    public final CartFragment fragment;

    public CartItemListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void removeItem(int id) {
        fragment.showProgress();
        CartViewModel model = fragment.getViewModel();
        // The product id is sent as text; for example, 12 becomes "12".
        String productId = String.valueOf(id);
        // Work in viewModelScope is cancelled when the ViewModel is cleared. With the default
        // start, it is scheduled at once.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> CartDeleteItemCoroutineKt.cartDeleteItemCoroutine(model, productId, continuation));
    }

    @Override
    public final void updateQuantity(int id, double quantity) {
        fragment.showProgress();
        CartViewModel model = fragment.getViewModel();
        String productId = String.valueOf(id);
        // The quantity keeps its decimal form in the text; for example, 2.0 becomes "2.0".
        String quantityText = String.valueOf(quantity);
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> CartUpdateCoroutineKt.cartUpdateCoroutine(model, productId, quantityText, continuation));
    }
}

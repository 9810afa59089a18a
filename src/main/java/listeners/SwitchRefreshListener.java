/*
 * Starts a coroutine in the view model's scope that reruns the category fetch, so the work is
 * cancelled if that view model is cleared. The target must be a CategoriesFragment, because
 * onRefresh casts it and any other object throws ClassCastException.
 */
package listeners;

import androidx.lifecycle.ViewModelKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telrario.paradise.fragments.CategoriesFragment;
import com.telrario.paradise.viewmodels.ProductsViewModel;

import app.paradise.coroutines.ProductsCategoriesCoroutineKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Pull-to-refresh of the categories screen (kind 2): asks for the category list again; the
 * screen's observer ends the spinner when the answer arrives.
 */
public final class SwitchRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Object target;
    public final int kind;

    public SwitchRefreshListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onRefresh() {
        ProductsViewModel model = ((CategoriesFragment) target).getViewModel();
        // launch returns at once, so onRefresh ends before the fetch does, and the coroutine body
        // only calls productsCategoriesCoroutine with the model.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> ProductsCategoriesCoroutineKt.productsCategoriesCoroutine(model, continuation));
    }
}

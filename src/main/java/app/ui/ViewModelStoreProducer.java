package app.ui;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Resolves the store lazily, so the owner is only read when the view model is first accessed.
 */
public final class ViewModelStoreProducer extends lc.k_2 implements kc.a_2 {
    public final kc.a_2 ownerProducer;

    public ViewModelStoreProducer(kc.a_2 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object b() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.b()).getViewModelStore();
        return viewModelStore;
    }
}

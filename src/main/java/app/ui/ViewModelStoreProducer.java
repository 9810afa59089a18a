/*
 * Supplies the ViewModelStore that holds the lazy ViewModel by asking the owner producer for its
 * owner each time it is invoked.
 */
package app.ui;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProducer extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public ViewModelStoreProducer(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        Object owner = ownerProducer.invoke();
        // The owner must be a ViewModelStoreOwner; otherwise this cast throws a
        // ClassCastException.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) owner).getViewModelStore();
        // Throws if the owner returns a null store.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}

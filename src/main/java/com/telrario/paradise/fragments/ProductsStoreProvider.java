/*
 * Supplies the ViewModelStore that holds the products view model, taken from whatever owner
 * ownerProducer returns.
 */
package com.telrario.paradise.fragments;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;



public final class ProductsStoreProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public ProductsStoreProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        // The owner must be a ViewModelStoreOwner, or this cast throws a ClassCastException; a
        // null store fails the check below.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}

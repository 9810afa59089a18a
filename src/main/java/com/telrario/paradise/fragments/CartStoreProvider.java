/*
 * Returns the ViewModelStore of whatever the owner producer yields by casting it to
 * ViewModelStoreOwner, so a producer result that is not a store owner throws ClassCastException.
 */
package com.telrario.paradise.fragments;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CartStoreProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;


    public CartStoreProvider(Function0 ownerProducer){
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner)ownerProducer.invoke()).getViewModelStore();
        return viewModelStore;
    }
}

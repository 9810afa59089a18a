package com.telrario.paradise.fragments;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import lc.k_2;

import vc.x_2;

public final class ProductsStoreProvider extends k_2 implements kc.a_2 {
    public final kc.a_2 $ownerProducer;

    public ProductsStoreProvider(kc.a_2 ownerProducer) {
        super(0);
        this.$ownerProducer = ownerProducer;
    }

    /**
     * Returns the store of the owner the producer gives; that owner must be a ViewModelStoreOwner,
     * or the cast fails.
     */
    @Override
    public final Object b() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$ownerProducer.b()).getViewModelStore();
        x_2.h(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}

package com.telrario.paradise.fragments;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import lc.k_2;

import vc.x_2;

public final class CartFactoryProvider extends k_2 implements kc.a_2 {
    public final kc.a_2 $ownerProducer;
    public final Fragment $this_activityViewModels;

    public CartFactoryProvider(kc.a_2 ownerProducer, Fragment fragment) {
        super(0);
        this.$ownerProducer = ownerProducer;
        this.$this_activityViewModels = fragment;
    }

    /**
     * Uses the owner's default factory when the owner offers one. If the owner offers none, or
     * offers null, it falls back to the fragment's own default factory.
     */
    @Override
    public final Object b() {
        Object owner = this.$ownerProducer.b();
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) owner : null;
        ViewModelProvider.Factory factory = null;
        if (factoryOwner != null) {
            factory = factoryOwner.getDefaultViewModelProviderFactory();
        }
        if (factory == null) {
            factory = this.$this_activityViewModels.getDefaultViewModelProviderFactory();
        }
        x_2.h(factory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return factory;
    }
}

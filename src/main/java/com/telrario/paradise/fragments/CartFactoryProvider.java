/*
 * Supplies the ViewModelProvider.Factory for the lazily created cart view model. It calls the
 * owner producer, and if the result implements HasDefaultViewModelProviderFactory and returns a
 * non-null factory, that factory is used; otherwise the fragment's own default factory is
 * returned.
 */
package com.telrario.paradise.fragments;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CartFactoryProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;
    public final Fragment fragment;

    public CartFactoryProvider(Function0 ownerProducer, Fragment fragment){
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        Object ownerProducer = this.ownerProducer.invoke();
        HasDefaultViewModelProviderFactory hasDefaultViewModel = (ownerProducer instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) ownerProducer : null;
        ViewModelProvider.Factory defaultFactory;
        // The assignment inside the condition runs only when the owner implements the interface,
        // so a plain owner or a null factory both take the fragment fallback.
        if ((hasDefaultViewModel != null) && ((defaultFactory = hasDefaultViewModel.getDefaultViewModelProviderFactory()) != null)) {
            return defaultFactory;
        } else {
            return this.fragment.getDefaultViewModelProviderFactory();
        }
    }
}

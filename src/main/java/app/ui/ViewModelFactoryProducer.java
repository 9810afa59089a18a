/*
 * Supplies the ViewModelProvider factory for a lazy ViewModel. It asks the owner for its default
 * factory and falls back to the fragment's own default factory. A null factory still throws before
 * it is returned.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProducer extends Lambda implements Function0 {
    public final Function0 ownerProducer;
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory factory;
        Object owner = ownerProducer.invoke();
        HasDefaultViewModelProviderFactory factoryOwner = null;
        // Owners that do not implement HasDefaultViewModelProviderFactory are skipped and use the
        // fallback.
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        }
        if (factoryOwner != null) {
            factory = factoryOwner.getDefaultViewModelProviderFactory();
        } else {
            factory = null;
        }
        if (factory == null) {
            // This fallback runs when the owner has no factory or returns null.
            factory = fragment.getDefaultViewModelProviderFactory();
        }
        // Throws if both sources gave null.
        Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has…tViewModelProviderFactory");
        return factory;
    }

    public ViewModelFactoryProducer(Function0 ownerProducer, Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }
}

package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

/**
 * Chooses the factory for the lazy view model: the owner's default factory if it offers one,
 * otherwise this fragment's.
 */
public final class ViewModelFactoryProducer extends lc.k_2 implements kc.a_2 {
    public final kc.a_2 ownerProducer;
    public final Fragment fragment;

    public ViewModelFactoryProducer(kc.a_2 ownerProducer, Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }

    @Override
    public final Object b() {
        Object owner = ownerProducer.b();
        ViewModelProvider.Factory factory = null;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factory = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory();
        }
        // Falls back to the fragment's own factory
        if (factory == null) {
            factory = fragment.getDefaultViewModelProviderFactory();
        }
        return factory;
    }
}

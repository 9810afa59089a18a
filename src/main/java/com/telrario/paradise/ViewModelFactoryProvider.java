package com.telrario.paradise;

import androidx.activity.ComponentActivity;

import lc.k_2;

/**
 * Supplies the activity's default view model factory to the lazy view model lookup.
 */
public final class ViewModelFactoryProvider extends k_2 implements kc.a_2 {
    public final ComponentActivity activity;

    public ViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object b() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}

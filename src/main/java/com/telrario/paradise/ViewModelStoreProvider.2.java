package com.telrario.paradise;

import androidx.activity.ComponentActivity;

import lc.k_2;

/**
 * Supplies the activity's view model store, tying the view model's lifetime to this activity.
 */
public final class ViewModelStoreProvider extends k_2 implements kc.a_2 {

    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object b() {
        return this.activity.getViewModelStore();
    }
}

package com.telrario.paradise;

import androidx.activity.ComponentActivity;

import kc.Function0;

import lc.Lambda;

/**
 * Lazily supplies the activity's ViewModel store, so the ViewModel lives with the activity.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object b() {
        return this.activity.getViewModelStore();
    }


    public final ComponentActivity activity;
}

/*
 * Returns the activity's ViewModelStore on each invoke, so ViewModelLazy keeps the view model in
 * that store.
 */
package com.telrario.paradise;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getViewModelStore();
    }


    public final ComponentActivity activity;
}

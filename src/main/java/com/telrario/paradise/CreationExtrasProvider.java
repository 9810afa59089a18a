/*
 * Returns the activity's default view-model creation extras on each invoke; CategoriesActivity
 * hands it to ViewModelLazy beside the store and factory providers.
 */
package com.telrario.paradise;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public CreationExtrasProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelCreationExtras();
    }


    public final ComponentActivity activity;
}

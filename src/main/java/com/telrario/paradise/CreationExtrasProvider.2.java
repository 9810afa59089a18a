package com.telrario.paradise;

import androidx.activity.ComponentActivity;

import lc.k_2;

/**
 * Supplies the activity's default creation extras used when the view model is first created.
 */
public final class CreationExtrasProvider extends k_2 implements kc.a_2 {

    public final ComponentActivity activity;

    public CreationExtrasProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object b() {
        return activity.getDefaultViewModelCreationExtras();
    }
}

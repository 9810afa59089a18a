/*
 * Zero-argument function that always returns the fragment it was built with, serving as the owner
 * producer for the favourite store and factory providers.
 */
package com.telrario.paradise.fragments;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FavouriteOwnerProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FavouriteOwnerProvider(Fragment fragment){
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}

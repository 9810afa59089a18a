/*
 * Produces the owner for the products view model by returning the fragment it was given, so that
 * view model is scoped to that fragment.
 */
package com.telrario.paradise.fragments;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;


public final class ProductsOwnerProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ProductsOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}

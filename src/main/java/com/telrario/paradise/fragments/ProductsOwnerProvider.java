package com.telrario.paradise.fragments;

import androidx.fragment.app.Fragment;

import lc.k_2;

public final class ProductsOwnerProvider extends k_2 implements kc.a_2 {
    public final Fragment $fragment;

    public ProductsOwnerProvider(Fragment fragment) {
        super(0);
        this.$fragment = fragment;
    }

    /**
     * Supplies the fragment itself as the view model store owner.
     */
    @Override
    public final Object b() {
        return this.$fragment;
    }
}

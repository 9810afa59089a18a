package com.telrario.paradise.fragments;

import androidx.fragment.app.Fragment;

import lc.k_2;

public final class FavouriteOwnerProvider extends k_2 implements kc.a_2 {
    public final Fragment $this_activityViewModels;

    public FavouriteOwnerProvider(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    /**
     * Returns the fragment it was given, so the favourite store owner is that fragment itself.
     */
    @Override
    public final Object b() {
        return this.$this_activityViewModels;
    }
}

package com.telrario.paradise.fragments;

import com.telrario.paradise.viewmodels.CartViewModel;
import com.google.gson.internal.g;

import app.paradise.coroutines.CartAddPhoneCoroutine;

import d5.j_2;

import kc.l_2;

import lc.k_2;

import vc.x_2;

public final class PhoneSubmitHandler extends k_2 implements l_2 {
    public final CartFragment cartFragment;

    public PhoneSubmitHandler(CartFragment fragment) {
        super(1);
        this.cartFragment = fragment;
    }

    @Override
    public final Object j(Object input) {
        String it = (String) input;
        x_2.i(it, "phone");
        // Loading is shown before the request is launched. Nothing in this handler dismisses it
        // again.
        this.cartFragment.showLoading();
        CartViewModel model = this.cartFragment.getViewModel();
        // Launches the request in the view model's coroutine scope.
        j_2.r(g.o(model), null, new CartAddPhoneCoroutine(model, it, null), 3);
        return zb.k_2.a;
    }
}

/*
 * Handles a submitted phone number for the cart screen. It shows the fragment's loading state,
 * then launches the add-phone coroutine in the cart view model's scope and returns at once, so the
 * request is cancelled with that scope rather than with the view.
 */
package com.telrario.paradise.fragments;

import com.telrario.paradise.viewmodels.CartViewModel;
import androidx.lifecycle.ViewModelKt;

import app.paradise.coroutines.CartAddPhoneCoroutineKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PhoneSubmitHandler extends Lambda implements Function1 {
    public final CartFragment cartFragment;

    public PhoneSubmitHandler(CartFragment fragment) {
        // Arity 1, since the handler is called with the phone number as its only argument.
        super(1);
        this.cartFragment = fragment;
    }

    @Override
    public final Object invoke(Object input) {
        String phone = (String) input;
        // Throws on a null phone before any loading state is shown or request started.
        Intrinsics.checkNotNullParameter(phone, "phone");
        this.cartFragment.showLoading();
        CartViewModel model = this.cartFragment.getViewModel();
        // Launches the request in the view model's coroutine scope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> CartAddPhoneCoroutineKt.cartAddPhoneCoroutine(model, phone, continuation));
        // Returns before the coroutine finishes; its outcome is not handled here.
        return Unit.INSTANCE;
    }
}

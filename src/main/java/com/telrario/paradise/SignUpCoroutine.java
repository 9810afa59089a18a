package com.telrario.paradise;

import com.google.gson.internal.g;

import dc.d_2;

import fc.e_2;
import fc.h_2;

import kc.p_2;

import zb.k_2;

/**
 * Coroutine body for the first launch inside LoginActivity.signUp; it has no suspension points.
 */
@e_2(c = "com.telrario.paradise.LoginActivity$signUp$1", f = "LoginActivity.kt", l = {}, m = "invokeSuspend")
public final class SignUpCoroutine extends h_2 implements p_2 {
    public final LoginActivity loginActivity;

    public SignUpCoroutine(LoginActivity loginActivity, d_2<? super SignUpCoroutine> continuation) {
        super(continuation);
        this.loginActivity = loginActivity;
    }

    @Override
    public final d_2<k_2> a(Object obj, d_2<?> continuation) {
        return (d_2<k_2>) (d_2) new SignUpCoroutine(this.loginActivity, (d_2) continuation);
    }

    @Override
    public final Object i(Object p1, Object p2) {
        return new SignUpCoroutine(this.loginActivity, (d_2) p2).m(k_2.a);
    }

    @Override
    public final Object m(Object result) {
        // Rethrows if the incoming result carries a failure, before touching the UI.
        g.z(result);
        // Shows the loading dialog under the tag "login"; it is dismissed by dismissLoadingDialog.
        this.loginActivity.loadingDialog.show(this.loginActivity.getSupportFragmentManager(), "login");
        return k_2.a;
    }
}

/*
 * Coroutine body launched by LoginActivity.signUp on the main dispatcher. It never suspends: it
 * shows the activity's loading dialog under the "login" tag and completes at once.
 */
package com.telrario.paradise;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.telrario.paradise.LoginActivity$signUp$1", f = "LoginActivity.kt", l = {}, m = "invokeSuspend")
public final class SignUpCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginActivity loginActivity;

    public SignUpCoroutine(LoginActivity loginActivity, Continuation<? super SignUpCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.loginActivity = loginActivity;
    }

    // Both create and invoke build a fresh instance bound to the same activity, so every launch
    // runs with its own continuation.
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SignUpCoroutine(this.loginActivity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return new SignUpCoroutine(this.loginActivity, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the coroutine is resumed with a failure, so the dialog is shown only on a
        // normal start.
        ResultKt.throwOnFailure(result);
        this.loginActivity.loadingDialog.show(this.loginActivity.getSupportFragmentManager(), "login");
        return Unit.INSTANCE;
    }
}

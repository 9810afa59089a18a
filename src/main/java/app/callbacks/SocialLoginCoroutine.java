/*
 * Kotlin suspend lambda that parses a Facebook Graph response into a user and signs that user up
 * through the login activity, with "facebook" as the provider name. The body never suspends, so
 * invoke() builds a fresh instance for the given continuation, calls invokeSuspend directly and
 * returns Unit. create() likewise copies the captured response and activity into a new instance,
 * which the coroutine machinery uses before resuming.
 */
package app.callbacks;

import com.facebook.GraphResponse;
import com.telrario.paradise.LoginActivity;
import com.telrario.paradise.models.UserResponse;
import com.google.gson.Gson;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.telrario.paradise.LoginActivity$serializeJson$2", f = "LoginActivity.kt", l = {}, m = "invokeSuspend")
public final class SocialLoginCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GraphResponse response;
    public final LoginActivity activity;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SocialLoginCoroutine lambda = new SocialLoginCoroutine(this.response, this.activity, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows any failure carried in the resumed result before doing any work.
        ResultKt.throwOnFailure(result);
        GraphResponse graphResponse = this.response;
        // A null response becomes null JSON, for which Gson returns null, and the check below then
        // ends the call early.
        UserResponse serializeToObject = new Gson().fromJson(graphResponse != null ? graphResponse.getRawResponse() : null, UserResponse.class);
        LoginActivity loginActivity = this.activity;
        // No answer to parse: nobody to sign up.
        if (serializeToObject == null) return Unit.INSTANCE;
        String email = serializeToObject.getEmail();
        String name = serializeToObject.getName();
        String url = serializeToObject.getPicture().getData().getUrl();
        loginActivity.signUp(email, name, url, "facebook");
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SocialLoginCoroutine(this.response, this.activity, (Continuation) continuation);
    }

    public SocialLoginCoroutine(GraphResponse response, LoginActivity loginActivity, Continuation<? super SocialLoginCoroutine> continuation) {
        // The 2 is the lambda's arity, matching Function2.
        super(2, (Continuation) continuation);
        this.response = response;
        this.activity = loginActivity;
    }
}

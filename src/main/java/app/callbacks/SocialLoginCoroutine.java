package app.callbacks;

import com.telrario.paradise.LoginActivity;
import com.telrario.paradise.models.UserResponse;
import com.google.gson.Gson;

/**
 * Coroutine body that parses the social login response's raw JSON into a UserResponse and passes
 * email, name and picture URL to signUp with provider "facebook".
 */
@coroutinejvm.DebugMetadata(c = "com.telrario.paradise.LoginActivity$serializeJson$2", f = "LoginActivity.kt", l = {}, m = "invokeSuspend")
public final class SocialLoginCoroutine extends coroutinejvm.SuspendLambda implements functions.Function2 {
    public final social.SocialResponse response;
    public final LoginActivity activity;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call builds a fresh instance bound to the given continuation, runs the body at once
        // and returns Unit, not the body's result.
        SocialLoginCoroutine lambda = new SocialLoginCoroutine(this.response, this.activity, (coroutine.Continuation2) continuation);
        kotlincore.Unit unit = kotlincore.Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        com.google.gson.internal.g.z(result);
        social.SocialResponse graphResponse = this.response;
        UserResponse serializeToObject = new Gson().fromJson(graphResponse != null ? graphResponse.rawJson : null, UserResponse.class);
        LoginActivity loginActivity = this.activity;
        String email = serializeToObject.getEmail();
        String name = serializeToObject.getName();
        // The JSON must carry picture.data.url; each nested level is dereferenced without a null
        // check.
        String url = serializeToObject.getPicture().getData().getUrl();
        loginActivity.signUp(email, name, url, "facebook");
        return kotlincore.Unit.INSTANCE;
    }

    @Override
    public final coroutine.Continuation2<kotlincore.Unit> create(Object obj, coroutine.Continuation2<?> continuation) {
        return (coroutine.Continuation2<kotlincore.Unit>) (coroutine.Continuation2) new SocialLoginCoroutine(this.response, this.activity, (coroutine.Continuation2) continuation);
    }

    public SocialLoginCoroutine(social.SocialResponse response, LoginActivity loginActivity, coroutine.Continuation2<? super SocialLoginCoroutine> continuation) {
        super(continuation);
        this.response = response;
        this.activity = loginActivity;
    }
}

package app.callbacks;

import androidx.lifecycle.LifecycleOwnerKt;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.telrario.paradise.LoginActivity;

import org.json.JSONObject;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Receives the Facebook "me" request's answer and hands it to SocialLoginCoroutine, which signs the
 * user up with provider "facebook".
 */
public final class FacebookUserCallback implements GraphRequest.GraphJSONObjectCallback {
    public final LoginActivity activity;

    /**
     * activity must be the screen that started the request, since its lifecycle bounds the
     * coroutine.
     */
    public FacebookUserCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted(JSONObject object, GraphResponse response) {
        // The coroutine runs on the main thread in the activity's lifecycle scope, so the sign-up
        // is cancelled if the activity is destroyed first.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                new SocialLoginCoroutine(response, activity, null));
    }
}

package com.telrario.paradise;

import ac.m_2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.ViewModelLazy;

import app.callbacks.FacebookUserCallback;
import app.callbacks.FunctionObserver;
import app.databinding.ActivityLoginBinding;
import app.locale.LocaleContextWrapper;
import app.paradise.coroutines.UserSignUpProviderJob;
import app.ui.ProgressDialogFragment;

import com.telrario.paradise.models.NetworkResults;
import com.telrario.paradise.models.RegisterModel;
import com.telrario.paradise.models.User;
import com.telrario.paradise.viewmodels.UserViewModel;
import com.facebook.FacebookActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.gson.internal.g;
import com.onesignal.i3_2;

import d5.j_2;

import h.f_2;

import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

import kc.l_2;

import lc.s_2;

import org.json.JSONException;
import org.json.JSONObject;

import u5.q;
import u5.u_2;
import u5.v_2;
import u5.w_2;
import u5.z_2;

import vc.g0_2;
import vc.x_2;

import w4.b0_2;
import w4.p_2;

import zc.k_2;

/**
 * Login screen offering email, Facebook and Google sign-in; the Facebook and Google paths both end
 * in signUp, whose result arrives through registerLiveData and RegisterObserver.
 */
public final class LoginActivity extends h.d_2 implements View.OnClickListener {

    public static final int NONE = 0;
    public GoogleSignInClient mGoogleSignInClient;

    /**
     * The view model is created lazily from the activity's own store, factory and creation extras,
     * so it survives configuration changes for this activity.
     */
    public final ViewModelLazy viewModel =
            new ViewModelLazy<>(
                    s_2.a(UserViewModel.class),
                    new ViewModelStoreProvider(this),
                    new ViewModelFactoryProvider(this),
                    new CreationExtrasProvider(this)
            );


    public ProgressDialogFragment loadingDialog = new ProgressDialogFragment();

    public l5.d_2 callbackManager;

    public ActivityLoginBinding binding;

    /**
     * Dismissing a dialog that was never added would fail, so the isAdded check lets the Facebook
     * cancel/error paths and RegisterObserver call this unconditionally.
     */
    public static final void dismissLoadingDialog(LoginActivity loginActivity) {
        if (loginActivity.loadingDialog.isAdded()) {
            loginActivity.loadingDialog.dismiss();
        }
    }


    /**
     * Applies the language saved under "lang" in PARADISE_KEY (default "en") before the base
     * context is attached, so every resource this activity loads uses that locale.
     */
    @Override
    public final void attachBaseContext(Context context) {
        x_2.e(context);
        String lang = null;
        SharedPreferences preferences = context.getSharedPreferences("PARADISE_KEY", 0);
        if (preferences != null) {
            lang = preferences.getString("lang", "en");
        }
        x_2.e(lang);
        Locale locale = new Locale(lang);
        Configuration config = context.getResources().getConfiguration();
        config.setLocale(locale);
        LocaleList localeList = new LocaleList(locale);
        // Also replaces the process-wide default locale list, not only this activity's
        // configuration.
        LocaleList.setDefault(localeList);
        config.setLocales(localeList);
        Context createContext = context.createConfigurationContext(config);
        x_2.h(createContext, "context.createConfigurationContext(configuration)");
        super.attachBaseContext(new LocaleContextWrapper(createContext));
    }

    /**
     * Shows the loading dialog on the main dispatcher, then asks the view model to register the
     * user with the given provider ("google" from the Google flow); completion is delivered to
     * RegisterObserver, which dismisses the dialog.
     */
    public final void signUp(String email, String name, String userImage, String provider) {
        LifecycleCoroutineScope lifecycleScope = y4.b_2.z(this);
        ad.c_2 dispatcher = g0_2.a;
        j_2.r(
                lifecycleScope,
                k_2.a,
                new SignUpCoroutine(this, null),
                2
        );


        UserViewModel userViewModel =
                (UserViewModel) viewModel.getValue();

        // userImage must not be null; the Google path passes String.valueOf of the photo URL,
        // which yields the text "null" when there is no photo rather than null.
        x_2.i(userImage, "userImage");
        j_2.r(
                g.o(userViewModel), null, new UserSignUpProviderJob(userViewModel, email, name, userImage, provider, null), 3);

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // callbackManager is set in onCreate; reaching here without it throws.
        l5.d_2 callbackManager = this.callbackManager;
        if (callbackManager == null) {
            x_2.r("callbackManager");
            throw null;
        }
        // Hand the result to the Facebook callback registered for this request code, else to the static registry
        l5.d_2.a_2 callback = (l5.d_2.a_2) callbackManager.a.get(requestCode);
        if (callback == null) {
            l5.d_2.a_2 staticCallback;
            synchronized (l5.d_2.b) {
                staticCallback = (l5.d_2.a_2) l5.d_2.c.get(requestCode);
            }
            if (staticCallback != null) {
                staticCallback.a(resultCode, data);
            }
        } else {
            callback.a(resultCode, data);
        }
        // Request code 105 is the one used when launching the Google sign-in intent in onClick.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 105) {
            Log.d("!#@!", "HERERRRRE");
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            x_2.h(task, "getSignedInAccountFromIntent(data)");

            try {
                GoogleSignInAccount acct = task.getResult(ApiException.class);
                // getEmail and getDisplayName may be null for an account; they are passed on
                // unchanged.
                signUp(acct.getEmail(), acct.getDisplayName(), String.valueOf(acct.getPhotoUrl()), "google");
            } catch (ApiException exception) {
                exception.printStackTrace();
                Toast.makeText(this, getString(R.string.error), Toast.LENGTH_LONG).show();
                Log.d("ERRRORRRRR", exception.toString());
            }
        }
    }

    /**
     * Dispatches on the clicked view's id; a null view or an unknown id does nothing.
     */
    @Override
    public void onClick(View v) {
        Integer num;
        if (v != null) {
            num = v.getId();
        } else {
            num = null;
        }

        if (num == null || num.intValue() != R.id.email_sign_in_button) {
            if (num == null || num.intValue() != R.id.facebook_sign_in_button) {
                if (num != null) {
                    int id = num.intValue();
                    if (id == R.id.google_sign_in_button) {
                        GoogleSignInClient googleSignInClient = this.mGoogleSignInClient;
                        if (googleSignInClient != null) {
                            Intent signInIntent = googleSignInClient.getSignInIntent();
                            x_2.h(signInIntent, "mGoogleSignInClient.signInIntent");
                            startActivityForResult(signInIntent, 105);
                        } else {
                            x_2.r("mGoogleSignInClient");
                            throw null;
                        }
                    }
                }
            } else {
                // Build the Facebook read-permission login request and start FacebookActivity with it
                u5.x_2 loginManager = u5.x_2.b.a();
                // Only read permissions may be listed here; any permission the login manager
                // classifies as publish/manage aborts the request with an exception before
                // anything is started.
                Collection permissions = i3_2.s(new String[]{"email", "public_profile", "user_friends", "user_birthday",
                        "user_location", "user_gender", "user_link"});
                for (String permission : (Collection<String>) permissions) {
                    if (u5.x_2.b.b(permission)) {
                        String message = t.a_2.a("Cannot pass a publish or manage permission (", permission,
                                ") to a request for read authorization");
                        throw new p_2(message);
                    }
                }
                u5.s_2 loginConfig = new u5.s_2(permissions);
                Log.w(u5.x_2.d,
                        "You're calling logging in Facebook with an activity supports androidx activity result APIs. Please follow our document to upgrade to new APIs to avoid overriding onActivityResult().");
                u5.a_2 challengeMethod = u5.a_2.S256;
                String codeChallenge;
                // Prefers an S256 code challenge derived from the verifier; if deriving it fails,
                // falls back to PLAIN with the verifier itself as the challenge.
                try {
                    codeChallenge = f5.e_2.b(loginConfig.c);
                } catch (p_2 exception) {
                    challengeMethod = u5.a_2.PLAIN;
                    codeChallenge = loginConfig.c;
                }
                Set permissionSet = m_2.m0(loginConfig.a);
                w4.x_2 sdkInstance = w4.x_2.a;
                String applicationId = w4.x_2.b();
                // A fresh random auth id per attempt ties the returned result to this request.
                String authId = UUID.randomUUID().toString();
                x_2.h(authId, "randomUUID().toString()");
                String nonce = loginConfig.b;
                String codeVerifier = loginConfig.c;
                u5.r_2.d_2 request = new u5.r_2.d_2(permissionSet, applicationId, authId, nonce, codeVerifier, codeChallenge, challengeMethod);
                request.k = w4.a_2.q.c();
                request.o = null;
                int started = 0;
                request.p = false;
                request.r = false;
                request.s = false;
                l5.d_2.c_2 requestCodeOffset = l5.d_2.c_2.Login;
                u_2 logger = u5.x_2.b_2.a.a(this);
                if (logger != null) {
                    String eventName = request.r ? "foa_mobile_login_start" : "fb_mobile_login_start";
                    // Login-start logging is best effort: JSON errors drop the extras and any
                    // other failure is handed to the error handler, so logging never stops the
                    // login.
                    if (!q5.a_2.b(logger)) {
                        try {
                            u_2.a_2 loggerCompanion = u_2.d;
                            Bundle eventBundle = u_2.a_2.a(request.j);
                            try {
                                JSONObject extras = new JSONObject();
                                extras.put("login_behavior", q.NATIVE_WITH_FALLBACK.toString());
                                extras.put("request_code", requestCodeOffset.a());
                                extras.put("permissions", TextUtils.join(",", request.g));
                                extras.put("default_audience", u5.e_2.FRIENDS.toString());
                                extras.put("isReauthorize", request.k);
                                String facebookVersion = logger.c;
                                if (facebookVersion != null) {
                                    extras.put("facebookVersion", facebookVersion);
                                }
                                extras.put("target_app", "facebook");
                                eventBundle.putString("6_extras", extras.toString());
                            } catch (JSONException exception) {}
                            logger.b.a(eventName, eventBundle);
                        } catch (Throwable throwable) {
                            q5.a_2.a(throwable, logger);
                        }
                    }
                }
                l5.d_2.b_2 lock = l5.d_2.b;
                int requestCode = requestCodeOffset.a();
                v_2 loginCallback = new v_2(loginManager);
                // Registers the login-manager callback in the static registry only if none exists
                // for this code, so repeated clicks do not replace an earlier registration;
                // onActivityResult consults it only when the instance callback is absent.
                synchronized (lock) {
                    HashMap staticCallbacks = l5.d_2.c;
                    if (!staticCallbacks.containsKey(requestCode)) {
                        staticCallbacks.put(requestCode, loginCallback);
                    }
                }
                Intent intent = new Intent();
                w4.x_2 sdk = w4.x_2.a;
                intent.setClass(w4.x_2.a(), FacebookActivity.class);
                intent.setAction(request.f.toString());
                Bundle requestBundle = new Bundle();
                requestBundle.putParcelable("request", request);
                intent.putExtra("com.facebook.LoginFragment:Request", requestBundle);
                // The activity is started only if FacebookActivity resolves in the manifest;
                // otherwise, or if starting throws, the login manager is told of the error and the
                // exception is rethrown to the caller.
                if (w4.x_2.a().getPackageManager().resolveActivity(intent, 0) != null) {
                    try {
                        startActivityForResult(intent, requestCodeOffset.a());
                        started = 1;
                    } catch (ActivityNotFoundException exception) {}
                }
                if (started == 0) {
                    p_2 failure = new p_2("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.");
                    loginManager.a(this, u5.r_2.e_2.a_2.ERROR, null, failure, false, request);
                    throw failure;
                }
            }
        } else {
            startActivity(new Intent(this, EmailLoginActivity.class));
        }
    }

    /**
     * Inflates the layout and binds the three sign-in buttons plus textView2 and textView3; if any
     * is missing, i holds the id of the first missing view and a NullPointerException naming it is
     * thrown.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        View inflate;

        inflate = getLayoutInflater().inflate(R.layout.activity_login, null, false);

        int i = R.id.email_sign_in_button;
        MaterialButton emailSignInButton = (MaterialButton) g.k(inflate, R.id.email_sign_in_button);

        if (emailSignInButton != null) {
            i = R.id.facebook_sign_in_button;
            MaterialButton facebookSignInButton = (MaterialButton) g.k(inflate, R.id.facebook_sign_in_button);


            if (facebookSignInButton != null) {
                i = R.id.google_sign_in_button;
                MaterialButton googleSignInButton = (MaterialButton) g.k(inflate, R.id.google_sign_in_button);


                if (googleSignInButton != null) {
                    i = R.id.textView2;

                    if (((TextView) g.k(inflate, R.id.textView2)) != null) {
                        i = R.id.textView3;

                        if (((TextView) g.k(inflate, R.id.textView3)) != null) {


                            this.binding = new ActivityLoginBinding((ConstraintLayout) inflate, emailSignInButton, facebookSignInButton, googleSignInButton);

                            setContentView((View) inflate);

                            f_2.z();

                            h.a_2 actionBar = getSupportActionBar();
                            if (actionBar != null) {
                                actionBar.r(getString(R.string.login));
                            }

                            h.a_2 actionBar2 = getSupportActionBar();
                            if (actionBar2 != null) {
                                actionBar2.n(true);
                            }

                            // Requests email, profile and id so the Google result carries the
                            // email, display name and photo that signUp needs.
                            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().requestProfile().requestId().build();
                            x_2.h(gso, "Builder(GoogleSignInOpti…Id()\n            .build()");
                            GoogleSignInClient client = GoogleSignIn.getClient(this, gso);
                            x_2.h(client, "getClient(this, gso)");
                            this.mGoogleSignInClient = client;
                            this.callbackManager = new l5.d_2();
                            final u5.x_2 loginManager = u5.x_2.b.a();
                            l5.d_2 callbackManager = this.callbackManager;
                            if (callbackManager != null) {
                                // Facebook outcome handling: error and cancel dismiss the loading
                                // dialog and toast; success fetches the user's profile fields with
                                // the access token, which FacebookUserCallback receives.
                                w4.n_2 facebookCallback = new w4.n_2() {

                                    @Override
                                    public final void a(p_2 exception) {
                                        dismissLoadingDialog(LoginActivity.this);
                                        Toast.makeText((Context) LoginActivity.this, LoginActivity.this.getString(R.string.error), Toast.LENGTH_LONG).show();
                                        exception.printStackTrace();
                                    }

                                    @Override
                                    public final void onCancel() {
                                        dismissLoadingDialog(LoginActivity.this);
                                        Toast.makeText((Context) LoginActivity.this, LoginActivity.this.getString(R.string.ops_cancel), Toast.LENGTH_LONG).show();
                                    }

                                    @Override
                                    public final void onSuccess(Object object) {


                                        z_2 loginResult = (z_2) object;

                                        b0_2 request = b0_2.j.i(loginResult.a, new FacebookUserCallback(LoginActivity.this));
                                        Bundle parameters = new Bundle();
                                        parameters.putString("fields", "id,name,link,email,birthday,gender,picture.type(large),location");
                                        request.d = parameters;
                                        request.d();

                                    }
                                };
                                int requestCode = l5.d_2.c_2.Login.a();
                                w_2 callbackWrapper = new w_2(loginManager, facebookCallback);
                                // Registered per instance under the Login request code so
                                // onActivityResult forwards Facebook results to this callback
                                // before checking the static registry.
                                callbackManager.a.put(requestCode, callbackWrapper);


                                ((UserViewModel) this.viewModel.getValue()).registerLiveData.observe(this, new FunctionObserver(new RegisterObserver(), 0));

                                ActivityLoginBinding binding = this.binding;
                                if (binding != null) {
                                    binding.emailSignInButton.setOnClickListener(this);
                                    binding.googleSignInButton.setOnClickListener(this);
                                    binding.facebookSignInButton.setOnClickListener(this);
                                    return;
                                }
                                x_2.r("binding");
                                throw null;
                            }
                            x_2.r("callbackManager");
                            throw null;
                        }
                    }
                }
            }
        }
        String name = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        x_2.i(item, "item");
        // 16908332 is android.R.id.home, the action-bar Up button enabled in onCreate; it closes
        // this screen.
        if (item.getItemId() == 16908332) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles registration results: always dismisses the loading dialog first, then on a
     * successful status stores uid, user_name and user_type in PARADISE_KEY and opens
     * HomeActivity, clearing the task's activities.
     */
    public final class RegisterObserver extends lc.k_2 implements l_2 {

        public RegisterObserver() {
            super(1);
        }

        @Override
        public final Object j(final Object obj) {


            NetworkResults networkResults = (NetworkResults) obj;

            dismissLoadingDialog(LoginActivity.this);

            if (networkResults instanceof NetworkResults.Success) {
                NetworkResults.Success success = (NetworkResults.Success) networkResults;
                ((RegisterModel) success.getData()).getMsg().length();
                // A Success whose status is false does nothing beyond dismissing the dialog; no
                // message is shown.
                if (((RegisterModel) success.getData()).getStatus()) {
                    SharedPreferences.Editor edit = getSharedPreferences("PARADISE_KEY", 0).edit();
                    User user = ((RegisterModel) success.getData()).getUser();
                    edit.putString("uid", String.valueOf(user.getId()));
                    edit.putString("user_name", user.getUser_name());
                    edit.putString("user_type", user.getUser_type());
                    // apply writes asynchronously; the values are visible in memory to
                    // HomeActivity immediately.
                    edit.apply();
                    startActivity(new Intent((Context) LoginActivity.this, com.telrario.paradise.HomeActivity.class));
                    finishAffinity();
                }
            } else if (networkResults instanceof NetworkResults.Error) {
                ((NetworkResults.Error) networkResults).getException().printStackTrace();
                Toast.makeText((Context) LoginActivity.this, LoginActivity.this.getString(R.string.error), Toast.LENGTH_LONG).show();
            }
            return zb.k_2.a;
        }
    }
}

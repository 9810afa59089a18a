/*
 * Shows a login screen that offers email, Facebook and Google sign-in. onCreate inflates the
 * layout and checks that its required views exist. It then builds the Google client and the
 * Facebook callback manager, observes the view model's register results and attaches the three
 * buttons to onClick. A Google result comes back through onActivityResult with request code 105,
 * and its account fields go to signUp; a Facebook success sends a profile request handled by
 * FacebookUserCallback. signUp shows a loading dialog and starts the provider sign-up job, and
 * RegisterObserver later dismisses the dialog and opens HomeActivity when the returned status is
 * true.
 */
package com.telrario.paradise;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.LocaleList;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import app.callbacks.FacebookUserCallback;
import app.callbacks.FunctionObserver;
import app.locale.LocaleContextWrapper;
import app.paradise.coroutines.UserSignUpProviderJobKt;
import app.ui.ProgressDialogFragment;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.telrario.paradise.databinding.ActivityLoginBinding;
import com.telrario.paradise.models.NetworkResults;
import com.telrario.paradise.models.RegisterModel;
import com.telrario.paradise.models.User;
import com.telrario.paradise.viewmodels.UserViewModel;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;

import java.util.Arrays;
import java.util.Locale;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    public static final int NONE = 0;
    /**
     * Set in onCreate; if the Google button reaches onClick while this is still null, onClick
     * throws an uninitialized-property exception.
     */
    public GoogleSignInClient mGoogleSignInClient;

    /**
     * Resolves the UserViewModel lazily through the activity's view model store, default factory
     * and creation extras; the first getValue call fetches or creates it, so signUp and the
     * register observer work on the same instance.
     */
    public final ViewModelLazy viewModel =
            new ViewModelLazy<>(
                    Reflection.getOrCreateKotlinClass(UserViewModel.class),
                    new ViewModelStoreProvider(this),
                    new ViewModelFactoryProvider(this),
                    new CreationExtrasProvider(this)
            );


    /**
     * A single dialog instance is reused: SignUpCoroutine shows it under the "login" tag, and
     * dismissLoadingDialog hides it.
     */
    public ProgressDialogFragment loadingDialog = new ProgressDialogFragment();

    /**
     * Created in onCreate; onActivityResult throws if this is still null, so every activity result
     * depends on onCreate having run to completion.
     */
    public CallbackManager callbackManager;

    public ActivityLoginBinding binding;

    /**
     * Dismisses only when the fragment is added, so the Facebook error and cancel paths and the
     * register observer can call this even when the dialog was never shown.
     */
    public static final void dismissLoadingDialog(LoginActivity loginActivity) {
        if (loginActivity.loadingDialog.isAdded()) {
            loginActivity.loadingDialog.dismiss();
        }
    }


    /**
     * Applies the saved language before the activity's resources load. It reads "lang" from the
     * "PARADISE_KEY" preferences, defaulting to "en", and sets that locale on a configuration
     * copy. It then wraps the derived context in LocaleContextWrapper; for example, a stored "fr"
     * makes resource lookups resolve for the "fr" locale.
     */
    @Override
    public final void attachBaseContext(Context context) {
        Intrinsics.checkNotNull(context);
        String lang = null;
        SharedPreferences preferences = context.getSharedPreferences("PARADISE_KEY", Context.MODE_PRIVATE);
        if (preferences != null) {
            lang = preferences.getString("lang", "en");
        }
        // lang stays null only when getSharedPreferences returned null, and in that case this
        // check throws.
        Intrinsics.checkNotNull(lang);
        Locale locale = new Locale(lang);
        Configuration config = context.getResources().getConfiguration();
        config.setLocale(locale);
        LocaleList localeList = new LocaleList(locale);
        // Setting the default LocaleList changes the locale for the whole process, not just this
        // context.
        LocaleList.setDefault(localeList);
        config.setLocales(localeList);
        Context createContext = context.createConfigurationContext(config);
        Intrinsics.checkNotNullExpressionValue(createContext, "context.createConfigurationContext(configuration)");
        super.attachBaseContext(new LocaleContextWrapper(createContext));
    }

    /**
     * Starts two independent coroutines. The first runs in the activity's lifecycle scope on the
     * main dispatcher and only shows the loading dialog. The second runs the provider sign-up job
     * in the view model's scope, and its outcome arrives through the register LiveData observed in
     * onCreate.
     */
    public final void signUp(String email, String name, String userImage, String provider) {
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
        BuildersKt.launch(
                lifecycleScope,
                Dispatchers.getMain(),
                CoroutineStart.DEFAULT,
                new SignUpCoroutine(this, null)
        );


        UserViewModel userViewModel =
                (UserViewModel) viewModel.getValue();

        // Only userImage is null-checked here. The Google path passes String.valueOf(photoUrl),
        // which is the text "null" when the account has no photo, so that path never trips this
        // check.
        Intrinsics.checkNotNullParameter(userImage, "userImage");
        BuildersKt.launch(
                ViewModelKt.getViewModelScope(userViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> UserSignUpProviderJobKt.userSignUpProviderJob(userViewModel, email, name, userImage, provider, continuation));

    }

    /**
     * Every result is first forwarded to the Facebook callback manager. After that, request code
     * 105, the Google sign-in intent started in onClick, is parsed into an account.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        CallbackManager callbackManager = this.callbackManager;
        if (callbackManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callbackManager");
            throw null;
        }
        // Hand the result to the Facebook callback registered for this request code
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 105) {
            Log.d("!#@!", "HERERRRRE");
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            Intrinsics.checkNotNullExpressionValue(task, "getSignedInAccountFromIntent(data)");

            try {
                // getResult throws ApiException when Google sign-in did not produce an account.
                // That exception is caught below and reported with an error toast, so signUp runs
                // only for a resolved account.
                GoogleSignInAccount acct = task.getResult(ApiException.class);
                // The provider string "google" is passed through to the sign-up job alongside the
                // account's email, display name and photo URL text.
                signUp(acct.getEmail(), acct.getDisplayName(), String.valueOf(acct.getPhotoUrl()), "google");
            } catch (ApiException exception) {
                exception.printStackTrace();
                Toast.makeText(this, getString(R.string.error), Toast.LENGTH_LONG).show();
                Log.d("ERRRORRRRR", exception.toString());
            }
        }
    }

    /**
     * Dispatches by view id. The email button opens EmailLoginActivity, and the Facebook button
     * starts a read-permission login whose result reaches the callback registered in onCreate. The
     * Google button starts the sign-in intent, and a null view or any other id does nothing.
     */
    @Override
    public void onClick(View v) {
        Integer viewId;
        if (v != null) {
            viewId = v.getId();
        } else {
            viewId = null;
        }

        if (viewId == null || viewId.intValue() != R.id.email_sign_in_button) {
            if (viewId == null || viewId.intValue() != R.id.facebook_sign_in_button) {
                if (viewId != null) {
                    int id = viewId.intValue();
                    if (id == R.id.google_sign_in_button) {
                        GoogleSignInClient googleSignInClient = this.mGoogleSignInClient;
                        if (googleSignInClient != null) {
                            Intent signInIntent = googleSignInClient.getSignInIntent();
                            Intrinsics.checkNotNullExpressionValue(signInIntent, "mGoogleSignInClient.signInIntent");
                            // Request code 105 must match the check in onActivityResult, or the
                            // Google result is never parsed.
                            startActivityForResult(signInIntent, 105);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mGoogleSignInClient");
                            throw null;
                        }
                    }
                }
            } else {
                // Facebook read-permission login; FacebookActivity must be in the manifest
                LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email", "public_profile", "user_friends", "user_birthday",
                        "user_location", "user_gender", "user_link"));
            }
        } else {
            startActivity(new Intent(this, EmailLoginActivity.class));
        }
    }

    /**
     * Inflates the layout and looks up the five required child views in order. missingId is
     * updated before each lookup, so if one is absent the NullPointerException at the end names
     * the first missing view. Only when all of them are found is the binding built and sign-in
     * wired up.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        View root;

        root = getLayoutInflater().inflate(R.layout.activity_login, null, false);

        int missingId = R.id.email_sign_in_button;
        MaterialButton emailSignInButton = (MaterialButton) ViewBindings.findChildViewById(root, R.id.email_sign_in_button);

        if (emailSignInButton != null) {
            missingId = R.id.facebook_sign_in_button;
            MaterialButton facebookSignInButton = (MaterialButton) ViewBindings.findChildViewById(root, R.id.facebook_sign_in_button);


            if (facebookSignInButton != null) {
                missingId = R.id.google_sign_in_button;
                MaterialButton googleSignInButton = (MaterialButton) ViewBindings.findChildViewById(root, R.id.google_sign_in_button);


                if (googleSignInButton != null) {
                    // textView2 and textView3 are checked only for presence; the binding keeps
                    // just the root and the three buttons.
                    missingId = R.id.textView2;

                    if (ViewBindings.findChildViewById(root, R.id.textView2) != null) {
                        missingId = R.id.textView3;

                        if (ViewBindings.findChildViewById(root, R.id.textView3) != null) {


                            this.binding = new ActivityLoginBinding((ConstraintLayout) root, emailSignInButton, facebookSignInButton, googleSignInButton);

                            setContentView(root);

                            // Forces the light theme through AppCompat's default night mode, which
                            // applies to the whole app process rather than only this activity.
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

                            ActionBar actionBar = getSupportActionBar();
                            if (actionBar != null) {
                                actionBar.setTitle(getString(R.string.login));
                            }

                            ActionBar actionBar2 = getSupportActionBar();
                            if (actionBar2 != null) {
                                actionBar2.setDisplayHomeAsUpEnabled(true);
                            }

                            // Asks for email, profile and id, so the account later passed to
                            // signUp carries an email, a display name and a photo URL.
                            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().requestProfile().requestId().build();
                            Intrinsics.checkNotNullExpressionValue(gso, "Builder(GoogleSignInOpti…Id()\n            .build()");
                            GoogleSignInClient client = GoogleSignIn.getClient(this, gso);
                            Intrinsics.checkNotNullExpressionValue(client, "getClient(this, gso)");
                            this.mGoogleSignInClient = client;
                            // Has to exist before registerCallback and before any activity result,
                            // because onActivityResult forwards every result to it.
                            this.callbackManager = CallbackManager.Factory.create();
                            final LoginManager loginManager = LoginManager.getInstance();
                            CallbackManager callbackManager = this.callbackManager;
                            if (callbackManager != null) {
                                FacebookCallback<LoginResult> facebookCallback = new FacebookCallback<LoginResult>() {

                                    // Error and cancel only dismiss the dialog and show a toast;
                                    // neither starts a sign-up.
                                    @Override
                                    public final void onError(FacebookException exception) {
                                        dismissLoadingDialog(LoginActivity.this);
                                        Toast.makeText(LoginActivity.this, LoginActivity.this.getString(R.string.error), Toast.LENGTH_LONG).show();
                                        exception.printStackTrace();
                                    }

                                    @Override
                                    public final void onCancel() {
                                        dismissLoadingDialog(LoginActivity.this);
                                        Toast.makeText(LoginActivity.this, LoginActivity.this.getString(R.string.ops_cancel), Toast.LENGTH_LONG).show();
                                    }

                                    @Override
                                    public final void onSuccess(LoginResult loginResult) {

                                        // The login's access token is used to fetch the user's own
                                        // profile, and FacebookUserCallback, given this activity,
                                        // handles the response.
                                        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new FacebookUserCallback(LoginActivity.this));
                                        Bundle parameters = new Bundle();
                                        // Limits the returned profile fields; picture.type(large)
                                        // asks for the large version of the profile image.
                                        parameters.putString("fields", "id,name,link,email,birthday,gender,picture.type(large),location");
                                        request.setParameters(parameters);
                                        request.executeAsync();

                                    }
                                };
                                // Registered with this activity's callback manager, so
                                // onActivityResult forwards Facebook results to this callback.
                                loginManager.registerCallback(callbackManager, facebookCallback);


                                ((UserViewModel) this.viewModel.getValue()).getRegisterLiveData().observe(this, new FunctionObserver(new RegisterObserver(), 0));

                                // All three buttons share this activity as their listener, and
                                // onClick tells them apart by view id.
                                ActivityLoginBinding binding = this.binding;
                                if (binding != null) {
                                    binding.emailSignInButton.setOnClickListener(this);
                                    binding.googleSignInButton.setOnClickListener(this);
                                    binding.facebookSignInButton.setOnClickListener(this);
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("callbackManager");
                            throw null;
                        }
                    }
                }
            }
        }
        // Reached only when a required view lookup failed. missingId then holds the first absent
        // id; for example, a layout without textView3 reports that id's resource name.
        String name = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // android.R.id.home is the action-bar Up button enabled in onCreate; it closes
        // this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles each register result posted by the view model, always dismissing the loading dialog
     * first. On Success with status true it saves uid, user_name and user_type and opens
     * HomeActivity. On Error it prints the exception and shows a toast, and a Success with status
     * false leaves the screen as it is.
     */
    public final class RegisterObserver extends Lambda implements Function1 {

        public RegisterObserver() {
            super(1);
        }

        @Override
        public final Object invoke(final Object obj) {


            NetworkResults networkResults = (NetworkResults) obj;

            dismissLoadingDialog(LoginActivity.this);

            if (networkResults instanceof NetworkResults.Success) {
                NetworkResults.Success success = (NetworkResults.Success) networkResults;
                ((RegisterModel) success.getData()).getMsg().length();
                // A false status falls through silently: the dialog is already gone and no message
                // is shown.
                if (((RegisterModel) success.getData()).getStatus()) {
                    SharedPreferences.Editor edit = getSharedPreferences("PARADISE_KEY", Context.MODE_PRIVATE).edit();
                    User user = ((RegisterModel) success.getData()).getUser();
                    // The numeric user id is stored as text, using String.valueOf.
                    edit.putString("uid", String.valueOf(user.getId()));
                    edit.putString("user_name", user.getUser_name());
                    edit.putString("user_type", user.getUser_type());
                    edit.apply();
                    startActivity(new Intent(LoginActivity.this, HomeActivity.class));
                    // finishAffinity closes this activity and those below it in the task, so
                    // pressing Back from HomeActivity does not return to login.
                    finishAffinity();
                }
            } else if (networkResults instanceof NetworkResults.Error) {
                ((NetworkResults.Error) networkResults).getException().printStackTrace();
                // The toast uses the same generic error string as the Google and Facebook failure
                // paths.
                Toast.makeText(LoginActivity.this, LoginActivity.this.getString(R.string.error), Toast.LENGTH_LONG).show();
            }
            return Unit.INSTANCE;
        }
    }
}

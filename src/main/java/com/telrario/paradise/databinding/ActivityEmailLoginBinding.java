package com.telrario.paradise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telrario.paradise.R;

/** View binding of R.layout.activity_email_login. */
public final class ActivityEmailLoginBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EditText emailSignIn;
    public final TextView forgotPassword;
    public final MaterialButton loginBtn;
    public final EditText passwordEt;
    public final ProgressBar progressBarLogin;
    public final TextView signUp;

    public ActivityEmailLoginBinding(LinearLayout rootView, EditText emailSignIn, TextView forgotPassword,
                                     MaterialButton loginBtn, EditText passwordEt, ProgressBar progressBarLogin,
                                     TextView signUp) {
        this.rootView = rootView;
        this.emailSignIn = emailSignIn;
        this.forgotPassword = forgotPassword;
        this.loginBtn = loginBtn;
        this.passwordEt = passwordEt;
        this.progressBarLogin = progressBarLogin;
        this.signUp = signUp;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityEmailLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityEmailLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_email_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityEmailLoginBinding bind(View rootView) {
        int id = 0;
        missing: {
            id = R.id.email_sign_in;
            EditText emailSignIn = ViewBindings.findChildViewById(rootView, id);
            if (emailSignIn == null) break missing;
            id = R.id.forgot_password;
            TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
            if (forgotPassword == null) break missing;
            id = R.id.login_btn;
            MaterialButton loginBtn = ViewBindings.findChildViewById(rootView, id);
            if (loginBtn == null) break missing;
            id = R.id.password_et;
            EditText passwordEt = ViewBindings.findChildViewById(rootView, id);
            if (passwordEt == null) break missing;
            id = R.id.progress_bar_login;
            ProgressBar progressBarLogin = ViewBindings.findChildViewById(rootView, id);
            if (progressBarLogin == null) break missing;
            id = R.id.sign_up;
            TextView signUp = ViewBindings.findChildViewById(rootView, id);
            if (signUp == null) break missing;
            return new ActivityEmailLoginBinding((LinearLayout) rootView, emailSignIn, forgotPassword, loginBtn, passwordEt, progressBarLogin, signUp);
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}

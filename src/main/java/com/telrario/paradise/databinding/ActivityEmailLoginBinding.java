/*
 * Holds typed references to the seven views of the email sign-in screen, so callers do not need
 * repeated findViewById calls. A caller either calls inflate, which builds the tree and hands it
 * to bind, or passes an existing tree to bind directly. bind looks up each child in a fixed order.
 * It builds the binding only when all six are found; otherwise it throws, naming the first one
 * absent.
 */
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
    /**
     * Root of the inflated tree; bind casts the given view to this type, so the layout's top
     * element must be a LinearLayout.
     */
    public final LinearLayout rootView;
    public final TextView createAccount;
    public final EditText emailSignIn;
    public final TextView forgetPassword;
    public final MaterialButton loginBtn;
    public final EditText passwordEt;
    public final ProgressBar progressBarLogin;

    public ActivityEmailLoginBinding(LinearLayout rootView, TextView createAccount, EditText emailSignIn,
                                     TextView forgetPassword, MaterialButton loginBtn, EditText passwordEt,
                                     ProgressBar progressBarLogin) {
        this.rootView = rootView;
        this.createAccount = createAccount;
        this.emailSignIn = emailSignIn;
        this.forgetPassword = forgetPassword;
        this.loginBtn = loginBtn;
        this.passwordEt = passwordEt;
        this.progressBarLogin = progressBarLogin;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is left unattached and gets no layout params from a
     * parent.
     */
    public static ActivityEmailLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityEmailLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // False is passed even when attaching, so the parent only supplies layout params and the
        // addView below does the attaching; attachToParent true therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_email_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityEmailLoginBinding bind(View rootView) {
        // id holds the ID of the lookup under way, so after a break it names the first view that
        // was absent; the starting 0 is replaced before any break can happen.
        int id = 0;
        missing: {
            id = R.id.create_account;
            TextView createAccount = ViewBindings.findChildViewById(rootView, id);
            if (createAccount == null) break missing;
            id = R.id.email_sign_in;
            EditText emailSignIn = ViewBindings.findChildViewById(rootView, id);
            if (emailSignIn == null) break missing;
            id = R.id.forget_password;
            TextView forgetPassword = ViewBindings.findChildViewById(rootView, id);
            if (forgetPassword == null) break missing;
            id = R.id.login_btn;
            MaterialButton loginBtn = ViewBindings.findChildViewById(rootView, id);
            if (loginBtn == null) break missing;
            id = R.id.password_et;
            EditText passwordEt = ViewBindings.findChildViewById(rootView, id);
            if (passwordEt == null) break missing;
            id = R.id.progress_bar_login;
            ProgressBar progressBarLogin = ViewBindings.findChildViewById(rootView, id);
            if (progressBarLogin == null) break missing;
            // Reached only once all six lookups succeed; the cast throws ClassCastException if
            // rootView is not a LinearLayout.
            return new ActivityEmailLoginBinding((LinearLayout) rootView, createAccount, emailSignIn, forgetPassword, loginBtn, passwordEt, progressBarLogin);
        }
        // Example: if create_account is found but email_sign_in is not, id was set to
        // R.id.email_sign_in before the break, so the message names that entry.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}

/*
 * Holds a ConstraintLayout root and three sign-in buttons, all set once by the constructor. There
 * are no inflate or bind helpers, so whoever builds an instance must supply every view.
 */
package com.telrario.paradise.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/** View binding of R.layout.activity_login; LoginActivity looks the views up itself. */
public final class ActivityLoginBinding implements ViewBinding {
    /**
     * Returned by getRoot; the three button fields are final and public, so callers read them
     * directly.
     */
    public final ConstraintLayout rootView;
    public final MaterialButton emailSignInButton;
    public final MaterialButton facebookSignInButton;
    public final MaterialButton googleSignInButton;

    public ActivityLoginBinding(ConstraintLayout rootView, MaterialButton emailSignInButton,
                                MaterialButton facebookSignInButton, MaterialButton googleSignInButton) {
        this.rootView = rootView;
        this.emailSignInButton = emailSignInButton;
        this.facebookSignInButton = facebookSignInButton;
        this.googleSignInButton = googleSignInButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

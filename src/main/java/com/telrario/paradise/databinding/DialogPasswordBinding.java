/*
 * Bundles the password-reset dialog's root layout, email field, action row with its cancel and
 * reset buttons, and progress bar into one object of typed fields. There is no inflate or bind
 * method, so whoever calls the constructor must find the views, and getRoot returns the
 * RelativeLayout given there.
 */
package com.telrario.paradise.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/** View binding of R.layout.dialog_password (PasswordResetFragment). */
public final class DialogPasswordBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final LinearLayout actionLayout;
    public final MaterialButton cancelDialogBtn;
    public final EditText emailEditText;
    public final ProgressBar progressBar;
    public final MaterialButton resetPassBtn;

    /**
     * No checks are made; any null passed in stays null.
     */
    public DialogPasswordBinding(RelativeLayout rootView, LinearLayout actionLayout, MaterialButton cancelDialogBtn,
                                 EditText emailEditText, ProgressBar progressBar, MaterialButton resetPassBtn) {
        this.rootView = rootView;
        this.actionLayout = actionLayout;
        this.cancelDialogBtn = cancelDialogBtn;
        this.emailEditText = emailEditText;
        this.progressBar = progressBar;
        this.resetPassBtn = resetPassBtn;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}

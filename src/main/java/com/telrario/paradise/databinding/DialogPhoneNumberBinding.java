/*
 * Bundles the phone-number dialog's title, input field, and cancel and change buttons with their
 * root RelativeLayout as typed fields. Instances come only from the constructor, which receives
 * ready views, and getRoot hands back that same root.
 */
package com.telrario.paradise.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/** View binding of R.layout.dialog_phone_number (PhoneNumberFragment). */
public final class DialogPhoneNumberBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final MaterialButton cancelDialogBtn;
    public final MaterialButton changePhoneBtn;
    public final TextView dialogTitle;
    public final EditText phoneNumberEt;

    /**
     * Assigns each argument to the field of the same name, with no validation.
     */
    public DialogPhoneNumberBinding(RelativeLayout rootView, MaterialButton cancelDialogBtn,
                                    MaterialButton changePhoneBtn, TextView dialogTitle, EditText phoneNumberEt) {
        this.rootView = rootView;
        this.cancelDialogBtn = cancelDialogBtn;
        this.changePhoneBtn = changePhoneBtn;
        this.dialogTitle = dialogTitle;
        this.phoneNumberEt = phoneNumberEt;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}

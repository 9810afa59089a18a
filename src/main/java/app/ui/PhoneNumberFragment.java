/*
 * Shows a dialog with a caller-supplied message, a phone-number field and change and cancel
 * buttons. The message and a callback for the entered number come in through the constructor. A
 * copy the system recreates has no callback and closes itself in onCreate. The view is checked
 * child by child in onCreateView, labelled in onViewCreated and released in onDestroyView.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import app.callbacks.ClickDispatcher;
import app.callbacks.ViewClickListener;

import kotlin.jvm.internal.Intrinsics;

import com.telrario.paradise.R;
import com.telrario.paradise.databinding.DialogPhoneNumberBinding;
import com.google.android.material.button.MaterialButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PhoneNumberFragment extends DialogFragment {
    public static final int DEFAULT_ID = 0;


    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    public DialogPhoneNumberBinding binding;
    /**
     * Set as the dialog title in onViewCreated.
     */
    public final String message;
    /**
     * Null only when the no-argument constructor ran. onCreate uses that null as its signal to
     * close.
     */
    public final Function1<String, Unit> onPhoneEntered;

    /**
     * Constructor arguments are not saved in a Bundle; a fragment the system recreates comes
     * through the constructor below and closes.
     */
    public PhoneNumberFragment(String message, Function1<? super String, Unit> onPhoneEntered) {
        super();
        // A null message throws here, before any field is set.
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
        this.onPhoneEntered = (Function1<String, Unit>) onPhoneEntered;
    }

    /** The system's way back to a dialog it recreates; the message and callback are gone. */
    public PhoneNumberFragment() {
        this("", null);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A recreated copy lacks its callback, so it closes instead of showing an input that could
        // not report back.
        if (onPhoneEntered == null) dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.dialog_phone_number, container, false);

        // Same ordered lookup as the other dialogs: id keeps the latest id tried, so the exception
        // names the first missing child. progress_password is required to exist even though the
        // binding does not receive it.
        int id = R.id.action_layout;
        LinearLayout actionLayout;
        actionLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (actionLayout != null) {
            id = R.id.cancel_dialog_btn;
            MaterialButton cancelDialogBtn;
            cancelDialogBtn = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (cancelDialogBtn != null) {
                id = R.id.change_phone_btn;
                MaterialButton changePhoneBtn;
                changePhoneBtn = (MaterialButton) ViewBindings.findChildViewById(view, id);
                if (changePhoneBtn != null) {
                    id = R.id.dialog_title;
                    TextView dialogTitle;
                    dialogTitle = (TextView) ViewBindings.findChildViewById(view, id);
                    if (dialogTitle != null) {
                        id = R.id.phone_number_et;
                        EditText phoneNumberEt;
                        phoneNumberEt = (EditText) ViewBindings.findChildViewById(view, id);
                        if (phoneNumberEt != null) {
                            id = R.id.progress_password;
                            ProgressBar progressBar;
                            progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                            if (progressBar != null) {
                                // everything is ok
                                RelativeLayout rootView = (RelativeLayout) view;
                                // The binding keeps five views. The root must be a RelativeLayout
                                // for this cast to succeed.
                                binding = new DialogPhoneNumberBinding(rootView, cancelDialogBtn, changePhoneBtn, dialogTitle, phoneNumberEt);
                                return rootView;
                            }
                        }
                    }
                }
            }
        }
        // Reached when any required child is missing from dialog_phone_number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));

    }

    @Override
    public void onDestroyView() {
        // Drops the view references when the view is destroyed, so the dialog object can outlive
        // its view.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        // With a null binding the title stays null and the message is simply not shown.
        TextView dialogTitle;
        if (binding != null) {
            dialogTitle = binding.dialogTitle;
        } else {
            dialogTitle = null;
        }
        if (dialogTitle != null) {
            dialogTitle.setText(message);
        }
        if (binding != null) {
            if (binding.changePhoneBtn != null) {
                // The change button gets a listener holding this fragment and the number 3.
                binding.changePhoneBtn.setOnClickListener(new ViewClickListener(this, 3));
            }
        }
        if (binding != null) {
            if (binding.cancelDialogBtn != null) {
                // The cancel button gets a listener holding this fragment and the number 1.
                binding.cancelDialogBtn.setOnClickListener(new ClickDispatcher(this, 1));
            }
        }
    }
}

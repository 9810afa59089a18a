/*
 * Shows a dialog where the user enters an email or phone number and asks for a password reset,
 * then reacts to the result held in the OTP-verify LiveData of a shared UserViewModel. The view is
 * inflated in onCreateView, which fails fast if a required child is missing. onViewCreated
 * registers the result observer and the button listeners. A successful result whose status is true
 * opens a second, plain Dialog with six digit fields chained by OtpTextWatcher. Other outcomes
 * restore the action buttons and hide the progress bar. The binding and that Dialog live only as
 * long as the view.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import app.adapters.DispatchClickListener;
import app.callbacks.ShopClickDispatcher;
import app.callbacks.SwitchClickListener;

import kotlin.jvm.internal.Intrinsics;

import com.telrario.paradise.R;
import com.telrario.paradise.databinding.DialogPasswordBinding;
import com.telrario.paradise.models.MessageModel;
import com.telrario.paradise.models.NetworkResults;
import com.telrario.paradise.viewmodels.UserViewModel;
import com.google.android.material.button.MaterialButton;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;


public final class PasswordResetFragment extends DialogFragment {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every later use checks it for null
     * first.
     */
    public DialogPasswordBinding binding;
    /**
     * A plain Dialog built by hand, not one managed by this DialogFragment, so onDestroyView has
     * to dismiss it itself.
     */
    public Dialog resetDialog;
    public final ViewModelLazy viewModelLazy;

    public PasswordResetFragment() {
        super();
        // equivalent of Kotlin's `by viewModels()`
        FragmentOwnerProducer ownerProducer = new FragmentOwnerProducer(this);
        // The UserViewModel is created on the first getValue call, not here. Store and factory
        // come from this fragment through one shared owner producer.
        viewModelLazy = (ViewModelLazy) new ViewModelLazy(Reflection.getOrCreateKotlinClass(UserViewModel.class),
                new ViewModelStoreProducer(ownerProducer),
                new ViewModelFactoryProducer(ownerProducer, this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Throws at once if the framework passes a null inflater.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.dialog_password, container, false);

        // Children are looked up one after another, and id always holds the id of the latest
        // lookup. If email_et is absent, the loop stops there and the exception below names
        // email_et.
        int id = R.id.action_layout;
        LinearLayout actionLayout;
        actionLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (actionLayout != null) {
            id = R.id.cancel_dialog_btn;
            MaterialButton cancelDialogBtn;
            cancelDialogBtn = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (cancelDialogBtn != null) {
                id = R.id.dialog_title;
                TextView dialogTitle;
                dialogTitle = (TextView) ViewBindings.findChildViewById(view, id);
                if (dialogTitle != null) {
                    id = R.id.email_et;
                    EditText emailEditText;
                    emailEditText = (EditText) ViewBindings.findChildViewById(view, id);
                    if (emailEditText != null) {
                        id = R.id.progress_password;
                        ProgressBar progressBar;
                        progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                        if (progressBar != null) {
                            id = R.id.reset_pass_btn;
                            MaterialButton resetPassBtn;
                            resetPassBtn = (MaterialButton) ViewBindings.findChildViewById(view, id);
                            if (resetPassBtn != null) {
                                // everything worked
                                RelativeLayout rootView = (RelativeLayout) view;
                                // Reached only when all six lookups found their view. The root is
                                // cast to RelativeLayout, so the layout's root must be one.
                                binding = new DialogPasswordBinding(rootView, actionLayout, cancelDialogBtn, emailEditText, progressBar, resetPassBtn);
                                return rootView;
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. getResourceName turns the remembered id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroyView() {
        // Clearing the binding first means observer callbacks that arrive after the view is gone
        // find null and skip their UI updates.
        binding = null;
        // Closes the OTP dialog along with the view, so it does not stay on screen referring to a
        // destroyed view.
        if (resetDialog != null) resetDialog.dismiss();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        UserViewModel viewModel = getUserViewModel();
        // The observer below handles two result kinds, Success and Error. Any other NetworkResults
        // value falls through and only returns Unit.
        LiveData liveData = viewModel.getOtpVerifyLiveData();
        final class InnerInner extends Lambda implements Function1 {
            @Override
            public final Object invoke(final Object obj) {
                NetworkResults results = (NetworkResults) obj;
                if (results instanceof NetworkResults.Success) {
                    // The server's message is shown as a toast before the status flag is checked,
                    // so the user sees it on both outcomes.
                    Toast.makeText(requireContext(), ((MessageModel) ((NetworkResults.Success) results).getData()).getMsg(), Toast.LENGTH_LONG).show();
                    if (((MessageModel) ((NetworkResults.Success) results).getData()).getStatus()) {
                        Log.e("***", ((MessageModel) ((NetworkResults.Success) results).getData()).toString());
                        Editable emailText;
                        if (binding != null && binding.emailEditText != null) {
                            emailText = binding.emailEditText.getText();
                        } else {
                            emailText = null;
                        }
                        // String.valueOf on a null Editable yields the four-letter text "null".
                        // That is what appears on the dialog and goes to the click listener if the
                        // binding was already gone.
                        String emailOrPhoneNumber = String.valueOf(emailText);
                        // Built from requireContext, which throws if the fragment is no longer
                        // attached when the result arrives.
                        resetDialog = new Dialog(requireContext());
                        resetDialog.setContentView(R.layout.reset_password_dialog);
                        resetDialog.setTitle("Dialog Title");
                        // A fixed-size list of six. The loop below calls addTextChangedListener on
                        // each entry, so every id must exist in reset_password_dialog.
                        List digitFields = Arrays.asList(new EditText[]{
                                (EditText) resetDialog.findViewById(R.id.otp_digit_1),
                                (EditText) resetDialog.findViewById(R.id.otp_digit_2),
                                (EditText) resetDialog.findViewById(R.id.otp_digit_3),
                                (EditText) resetDialog.findViewById(R.id.otp_digit_4),
                                (EditText) resetDialog.findViewById(R.id.otp_digit_5),
                                (EditText) resetDialog.findViewById(R.id.otp_digit_6)
                        });
                        int i = 0;
                        for (Object field : digitFields) {
                            // The counter turns negative only after wrapping past
                            // Integer.MAX_VALUE. Then the Kotlin helper throws before a bad index
                            // is handed out.
                            if (i < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            ((EditText) field).addTextChangedListener(new OtpTextWatcher(i, digitFields));
                            i++;
                        }
                        // Shows the entered email or phone text on the OTP dialog when the layout
                        // has that view.
                        TextView textView = (TextView) resetDialog.findViewById(R.id.phone);
                        if (textView != null) {
                            textView.setText(emailOrPhoneNumber);
                        }

                        // The view with id save gets a listener carrying this fragment, the
                        // entered text and the number 1.
                        Button cancelBtn = (Button) resetDialog.findViewById(R.id.save);
                        if (cancelBtn != null) {
                            cancelBtn.setOnClickListener(new DispatchClickListener(PasswordResetFragment.this, emailOrPhoneNumber, 1));
                        }

                        resetDialog.show();

                    } else {
                        // With a false status, the reset and cancel buttons return and the spinner
                        // hides, so the user can try again.
                        if (binding != null) {
                            if (binding.progressBar != null) {
                                binding.progressBar.setVisibility(View.GONE);
                            }
                        }
                        if (binding != null) {
                            if (binding.actionLayout != null) {
                                binding.actionLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } else if (results instanceof NetworkResults.Error) {
                    // A failed request also returns the UI to its editable state before the
                    // generic error toast.
                    if (binding != null) {
                        if (binding.progressBar != null) {
                            binding.progressBar.setVisibility(View.GONE);
                        }
                    }
                    if (binding != null) {
                        if (binding.actionLayout != null) {
                            binding.actionLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    // The exception's stack trace goes to the log, and the user sees only the
                    // generic error string.
                    Toast.makeText(requireContext(), getString(R.string.error), Toast.LENGTH_LONG).show();
                    ((NetworkResults.Error) results).getException().printStackTrace();
                }
                return Unit.INSTANCE;
            }

            public InnerInner() {
                super(1);
            }
        }
        // Tied to the fragment's own lifecycle. LiveData delivers only while it is at least
        // started and drops the observer when it is destroyed. A value it already holds is
        // delivered again when the observer becomes active.
        liveData.observe(this, new ResultObserver(new InnerInner()));
        if (binding != null) {
            if (binding.resetPassBtn != null) {
                // The reset button and the cancel button each get a listener holding this fragment
                // and a distinct number, 2 and 3.
                binding.resetPassBtn.setOnClickListener(new SwitchClickListener(this, 2));
            }
        }
        if (binding != null) {
            if (binding.cancelDialogBtn != null) {
                binding.cancelDialogBtn.setOnClickListener(new ShopClickDispatcher(this, 3));
            }

        }
    }

    public final UserViewModel getUserViewModel() {
        // Each call returns the same instance cached by the lazy holder.
        return (UserViewModel) viewModelLazy.getValue();
    }
}

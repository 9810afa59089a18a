/*
 * Routes clicks by action code. 0 closes the sign-up dialog and swaps the progress view back for
 * the sign-up button, and 1 navigates up on a NavController. 2 validates the password-reset email
 * field and launches the reset job in the view model's scope, and any other value starts
 * device-credential confirmation for a DeviceAuthDialog and dismisses it. Each action must be
 * paired with a target of the type its branch casts to.
 */
package app.callbacks;

import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;

import com.telrario.paradise.R;
import com.telrario.paradise.SignUpActivity;
import com.telrario.paradise.viewmodels.UserViewModel;
import app.checkout.DeviceAuthDialog;
import app.paradise.coroutines.ResetPasswordJobKt;
import com.telrario.paradise.databinding.ActivitySignUpBinding;
import com.telrario.paradise.databinding.DialogPasswordBinding;
import app.ui.PasswordResetFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

// Click handler shared by several screens; the action value selects what the target is and what happens.
public final class SwitchClickListener implements View.OnClickListener {
    /**
     * Values other than 0, 1 and 2, negatives included, all fall through to the device-auth
     * branch.
     */
    public final int action;
    public final Object target;

    public SwitchClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                SignUpActivity signUpActivity = (SignUpActivity) this.target;
                Intrinsics.checkNotNullParameter(signUpActivity, "this$0");
                // The dialog is dismissed before the binding checks, so it closes even when
                // binding is unset and the method then throws.
                signUpActivity.getDialog().dismiss();
                ActivitySignUpBinding signUpBinding = signUpActivity.binding;
                if (signUpBinding != null) {
                    View progressView = signUpBinding.progressSignUp;
                    Intrinsics.checkNotNullExpressionValue(progressView, "binding.progressSignUp");
                    // Hides the progress view and shows the button again, reversing the loading
                    // state.
                    progressView.setVisibility(View.GONE);
                    ActivitySignUpBinding signUpBinding2 = signUpActivity.binding;
                    if (signUpBinding2 != null) {
                        View signUpButton = signUpBinding2.signUpBtn;
                        Intrinsics.checkNotNullExpressionValue(signUpButton, "binding.signUpBtn");
                        signUpButton.setVisibility(View.VISIBLE);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                NavController navController = (NavController) this.target;
                Intrinsics.checkNotNullParameter(navController, "$navController");
                navController.navigateUp();
                return;
            case 2:
                PasswordResetFragment passwordResetFragment = (PasswordResetFragment) this.target;
                Intrinsics.checkNotNullParameter(passwordResetFragment, "this$0");
                DialogPasswordBinding passwordResetBinding = passwordResetFragment.binding;
                EditText inputField;
                // The text is read once here and captured by the coroutine below, so later edits
                // to the field do not change what is sent.
                String input = String.valueOf((passwordResetBinding == null || (inputField = passwordResetBinding.emailEditText) == null) ? null : inputField.getText());
                // Only emptiness is checked: no trimming or format check happens, so a single
                // space is sent as it is.
                boolean isEmpty = input.length() == 0;
                if (isEmpty) {
                    DialogPasswordBinding passwordResetBinding2 = passwordResetFragment.binding;
                    EditText errorField;
                    if (!(passwordResetBinding2 == null || (errorField = passwordResetBinding2.emailEditText) == null)) {
                        // An empty field gets an error marker and nothing is sent, while the
                        // button and progress bar keep their current state.
                        errorField.setError(passwordResetFragment.getString(R.string.required));
                        return;
                    }
                    return;
                }
                DialogPasswordBinding passwordResetBinding3 = passwordResetFragment.binding;
                View sendButton;
                // The button is hidden and the progress bar shown before launching. Each step is
                // skipped quietly if the binding or the view is absent.
                if (!(passwordResetBinding3 == null || (sendButton = passwordResetBinding3.resetPassBtn) == null)) {
                    sendButton.setVisibility(View.GONE);
                }
                DialogPasswordBinding passwordResetBinding4 = passwordResetFragment.binding;
                View progressBar;
                if (!(passwordResetBinding4 == null || (progressBar = passwordResetBinding4.progressBar) == null)) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                UserViewModel userViewModel = passwordResetFragment.getUserViewModel();
                // The job runs in the view model's scope, so it is cancelled when the view model
                // is cleared, not when the fragment's view goes away. The click returns at once
                // without waiting for it.
                BuildersKt.launch(ViewModelKt.getViewModelScope(userViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> ResetPasswordJobKt.resetPasswordJob(userViewModel, input, continuation));
                return;
            default:
                DeviceAuthDialog deviceAuthDialog = (DeviceAuthDialog) this.target;
                // The credential result is delivered to the hosting activity under request code
                // 700. The dialog is dismissed right after launching, so it plays no part in
                // handling that result.
                deviceAuthDialog.getActivity().startActivityForResult(deviceAuthDialog.keyguardManager.createConfirmDeviceCredentialIntent(deviceAuthDialog.authTitle, deviceAuthDialog.getString(R.string.checkout_auth_confirm_payment)), 700);
                deviceAuthDialog.dismiss();
                return;
        }
    }
}

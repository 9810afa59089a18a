/*
 * Reacts to the OTP-verification result on SignUpActivity. A success always shows the server's
 * message, and if its status is true it also closes the OTP dialog and opens a confirmation dialog
 * for the registered user. An error shows a generic toast and prints the stack trace.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.telrario.paradise.R;
import com.telrario.paradise.SignUpActivity;
import com.telrario.paradise.models.MessageModel;
import com.telrario.paradise.models.NetworkResults;
import com.telrario.paradise.models.User;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

public final class SignUpResultCallback extends Lambda implements Function1 {
    public final SignUpActivity activity;
    public final User user;

    public SignUpResultCallback(SignUpActivity signUpActivity, User registeredUser) {
        super(1);
        this.activity = signUpActivity;
        this.user = registeredUser;
    }

    @Override
    public final Object invoke(Object obj) {
        NetworkResults networkResults = (NetworkResults) obj;
        if (networkResults instanceof NetworkResults.Success) {
            SignUpActivity signUpActivity = this.activity;
            NetworkResults.Success success = (NetworkResults.Success) networkResults;
            Toast.makeText(signUpActivity, ((MessageModel) success.getData()).getMsg(), Toast.LENGTH_LONG).show();
            // A success with a false status shows the message but leaves the OTP dialog open, so
            // another code can be entered.
            if (((MessageModel) success.getData()).getStatus()) {
                this.activity.getDialog().dismiss();
                SignUpActivity owner = this.activity;
                User registeredUser = this.user;
                Objects.requireNonNull(owner);
                Intrinsics.checkNotNullParameter(registeredUser, "user");
                // Show the "registered successfully" dialog
                Dialog dialog = new Dialog(owner);
                dialog.setContentView(R.layout.successfully_registered_dialog);
                dialog.setTitle("Dialog Title");
                // Back presses and outside taps cannot close this dialog, so the confirm button is
                // the way forward.
                dialog.setCancelable(false);
                View confirmButton = (Button) dialog.findViewById(R.id.confirm_button);
                // If the layout has no confirm button, the dialog still shows but nothing is wired
                // to leave it.
                if (confirmButton != null) {
                    // Action 0 of ShopActionClickListener saves the user in preferences and opens
                    // HomeActivity.
                    confirmButton.setOnClickListener(new ShopActionClickListener(owner, registeredUser, 0));
                }
                dialog.show();
            }
        } else if (networkResults instanceof NetworkResults.Error) {
            SignUpActivity currentActivity = this.activity;
            Toast.makeText(currentActivity, currentActivity.getString(R.string.error), Toast.LENGTH_LONG).show();
            ((NetworkResults.Error) networkResults).getException().printStackTrace();
        }
        // Unit is returned in every branch so the class fits a Function1 callback.
        return Unit.INSTANCE;
    }
}

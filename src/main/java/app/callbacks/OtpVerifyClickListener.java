/*
 * Joins the six OTP digit fields of the sign-up dialog into one code and, when it is long enough,
 * sends it with the registered user's id through the activity's view model. The reply is then
 * handled by SignUpResultCallback through a ResultObserver.
 */
package app.callbacks;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.telrario.paradise.R;
import com.telrario.paradise.SignUpActivity;
import com.telrario.paradise.models.User;
import app.ui.ResultObserver;
import kotlin.jvm.internal.Intrinsics;

public final class OtpVerifyClickListener implements View.OnClickListener {
    public final SignUpActivity activity;
    public final User user;

    public OtpVerifyClickListener(SignUpActivity signUpActivity, User registeredUser) {
        this.activity = signUpActivity;
        this.user = registeredUser;
    }

    @Override
    public final void onClick(View view) {
        SignUpActivity signUpActivity = this.activity;
        User registeredUser = this.user;
        Intrinsics.checkNotNullParameter(signUpActivity, "this$0");
        Intrinsics.checkNotNullParameter(registeredUser, "$user");
        StringBuilder sb = new StringBuilder();
        sb.append("");
        // Each field's text is appended as is. A missing view makes findViewById return null and
        // the getText call throw.
        sb.append(((TextView) signUpActivity.getDialog().findViewById(R.id.otp_digit_1)).getText());
        sb.append(((TextView) signUpActivity.getDialog().findViewById(R.id.otp_digit_2)).getText());
        sb.append(((TextView) signUpActivity.getDialog().findViewById(R.id.otp_digit_3)).getText());
        sb.append(((TextView) signUpActivity.getDialog().findViewById(R.id.otp_digit_4)).getText());
        sb.append(((TextView) signUpActivity.getDialog().findViewById(R.id.otp_digit_5)).getText());
        sb.append(((TextView) signUpActivity.getDialog().findViewById(R.id.otp_digit_6)).getText());
        String otpCode = sb.toString();
        // Only the total length is checked. Five filled fields plus one empty one give 5
        // characters and show the error, while any six characters pass whether or not they are
        // digits, and a field holding two characters can make up for an empty one.
        if (otpCode.length() < 6) {
            Toast.makeText(signUpActivity, R.string.otp_error, Toast.LENGTH_LONG).show();
        } else {
            // The user id is sent in its String.valueOf form.
            signUpActivity.getViewModel().sendOtpCode(String.valueOf(registeredUser.getId()), otpCode);
            // The observer is bound to the activity's lifecycle, so it stops receiving once the
            // activity is destroyed. It is added once: a new one would first see the last answer.
            if (!signUpActivity.getViewModel().getMessageLiveData().hasObservers()) signUpActivity.getViewModel().getMessageLiveData().observe(signUpActivity, new ResultObserver(new SignUpResultCallback(signUpActivity, registeredUser)));
        }
    }
}

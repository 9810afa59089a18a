/*
 * Handles the resend-OTP button. While the shared timeOut flag is true, it asks the view model to
 * resend the code to the phone number and observes the reply with SignUpResultHandler. It then
 * clears the flag, resets the visible timer to 01:30 and starts a SignUpResendTimer that holds the
 * same flag.
 */
package app.callbacks;

import android.view.View;
import android.widget.TextView;

import com.telrario.paradise.R;
import com.telrario.paradise.SignUpActivity;
import app.ui.ResultObserver;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ResendOtpClickListener implements View.OnClickListener {
    public final Ref.BooleanRef timeOut;
    public final SignUpActivity activity;
    public final String phoneNum;

    public ResendOtpClickListener(Ref.BooleanRef timeOutRef, SignUpActivity signUpActivity, String phoneNumber) {
        this.timeOut = timeOutRef;
        this.activity = signUpActivity;
        this.phoneNum = phoneNumber;
    }

    @Override
    public final void onClick(View view) {
        Ref.BooleanRef timeOutRef = this.timeOut;
        SignUpActivity signUpActivity = this.activity;
        String phoneNumber = this.phoneNum;
        Intrinsics.checkNotNullParameter(timeOutRef, "$timeOut");
        Intrinsics.checkNotNullParameter(signUpActivity, "this$0");
        Intrinsics.checkNotNullParameter(phoneNumber, "$phoneNum");
        // Resending is only allowed once the previous countdown has finished
        if (timeOutRef.element) {
            signUpActivity.getViewModel().resendOtpCode(phoneNumber);
            // A new observer is attached on each accepted click, and each stays bound to the
            // activity's lifecycle.
            signUpActivity.getViewModel().getResendOtpLiveData().observe(signUpActivity, new ResultObserver(new SignUpResultHandler(signUpActivity)));
            // Clearing the flag before the new timer starts makes further clicks do nothing while
            // it stays false.
            timeOutRef.element = false;
            TextView textView = (TextView) signUpActivity.getDialog().findViewById(R.id.timer);
            if (textView != null) {
                // 01:30 is 90 seconds, the same length used by the countdown timers in this
                // package.
                textView.setText("01:30");
            }
            new SignUpResendTimer(signUpActivity, timeOutRef).start();
        }
    }
}

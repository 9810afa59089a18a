/*
 * Resends the OTP code once the resend window is over. timeOut is shared with OtpCountdownTimer,
 * and a click while it is false does nothing. Otherwise the click asks the view model to log in
 * again with the stored phone number and clears the flag. It then starts a new timer on the same
 * flag, so the next resend waits for that timer to finish.
 */
package app.callbacks;

import android.view.View;
import android.widget.TextView;

import com.telrario.paradise.EmailLoginActivity;
import app.ui.ResultObserver;
import com.telrario.paradise.R;

import kotlin.jvm.internal.Ref;

public final class ResendOtpListener implements View.OnClickListener {
    public final Ref.BooleanRef timeOut;
    public final EmailLoginActivity activity;
    public final String phoneNum;
    public ResendOtpListener(Ref.BooleanRef timeOut, EmailLoginActivity activity, String phoneNum) {
        this.timeOut = timeOut;
        this.activity = activity;
        this.phoneNum = phoneNum;
    }
    @Override
    public final void onClick(View v) {
        if (timeOut.element) {
            // Perform login
            activity.getUserViewModel().login(phoneNum);
            // Observe the loginValidation LiveData for changes, once
            if (!activity.getUserViewModel().loginValidation.hasObservers()) activity.getUserViewModel().loginValidation.observe(activity,
                    new ResultObserver(new EmailLoginResultCallback(activity)));
            timeOut.element = false;
            TextView timerView = (TextView) activity.getOtpDialog().findViewById(R.id.timer);
            if (timerView != null) {
                // Shows the full 90 seconds of the new timer until its ticks replace the text.
                timerView.setText("01:30");
            }
            new OtpCountdownTimer(activity, timeOut).start();
        }
    }
}

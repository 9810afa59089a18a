/*
 * Counts down the 90-second resend window of the OTP dialog, redrawing the timer text once per
 * second. When it finishes it sets the shared timeOut flag, which ResendOtpListener checks before
 * allowing a resend.
 */
package app.callbacks;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.telrario.paradise.EmailLoginActivity;
import com.telrario.paradise.R;

import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class OtpCountdownTimer extends CountDownTimer {
    public final EmailLoginActivity activity;
    public final Ref.BooleanRef timeOut;
    public OtpCountdownTimer(EmailLoginActivity activity, Ref.BooleanRef timeOut) {
        super(90000L, 1000L);
        this.activity = activity;
        this.timeOut = timeOut;
    }
    @Override
    public final void onTick(long millisUntilFinished) {
        // Integer division truncates: with 75400 ms left this gives 75 s, shown as "Resend after (
        // 01:15 )".
        long timeInSeconds = millisUntilFinished / 1000;
        int minutes = (int) (timeInSeconds / 60);
        int seconds = (int) (timeInSeconds % 60);
        // Update the timer view with the formatted time
        TextView timerView = (TextView) activity.getOtpDialog().findViewById(R.id.timer);
        // When the dialog has no timer view, the tick is skipped.
        if (timerView != null) {
            timerView.setText("Resend after ( " + StringsKt.padStart(String.valueOf(minutes), 2, '0')
                    + ':' + StringsKt.padStart(String.valueOf(seconds), 2, '0') +
                    " )");
        }
    }

    @Override
    public final void onFinish() {
        // Update the timer view and set boolean variable when the timer finishes
        TextView timerView = (TextView) activity.getOtpDialog().findViewById(R.id.timer);
        if (timerView != null) {
            timerView.setText("00:00");
        }
        // Set last, so a resend click only works once the window has fully run out.
        timeOut.element = true;
    }
}

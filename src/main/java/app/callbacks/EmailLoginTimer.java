/*
 * Counts down 90 seconds in one-second ticks, writing the remaining time as mm:ss into the timer
 * view of the activity's OTP dialog. When the count ends it shows 00:00 and sets the shared
 * timeOut flag, so other code holding the same BooleanRef can see that time ran out.
 */
package app.callbacks;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.telrario.paradise.EmailLoginActivity;
import com.telrario.paradise.R;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class EmailLoginTimer extends CountDownTimer {
    public final EmailLoginActivity activity;
    public final Ref.BooleanRef timeOut;

    public EmailLoginTimer(EmailLoginActivity emailLoginActivity, Ref.BooleanRef timeOutRef) {
        super(90000, 1000);
        this.activity = emailLoginActivity;
        this.timeOut = timeOutRef;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Integer division drops the partial second. For example, 75400 ms gives 75 seconds, which
        // is 1 minute and 15 seconds, shown as "01:15".
        long totalSeconds = millisUntilFinished / 1000;
        int minutes = (int) (totalSeconds / 60);
        int seconds = (int) (totalSeconds % 60);
        // If the dialog has no timer view, findViewById returns null and the tick only skips the
        // display.
        TextView textView = (TextView) this.activity.getOtpDialog().findViewById(R.id.timer);
        if (textView != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringsKt.padStart(String.valueOf(minutes), 2, '0'));
            sb.append(':');
            sb.append(StringsKt.padStart(String.valueOf(seconds), 2, '0'));
            textView.setText(sb.toString());
        }
    }

    @Override
    public final void onFinish() {
        TextView textView = (TextView) this.activity.getOtpDialog().findViewById(R.id.timer);
        if (textView != null) {
            textView.setText("00:00");
        }
        // The flag is set only here, so it stays false for the whole countdown.
        this.timeOut.element = true;
    }
}

/*
 * Counts down 90 seconds in one-second ticks, writing the time left as mm:ss into the timer view
 * of the activity's dialog. When the count ends it shows 00:00 and sets the shared finished flag.
 */
package app.callbacks;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.telrario.paradise.R;
import com.telrario.paradise.SignUpActivity;

import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class SignUpResendTimer extends CountDownTimer {
    public final SignUpActivity activity;
    public final Ref.BooleanRef finished;

    @Override
    public final void onFinish() {
        TextView textView = (TextView) this.activity.getDialog().findViewById(R.id.timer);
        // The view is looked up on each call and the update is skipped if the dialog lacks it.
        if (textView != null) {
            textView.setText("00:00");
        }
        // The flag lives in a Ref, so the code that created the timer sees the change.
        this.finished.element = true;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        long secondsPerMinute = 60;
        // For example, 65 400 ms left gives 65 seconds, which is 1 minute and 5 seconds, shown as
        // 01:05 after zero padding.
        long totalSeconds = millisUntilFinished / 1000;
        int minutes = (int) (totalSeconds / secondsPerMinute);
        int seconds = (int) (totalSeconds % secondsPerMinute);
        TextView textView = (TextView) this.activity.getDialog().findViewById(R.id.timer);
        if (textView != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringsKt.padStart(String.valueOf(minutes), 2, '0'));
            sb.append(':');
            sb.append(StringsKt.padStart(String.valueOf(seconds), 2, '0'));
            textView.setText(sb.toString());
        }
    }

    public SignUpResendTimer(SignUpActivity signUpActivity, Ref.BooleanRef finished) {
        super(90000L, 1000L);
        this.activity = signUpActivity;
        this.finished = finished;
    }
}

/*
 * Runs the same 90-second mm:ss countdown as the email-login timer, but writes to the timer view
 * of SignUpActivity's dialog. When it ends it shows 00:00 and sets the shared BooleanRef to true.
 */
package app.callbacks;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.telrario.paradise.R;
import com.telrario.paradise.SignUpActivity;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class SignUpTimer extends CountDownTimer {
    public final SignUpActivity activity;
    public final Ref.BooleanRef timeOut;

    public SignUpTimer(SignUpActivity signUpActivity, Ref.BooleanRef timeOutRef) {
        super(90000, 1000);
        this.activity = signUpActivity;
        this.timeOut = timeOutRef;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // For example, 59999 ms gives 59 seconds, which is 0 minutes, shown as "00:59".
        long totalSeconds = millisUntilFinished / 1000;
        int minutes = (int) (totalSeconds / 60);
        int seconds = (int) (totalSeconds % 60);
        // A dialog without a timer view makes the tick skip the display and do nothing else.
        TextView textView = (TextView) this.activity.getDialog().findViewById(R.id.timer);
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
        TextView textView = (TextView) this.activity.getDialog().findViewById(R.id.timer);
        if (textView != null) {
            textView.setText("00:00");
        }
        // The flag is set only here, so it stays false for the whole countdown.
        this.timeOut.element = true;
    }
}

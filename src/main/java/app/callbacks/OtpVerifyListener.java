/*
 * Submits the code typed into the OTP dialog. A click joins the digit boxes into one string and
 * rejects it with a toast when it is shorter than six characters. Otherwise it asks the user view
 * model to verify the code against the request id. The result reaches RegisterResultCallback
 * through the otpValidation LiveData.
 */
package app.callbacks;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.telrario.paradise.EmailLoginActivity;
import app.ui.ResultObserver;
import com.telrario.paradise.R;

public final class OtpVerifyListener implements View.OnClickListener {
    public final EmailLoginActivity activity;
    public final int requestId;
    public OtpVerifyListener(EmailLoginActivity activity, int requestId) {
        this.activity = activity;
        this.requestId = requestId;
    }

    /**
     * The six boxes are read in order and joined by string concatenation, so an empty box adds
     * nothing and pulls the length below six. The request id goes to verifyOtp as its decimal
     * string.
     */
    @Override
    public final void onClick(View v) {
        // Concatenate the OTP digits
        String otp = "" +
                ((TextView) activity.getOtpDialog()
                        .findViewById(R.id.otp_digit_1)).getText() +
                ((TextView) activity.getOtpDialog()
                        .findViewById(R.id.otp_digit_2)).getText() +
                ((TextView) activity.getOtpDialog()
                        .findViewById(R.id.otp_digit_3)).getText() +
                ((TextView) activity.getOtpDialog()
                        .findViewById(R.id.otp_digit_4)).getText() +
                ((TextView) activity.getOtpDialog()
                        .findViewById(R.id.otp_digit_5)).getText() +
                ((TextView) activity.getOtpDialog()
                        .findViewById(R.id.otp_digit_6)).getText();

        // Check if OTP length is less than 6
        if (otp.length() < 6) {
            // Show error message
            Toast.makeText(activity, R.string.otp_error, Toast.LENGTH_LONG).show();
        } else {
            // Perform OTP verification
            activity.getUserViewModel().verifyOtp(String.valueOf(requestId), otp);
            // Observe the otpValidation LiveData for changes, once: a new observer would first see
            // the last answer again
            if (!activity.getUserViewModel().otpValidation.hasObservers()) activity.getUserViewModel().otpValidation.observe(activity,
                    new ResultObserver(new RegisterResultCallback(activity)));
        }
    }

}

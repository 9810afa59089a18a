/*
 * Handles an email-login network result for EmailLoginActivity. On success it logs the returned
 * message model and shows its message in a toast, and on error it shows a generic error toast and
 * prints the exception's stack trace.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.telrario.paradise.EmailLoginActivity;
import com.telrario.paradise.R;
import com.telrario.paradise.models.MessageModel;
import com.telrario.paradise.models.NetworkResults;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EmailLoginResultCallback extends Lambda implements Function1 {
    public final EmailLoginActivity activity;

    public EmailLoginResultCallback(EmailLoginActivity emailLoginActivity) {
        super(1);
        this.activity = emailLoginActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // A NetworkResults that is neither Success nor Error produces no UI. Unit is returned in
        // every case so the class fits a Function1 callback.
        NetworkResults networkResults = (NetworkResults) obj;
        if (networkResults instanceof NetworkResults.Success) {
            // The success payload must be a MessageModel; any other type throws
            // ClassCastException.
            MessageModel messageModel = (MessageModel) ((NetworkResults.Success) networkResults).getData();
            Log.e("*****", messageModel.toString());
            Toast.makeText(this.activity, messageModel.getMsg(), Toast.LENGTH_LONG).show();
        } else if (networkResults instanceof NetworkResults.Error) {
            EmailLoginActivity emailLoginActivity = this.activity;
            Toast.makeText(emailLoginActivity, emailLoginActivity.getString(R.string.error), Toast.LENGTH_LONG).show();
            ((NetworkResults.Error) networkResults).getException().printStackTrace();
        }
        return Unit.INSTANCE;
    }
}

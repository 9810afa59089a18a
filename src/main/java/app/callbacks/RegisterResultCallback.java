/*
 * Reacts to the OTP verification result, delivered as a NetworkResults value. On success it toasts
 * the server message. When the status is also true, it replaces the OTP dialog with a confirmation
 * dialog that cannot be cancelled and whose button runs DialogClickListener mode 0. On error it
 * shows a generic error toast and prints the exception; any other result kind is ignored.
 */
package app.callbacks;

import android.app.Dialog;
import android.util.Log;
import android.widget.Button;
import android.widget.Toast;

import com.telrario.paradise.EmailLoginActivity;
import com.telrario.paradise.R;
import com.telrario.paradise.models.MessageModel;
import com.telrario.paradise.models.NetworkResults;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RegisterResultCallback extends Lambda implements Function1 {
    public final EmailLoginActivity activity;
    public RegisterResultCallback(EmailLoginActivity activity) {
        super(1);
        this.activity = activity;
    }
    @Override
    public final Object invoke(Object p) {
        NetworkResults callBack =  (NetworkResults) p;
            if (callBack instanceof NetworkResults.Success) {
                Toast.makeText(activity,
                        ((MessageModel)((NetworkResults.Success)callBack).getData()).getMsg(),
                        Toast.LENGTH_LONG).show();
                 // A successful call with a false status only shows the message toast and leaves
                 // the OTP dialog open.
                 if (((MessageModel)((NetworkResults.Success)callBack).getData()).getStatus()) {
                    activity.getOtpDialog().dismiss();
                   Log.e("*****",((MessageModel)((NetworkResults.Success)callBack).getData()).toString());
                     Dialog dialog = new Dialog(activity);
                     dialog.setContentView(R.layout.successfully_registered_dialog);
                     dialog.setTitle("Dialog Title");
                     // Back press or an outside touch cannot close this dialog; the confirm button
                     // dismisses it and calls onDialogClosed.
                     dialog.setCancelable(false);
                     Button confirmButton = (Button) dialog.findViewById(R.id.confirm_button);
                     if (confirmButton != null) {
                         confirmButton.setOnClickListener(new DialogClickListener(dialog, activity, 0));
                     }
                     dialog.show();
                }
            } else if (callBack instanceof NetworkResults.Error) {
                Toast.makeText(activity, activity.getString(R.string.error), Toast.LENGTH_LONG).show();


                // Handle error and show appropriate message to the user
                ((NetworkResults.Error) callBack).getException().printStackTrace();
            }

        return Unit.INSTANCE;
    }
}

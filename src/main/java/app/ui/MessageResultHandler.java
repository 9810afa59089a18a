/*
 * Applies a password-reset request result. On success it always shows the server's message; a true
 * status then closes the reset dialog and then the owning fragment. On error it shows the generic
 * error text. Any other result is ignored.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.telrario.paradise.R;
import com.telrario.paradise.models.MessageModel;
import com.telrario.paradise.models.NetworkResults;

public final class MessageResultHandler extends Lambda implements Function1 {
    /**
     * Provides the context and the reset dialog, and is itself dismissed when the reset succeeds.
     */
    public final PasswordResetFragment owner;

    public MessageResultHandler(PasswordResetFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o) {
        NetworkResults result = (NetworkResults) o;
        if (result instanceof NetworkResults.Success) {
            Context context = owner.requireContext();
            NetworkResults.Success success = (NetworkResults.Success) result;
            // The server's message is shown whether the status is true or false.
            Toast.makeText(context, ((MessageModel) success.getData()).getMsg(), Toast.LENGTH_LONG).show();
            if (((MessageModel) success.getData()).getStatus()) {
                Dialog resetDialog = owner.resetDialog;
                // resetDialog must be non-null here, or this line throws.
                resetDialog.dismiss();
                Log.e("*****", ((MessageModel) success.getData()).toString());
                owner.dismiss();
            }
        } else if (result instanceof NetworkResults.Error) {
            // The generic error string replaces any server message.
            Toast.makeText(owner.requireContext(), owner.getString(R.string.error), Toast.LENGTH_LONG).show();
            ((NetworkResults.Error) result).getException().printStackTrace();
        }
        return Unit.INSTANCE;
    }
}

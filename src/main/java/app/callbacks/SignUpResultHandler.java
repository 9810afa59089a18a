/*
 * Handles a sign-up network result with a long toast: the server's message on success, or a
 * generic error string on failure, with the failure's stack trace printed. Any other result type
 * shows nothing.
 */
package app.callbacks;

import android.widget.Toast;

import com.telrario.paradise.R;
import com.telrario.paradise.SignUpActivity;
import com.telrario.paradise.models.MessageModel;
import com.telrario.paradise.models.NetworkResults;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SignUpResultHandler extends Lambda implements Function1 {
   public final SignUpActivity activity;

   public SignUpResultHandler(SignUpActivity activity) {
      // The 1 passed to Lambda is the function's arity.
      super(1);
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object value) {
      NetworkResults results = (NetworkResults)value;
      if (results instanceof NetworkResults.Success) {
         MessageModel message = (MessageModel)((NetworkResults.Success)results).getData();
         Toast successToast = Toast.makeText(this.activity, message.getMsg(), Toast.LENGTH_LONG);
         successToast.show();
      } else {
         // Results that are neither Success nor Error pass through without a toast and still
         // return Unit.
         if (results instanceof NetworkResults.Error) {
            Toast errorToast = Toast.makeText(this.activity, this.activity.getString(R.string.error), Toast.LENGTH_LONG);
            errorToast.show();
            ((NetworkResults.Error)results).getException().printStackTrace();
         }

      }
      return Unit.INSTANCE;
   }
}

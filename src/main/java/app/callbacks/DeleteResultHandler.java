/*
 * Handles the result of deleting an address, as a one-argument Kotlin function given a
 * NetworkResults value. On success it toasts and logs the server message. If the server reports
 * success status, it reloads the addresses and detaches the list's adapter. On error it shows a
 * generic error toast and prints the exception.
 */
package app.callbacks;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.telrario.paradise.databinding.ActivityAddressCreationBinding;
import com.telrario.paradise.AddressCreationActivity;
import com.telrario.paradise.R;
import com.telrario.paradise.models.MessageModel;
import com.telrario.paradise.models.NetworkResults;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeleteResultHandler extends Lambda implements Function1 {
    /**
     * Screen whose view model and binding are used after a successful delete.
     */
    public final AddressCreationActivity activity;

    public DeleteResultHandler(AddressCreationActivity addressCreationActivity) {
        super(1);
        this.activity = addressCreationActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        NetworkResults networkResults = (NetworkResults) obj;
        if (networkResults instanceof NetworkResults.Success) {
            NetworkResults.Success success = (NetworkResults.Success) networkResults;
            // The message is logged under the tag "****getDelete" as well as toasted.
            Log.d("****getDelete", ((MessageModel) success.getData()).getMsg());
            Toast.makeText(this.activity, ((MessageModel) success.getData()).getMsg(), Toast.LENGTH_SHORT).show();
            if (((MessageModel) success.getData()).getStatus()) {
                AddressCreationActivity addressCreationActivity = this.activity;
                // The reload is started before the adapter is detached, so the list stays empty
                // until the new data arrives and a fresh adapter is set.
                addressCreationActivity.getViewModel().loadAddresses();
                ActivityAddressCreationBinding activityAddressCreationBinding = this.activity.binding;
                if (activityAddressCreationBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Setting a null adapter clears the rows that still show the deleted address.
                activityAddressCreationBinding.recyclerView.setAdapter(null);
            }
        } else if (networkResults instanceof NetworkResults.Error) {
            Context context = this.activity;
            // Results that are neither Success nor Error fall through both branches and change
            // nothing.
            Toast.makeText(context, context.getString(R.string.error), Toast.LENGTH_LONG).show();
            ((NetworkResults.Error) networkResults).getException().printStackTrace();
        }
        return Unit.INSTANCE;
    }
}

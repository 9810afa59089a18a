package app.callbacks;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import app.databinding.ActivityAddressCreationBinding;
import com.telrario.paradise.AddressCreationActivity;
import com.telrario.paradise.R;
import com.telrario.paradise.models.MessageModel;
import com.telrario.paradise.models.NetworkResults;

import vc.x_2;

/**
 * Result callback for deleting an address; shows the server message whether or not the delete
 * succeeded.
 */
public final class DeleteResultHandler extends lc.k_2 implements kc.l_2 {
    public final AddressCreationActivity activity;

    public DeleteResultHandler(AddressCreationActivity addressCreationActivity) {
        super(1);
        this.activity = addressCreationActivity;
    }

    @Override // kc.l_2
    public final Object j(Object obj) {
        NetworkResults networkResults = (NetworkResults) obj;
        if (networkResults instanceof NetworkResults.Success) {
            NetworkResults.Success success = (NetworkResults.Success) networkResults;
            Log.d("****getDelete", ((MessageModel) success.getData()).getMsg());
            Toast.makeText(this.activity, ((MessageModel) success.getData()).getMsg(), 0).show();
            // Only a true status triggers the reload; a Success with false status just shows the
            // message.
            if (((MessageModel) success.getData()).getStatus()) {
                AddressCreationActivity addressCreationActivity = this.activity;
                int defaultId = AddressCreationActivity.DEFAULT_ID;
                addressCreationActivity.getViewModel().loadAddresses();
                ActivityAddressCreationBinding activityAddressCreationBinding = this.activity.binding;
                if (activityAddressCreationBinding == null) {
                    x_2.r("binding");
                    throw null;
                }
                // Detaches the adapter so the removed address disappears until the reloaded list
                // is bound.
                activityAddressCreationBinding.recyclerView.setAdapter(null);
            }
        } else if (networkResults instanceof NetworkResults.Error) {
            Context context = this.activity;
            // Errors show a generic long toast and print the stack trace.
            Toast.makeText(context, context.getString(R.string.error), 1).show();
            ((NetworkResults.Error) networkResults).getException().printStackTrace();
        }
        return zb.k_2.a;
    }
}

/*
 * Handles the result of saving an address on the address-creation screen, as a one-argument Kotlin
 * function invoked with a NetworkResults value. It first swaps the progress bar back to the save
 * button, whatever the result is. It then toasts the server message on success, or a generic error
 * on failure. When the server reports success status, it resets the form and the picked-location
 * state and asks the view model to reload the address list.
 */
package app.callbacks;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.telrario.paradise.databinding.ActivityAddressCreationBinding;
import com.telrario.paradise.AddressCreationActivity;
import com.telrario.paradise.R;
import com.telrario.paradise.models.MessageModel;
import com.telrario.paradise.models.NetworkResults;
import com.google.android.material.button.MaterialButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddressSaveHandler extends Lambda implements Function1 {
    /**
     * Screen whose binding, form fields and view model this handler reads and resets; it is set
     * once in the constructor.
     */
    public final AddressCreationActivity activity;

    public AddressSaveHandler(AddressCreationActivity addressCreationActivity) {
        // Arity 1 matches Function1: invoke takes exactly one argument, the network result.
        super(1);
        this.activity = addressCreationActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast assumes every value delivered here is a NetworkResults; any other type throws
        // ClassCastException.
        NetworkResults networkResults = (NetworkResults) obj;
        ActivityAddressCreationBinding activityAddressCreationBinding = this.activity.binding;
        // binding is a lateinit property, and reading it before the activity has set it throws
        // UninitializedPropertyAccessException here rather than a NullPointerException later.
        if (activityAddressCreationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MaterialButton materialButton = (MaterialButton) activityAddressCreationBinding.saveLocation;
        Intrinsics.checkNotNullExpressionValue(materialButton, "binding.saveLocation");
        // Restoring the button and hiding the spinner come before the result check, so the user
        // can press save again after success, error or any other result.
        materialButton.setVisibility(View.VISIBLE);
        ActivityAddressCreationBinding activityAddressCreationBinding2 = this.activity.binding;
        if (activityAddressCreationBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ProgressBar progressBar = (ProgressBar) activityAddressCreationBinding2.progressSaveLocation;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressSaveLocation");
        progressBar.setVisibility(View.GONE);
        if (networkResults instanceof NetworkResults.Success) {
            AddressCreationActivity addressCreationActivity = this.activity;
            NetworkResults.Success success = (NetworkResults.Success) networkResults;
            // The server message is shown even when getStatus() is false, so a rejected save still
            // explains itself while the inputs stay filled.
            Toast.makeText(addressCreationActivity, ((MessageModel) success.getData()).getMsg(), Toast.LENGTH_SHORT).show();
            if (((MessageModel) success.getData()).getStatus()) {
                AddressCreationActivity addressCreationActivity2 = this.activity;
                ActivityAddressCreationBinding activityAddressCreationBinding3 = addressCreationActivity2.binding;
                if (activityAddressCreationBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((EditText) activityAddressCreationBinding3.landmarkInput).getText().clear();
                ActivityAddressCreationBinding activityAddressCreationBinding4 = addressCreationActivity2.binding;
                if (activityAddressCreationBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((EditText) activityAddressCreationBinding4.addressInput).getText().clear();
                ActivityAddressCreationBinding activityAddressCreationBinding5 = addressCreationActivity2.binding;
                if (activityAddressCreationBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((EditText) activityAddressCreationBinding5.cityInput).getText().clear();
                ActivityAddressCreationBinding activityAddressCreationBinding6 = addressCreationActivity2.binding;
                if (activityAddressCreationBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((EditText) activityAddressCreationBinding6.pinCodeInput).getText().clear();
                // Clearing the name and coordinates to "" and editLocationId to 0 puts the screen
                // back into create mode, so the next save is not tied to the previous location.
                addressCreationActivity2.locationName = "";
                addressCreationActivity2.pickedLongitude = "";
                addressCreationActivity2.pickedLatitude = "";
                addressCreationActivity2.editLocationId = 0;
                // Reloading comes last, after the form is reset, so the refreshed list shows the
                // newly saved address.
                this.activity.getViewModel().loadAddresses();
            }
        } else if (networkResults instanceof NetworkResults.Error) {
            Context context = this.activity;
            // The error toast uses the string resource rather than the exception text, and the
            // stack trace only goes to the log.
            Toast.makeText(context, context.getString(R.string.error), Toast.LENGTH_LONG).show();
            ((NetworkResults.Error) networkResults).getException().printStackTrace();
        }
        return Unit.INSTANCE;
    }
}

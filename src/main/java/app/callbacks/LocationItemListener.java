/*
 * Handles AddressAdapter's three row actions against a shared LocationModel list and the
 * AddressCreationActivity that owns the address form. A delete starts a coroutine on the
 * LocationsViewModel's scope to remove that location by id. A click copies the address into the
 * form and relabels the save button as update. A selection records the chosen location's id and
 * name. Every action indexes locations by the adapter position, so the list must match what the
 * adapter shows.
 */
package app.callbacks;

import android.widget.EditText;

import app.adapters.AddressAdapter;

import com.telrario.paradise.AddressCreationActivity;
import com.telrario.paradise.R;
import com.telrario.paradise.models.LocationModel;
import com.telrario.paradise.viewmodels.LocationsViewModel;
import com.google.android.material.button.MaterialButton;

import app.paradise.coroutines.LocationDeleteCoroutineKt;

import androidx.lifecycle.ViewModelKt;

import com.telrario.paradise.databinding.ActivityAddressCreationBinding;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.internal.Intrinsics;

public final class LocationItemListener implements AddressAdapter.AddressActionListener {
    public final AddressCreationActivity activity;
    /**
     * Indexed directly by adapter positions; an out-of-range position throws
     * IndexOutOfBoundsException before any work starts.
     */
    public final List<LocationModel> locations;

    public LocationItemListener(List<LocationModel> locations, AddressCreationActivity activity) {
        this.locations = locations;
        this.activity = activity;
    }

    @Override
    public final void onDeleteClick(int i) {
        AddressCreationActivity addressCreationActivity = this.activity;
        LocationModel locationModel = this.locations.get(i);
        int id = locationModel.getId();
        LocationsViewModel viewModel = addressCreationActivity.getViewModel();
        // String.valueOf never returns null, so this check always passes.
        Intrinsics.checkNotNullParameter(String.valueOf(id), "locationId");
        // The deletion runs in viewModelScope and is cancelled if the view model is cleared. This
        // method returns at once without waiting for it.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> LocationDeleteCoroutineKt.locationDeleteCoroutine(viewModel, String.valueOf(id), continuation));
    }

    @Override
    public final void onAddressClick(int i) {
        LocationModel item = this.locations.get(i);
        AddressCreationActivity addressCreationActivity = this.activity;
        // Set before the binding check, so it stays true even if binding is uninitialized and the
        // method throws.
        addressCreationActivity.saveRequested = true;
        // Each field write re-reads binding and throws Kotlin's uninitialized-property exception
        // while it is null.
        ActivityAddressCreationBinding activityAddressCreationBinding = addressCreationActivity.binding;
        if (activityAddressCreationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((EditText) activityAddressCreationBinding.cityInput).setText(item.getCity());
        ActivityAddressCreationBinding activityAddressCreationBinding2 = addressCreationActivity.binding;
        if (activityAddressCreationBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((EditText) activityAddressCreationBinding2.areaInput).setText(item.getArea());
        ActivityAddressCreationBinding activityAddressCreationBinding3 = addressCreationActivity.binding;
        if (activityAddressCreationBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((EditText) activityAddressCreationBinding3.buildingNumberInput).setText(item.getBuilding_number().toString());
        ActivityAddressCreationBinding activityAddressCreationBinding4 = addressCreationActivity.binding;
        if (activityAddressCreationBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((EditText) activityAddressCreationBinding4.apartmentNumberInput).setText(item.getApartment_number().toString());
        ActivityAddressCreationBinding activityAddressCreationBinding5 = addressCreationActivity.binding;
        if (activityAddressCreationBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((EditText) activityAddressCreationBinding5.streetInput).setText(item.getStreet());
        // The clicked location's id and coordinates replace any earlier map pick; the coordinates
        // are stored as strings, like those read from the map result.
        addressCreationActivity.editLocationId = item.getId();
        addressCreationActivity.pickedLongitude = String.valueOf(item.getLongitude());
        addressCreationActivity.pickedLatitude = String.valueOf(item.getLatitude());
        // The parts are joined with hyphens: city "A", area "B" and street "C" give "A-B-C". A
        // null part appears as "null".
        addressCreationActivity.locationName = ((Object) item.getCity()) + "-" + ((Object) item.getArea()) + "-" + ((Object) item.getStreet());
        ActivityAddressCreationBinding activityAddressCreationBinding6 = addressCreationActivity.binding;
        if (activityAddressCreationBinding6 != null) {
            ((MaterialButton) activityAddressCreationBinding6.saveLocation).setText(addressCreationActivity.getString(R.string.update));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onAddressSelected(int i) {
        LocationModel item = this.locations.get(i);
        AddressCreationActivity addressCreationActivity = this.activity;
        // Builds the same hyphen-joined name as onAddressClick but only records the selection; no
        // form field changes.
        addressCreationActivity.selectedLocationName = ((Object) item.getCity()) + "-" + ((Object) item.getArea()) + "-" + ((Object) item.getStreet());
        this.activity.selectedLocationId = item.getId();
    }
}

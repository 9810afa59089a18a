/*
 * onCreate connects four LiveData streams of LocationsViewModel to the list and to result
 * handlers, then asks for the addresses. save checks the form and launches an add or update
 * coroutine in the view model's scope, chosen by editLocationId. The fields are public, so the
 * callback objects given this activity can reach them.
 */
package com.telrario.paradise;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;

import app.adapters.AddressAdapter;
import app.callbacks.AddressSaveHandler;
import app.callbacks.CallbackDispatcher;
import app.callbacks.DeleteResultHandler;
import app.callbacks.LocationItemListener;
import app.callbacks.ObserverAdapter;
import app.paradise.coroutines.LocationAddCoroutineKt;
import app.paradise.coroutines.LocationUpdateCoroutineKt;

import com.telrario.paradise.databinding.ActivityAddressCreationBinding;
import com.telrario.paradise.models.LocationModel;
import com.telrario.paradise.models.NetworkResults;
import com.telrario.paradise.models.UserLocationsModel;
import com.telrario.paradise.viewmodels.LocationsViewModel;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Saved addresses: the list (edit, delete), the form that adds a new address once a location is
 * picked on the map, or updates the one being edited. Opened from the cart (no "is_update"), a
 * tapped address is returned as location_id and location_name.
 */
public final class AddressCreationActivity extends LocalizedActivity {
    public ActivityAddressCreationBinding binding;
    /**
     * While false, save only shows the select_location message and sends nothing.
     */
    public boolean saveRequested;
    /** Latitude of the picked location. */
    public String pickedLatitude = "";
    /** Longitude of the picked location. */
    public String pickedLongitude = "";
    public String locationName = "";
    /**
     * 0 means a new address and save adds it; any other value is sent to the update call as text.
     */
    public int editLocationId;
    public String selectedLocationName = "";
    /**
     * 0 means nothing chosen; the choose button then refuses to return a result.
     */
    public int selectedLocationId;
    /**
     * Created on the first getValue through the providers bound to this activity, so it outlives
     * configuration changes.
     */
    public final ViewModelLazy<LocationsViewModel> viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(LocationsViewModel.class),
            new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this), new CreationExtrasProvider(this));
    /**
     * Registered while the activity is built, as registerForActivityResult requires; results go to
     * CallbackDispatcher with this activity and 0.
     */
    public final ActivityResultLauncher<Intent> mapPicker =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher(this, 0));

    public LocationsViewModel getViewModel() {
        return viewModel.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddressCreationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        showTitle(R.string.saved_address);
        // Without is_update the screen picks an address: the choose button shows and the adapter
        // gets false as its last argument.
        boolean choosing = !getIntent().getBooleanExtra("is_update", false);
        binding.chooseAddress.setVisibility(choosing ? View.VISIBLE : View.GONE);

        // Each Success builds a fresh adapter over the new list; any other result shows the error
        // toast.
        getViewModel().getUserLocationsLiveData().observe(this, result -> {
            if (result instanceof NetworkResults.Success) {
                List<LocationModel> locations = ((UserLocationsModel) ((NetworkResults.Success) result).getData()).getUser_locations();
                binding.recyclerView.setAdapter(new AddressAdapter(locations, new LocationItemListener(locations, this), !choosing));
            } else {
                Toast.makeText(this, getString(R.string.error), Toast.LENGTH_LONG).show();
            }
        });
        // Additions and updates use the same handler kind, each its own instance; deletion has its
        // own.
        getViewModel().getMessageResult().observe(this, new ObserverAdapter(new AddressSaveHandler(this), 0));
        getViewModel().getLocationUpdateResult().observe(this, new ObserverAdapter(new AddressSaveHandler(this), 0));
        getViewModel().getLocationDeleteResult().observe(this, new ObserverAdapter(new DeleteResultHandler(this), 0));

        binding.pickLocation.setOnClickListener(v -> mapPicker.launch(new Intent(this, MapsActivity.class)));
        binding.saveLocation.setOnClickListener(v -> save());
        binding.chooseAddress.setOnClickListener(v -> {
            if (selectedLocationId == 0) {
                Toast.makeText(this, R.string.select_location, Toast.LENGTH_LONG).show();
                return;
            }
            // The id travels as a string extra.
            setResult(RESULT_OK, new Intent().putExtra("location_id", String.valueOf(selectedLocationId))
                    .putExtra("location_name", selectedLocationName));
            finish();
        });
        // Loading starts after the observers are attached, so its result reaches them.
        getViewModel().loadAddresses();
    }

    private void save() {
        if (!saveRequested) {
            Toast.makeText(this, R.string.select_location, Toast.LENGTH_LONG).show();
            return;
        }
        boolean valid = true;
        // Both inputs are checked before returning, so every empty one shows its error at once.
        for (EditText required : new EditText[]{binding.streetInput, binding.cityInput}) {
            if (TextUtils.isEmpty(required.getText())) {
                required.setError(getString(R.string.required));
                valid = false;
            }
        }
        if (!valid) return;
        // An invisible button takes no taps, so a second save can't start while this one runs.
        binding.saveLocation.setVisibility(View.INVISIBLE);
        binding.progressSaveLocation.setVisibility(View.VISIBLE);
        LocationsViewModel vm = getViewModel();
        // Values are copied into locals first, so later changes to the form or fields don't alter
        // what is sent.
        String title = locationName, street = binding.streetInput.getText().toString(), city = binding.cityInput.getText().toString(),
                area = binding.areaInput.getText().toString(), building = binding.buildingNumberInput.getText().toString(),
                apartment = binding.apartmentNumberInput.getText().toString(), latitude = pickedLatitude, longitude = pickedLongitude;
        int locationId = editLocationId;
        // Runs in the view model's scope, so it is cancelled when the view model is cleared, not
        // when the activity is recreated.
        BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) ->
                locationId == 0
                        ? LocationAddCoroutineKt.locationAddCoroutine(vm, title, street, city, area, latitude, longitude, building, apartment, continuation)
                        : LocationUpdateCoroutineKt.locationUpdateCoroutine(vm, title, street, city, area, latitude, longitude, building, apartment,
                        String.valueOf(locationId), continuation));
    }
}

/*
 * Holds typed references to the thirteen views of the address-creation layout plus its
 * LinearLayout root. Inflation and binding are split: inflate loads the layout and passes the root
 * to bind. bind looks up each required view by ID in a fixed order, and either builds the binding
 * or throws, naming the first view that was not found.
 */
package com.telrario.paradise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telrario.paradise.R;

/** View binding of R.layout.activity_address_creation. */
public final class ActivityAddressCreationBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EditText addressInput;
    public final EditText apartmentNumberInput;
    public final EditText areaInput;
    public final EditText buildingNumberInput;
    public final MaterialButton chooseAddress;
    public final EditText cityInput;
    public final EditText landmarkInput;
    public final MaterialButton pickLocation;
    public final EditText pinCodeInput;
    public final ProgressBar progressSaveLocation;
    public final RecyclerView recyclerView;
    public final MaterialButton saveLocation;
    public final EditText streetInput;

    /**
     * Parameters follow the order in which bind passes the views. Since all fields are public
     * final, each is set once here and never reassigned.
     */
    public ActivityAddressCreationBinding(LinearLayout rootView, EditText addressInput,
                                          EditText apartmentNumberInput, EditText areaInput,
                                          EditText buildingNumberInput, MaterialButton chooseAddress,
                                          EditText cityInput, EditText landmarkInput, MaterialButton pickLocation,
                                          EditText pinCodeInput, ProgressBar progressSaveLocation,
                                          RecyclerView recyclerView, MaterialButton saveLocation,
                                          EditText streetInput) {
        this.rootView = rootView;
        this.addressInput = addressInput;
        this.apartmentNumberInput = apartmentNumberInput;
        this.areaInput = areaInput;
        this.buildingNumberInput = buildingNumberInput;
        this.chooseAddress = chooseAddress;
        this.cityInput = cityInput;
        this.landmarkInput = landmarkInput;
        this.pickLocation = pickLocation;
        this.pinCodeInput = pinCodeInput;
        this.progressSaveLocation = progressSaveLocation;
        this.recyclerView = recyclerView;
        this.saveLocation = saveLocation;
        this.streetInput = streetInput;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the layout's root gets no parent LayoutParams and is not
     * attached anywhere.
     */
    public static ActivityAddressCreationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAddressCreationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToParent false and added by hand afterwards, so
        // root is the layout's own root rather than the parent, which bind needs. Passing true
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_address_creation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAddressCreationBinding bind(View rootView) {
        // id holds the ID of the lookup in progress, so after a break it names the view that was
        // not found.
        int id = 0;
        // A labelled block lets any failed lookup jump past the return with break, to the single
        // exception at the end.
        missing: {
            id = R.id.address_input;
            // ViewBindings.findChildViewById searches the children of rootView, not rootView
            // itself.
            EditText addressInput = ViewBindings.findChildViewById(rootView, id);
            if (addressInput == null) break missing;
            id = R.id.apartment_number_input;
            EditText apartmentNumberInput = ViewBindings.findChildViewById(rootView, id);
            if (apartmentNumberInput == null) break missing;
            id = R.id.area_input;
            EditText areaInput = ViewBindings.findChildViewById(rootView, id);
            if (areaInput == null) break missing;
            id = R.id.building_number_input;
            EditText buildingNumberInput = ViewBindings.findChildViewById(rootView, id);
            if (buildingNumberInput == null) break missing;
            id = R.id.choose_address;
            MaterialButton chooseAddress = ViewBindings.findChildViewById(rootView, id);
            if (chooseAddress == null) break missing;
            id = R.id.city_input;
            EditText cityInput = ViewBindings.findChildViewById(rootView, id);
            if (cityInput == null) break missing;
            id = R.id.landmark_input;
            EditText landmarkInput = ViewBindings.findChildViewById(rootView, id);
            if (landmarkInput == null) break missing;
            id = R.id.pick_location;
            MaterialButton pickLocation = ViewBindings.findChildViewById(rootView, id);
            if (pickLocation == null) break missing;
            id = R.id.pin_code_input;
            EditText pinCodeInput = ViewBindings.findChildViewById(rootView, id);
            if (pinCodeInput == null) break missing;
            id = R.id.progress_save_location;
            ProgressBar progressSaveLocation = ViewBindings.findChildViewById(rootView, id);
            if (progressSaveLocation == null) break missing;
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break missing;
            id = R.id.save_location;
            MaterialButton saveLocation = ViewBindings.findChildViewById(rootView, id);
            if (saveLocation == null) break missing;
            id = R.id.street_input;
            EditText streetInput = ViewBindings.findChildViewById(rootView, id);
            if (streetInput == null) break missing;
            // The cast requires the layout's root element to be a LinearLayout; otherwise it
            // throws ClassCastException.
            return new ActivityAddressCreationBinding((LinearLayout) rootView, addressInput, apartmentNumberInput, areaInput, buildingNumberInput, chooseAddress, cityInput, landmarkInput, pickLocation, pinCodeInput, progressSaveLocation, recyclerView, saveLocation, streetInput);
        }
        // Example: if pick_location is absent, the lookups up to landmark_input succeed and id
        // holds R.id.pick_location at the break. The message then ends with that resource's full
        // name, in package:id/pick_location form.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}

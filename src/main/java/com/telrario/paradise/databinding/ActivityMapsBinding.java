/*
 * Binds a LinearLayout screen that holds a map view and a confirm button. inflate creates the tree
 * and routes it through bind. bind requires both views, checks the button before the map, and
 * fails on the first one absent.
 */
package com.telrario.paradise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;
import com.telrario.paradise.R;

/** View binding of R.layout.activity_maps (MapsActivity). */
public final class ActivityMapsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton confirmLocation;
    public final MapView map;

    public ActivityMapsBinding(LinearLayout rootView, MaterialButton confirmLocation, MapView map) {
        this.rootView = rootView;
        this.confirmLocation = confirmLocation;
        this.map = map;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityMapsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMapsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the addView below is the only attach step; with attachToParent
        // true, a null parent throws there.
        View root = inflater.inflate(R.layout.activity_maps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMapsBinding bind(View rootView) {
        // Holds the ID under lookup; if the map is absent, id equals R.id.map when the block is
        // left, so the message names that entry.
        int id = 0;
        missing: {
            id = R.id.confirm_location;
            MaterialButton confirmLocation = ViewBindings.findChildViewById(rootView, id);
            if (confirmLocation == null) break missing;
            id = R.id.map;
            MapView map = ViewBindings.findChildViewById(rootView, id);
            if (map == null) break missing;
            // Reached only after both lookups succeed; the root view itself must be a LinearLayout
            // for this cast.
            return new ActivityMapsBinding((LinearLayout) rootView, confirmLocation, map);
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}

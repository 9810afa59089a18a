/*
 * Lets the user pick a point on a Google map and names it by reverse geocoding. Two sources feed
 * the same LocationUpdateHandler: the device's last known location, fetched once the map is ready,
 * and each tap on the map, wrapped as a Location. The public string fields are the shared result.
 * reverseGeocode fills them, and they start as empty strings, so they are never null.
 */
package com.telrario.paradise;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;

import app.callbacks.ActionClickListener;
import app.callbacks.BottomNavItemListener;
import app.callbacks.LocationUpdateHandler;
import app.callbacks.SuccessCallback;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.telrario.paradise.databinding.ActivityMapsBinding;

import java.io.IOException;
import java.util.List;

/**
 * Picks a location for a new address: the device's position, or a tap on the map, named by the
 * Geocoder; the confirm button returns it (ActionClickListener case 0).
 */
public final class MapsActivity extends LocalizedActivity implements OnMapReadyCallback {
    public GoogleMap mMap;
    public String latitude = "";
    public String longitude = "";
    public String address = "";
    public String locality = "";
    public String thoroughfare = "";
    public Geocoder geocoder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMapsBinding binding = ActivityMapsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        geocoder = new Geocoder(this);
        showTitle(R.string.select_location);
        // Everything that needs the map is set up in onMapReady, which runs once getMapAsync has a
        // map ready.
        binding.map.getMapAsync(this);
        binding.confirmLocation.setOnClickListener(new ActionClickListener(this, 0));
    }

    @Override
    public void onMapReady(GoogleMap map) {
        mMap = map;
        LocationUpdateHandler onLocation = new LocationUpdateHandler(this);
        // A tap becomes a Location with the provider label "tap", so taps and the device position
        // take the same path.
        map.setOnMapClickListener(point -> {
            Location tapped = new Location("tap");
            tapped.setLatitude(point.latitude);
            tapped.setLongitude(point.longitude);
            onLocation.invoke(tapped);
        });
        // Only a failure of the location-settings check has a listener attached.
        LocationServices.getSettingsClient(this)
                .checkLocationSettings(new LocationSettingsRequest.Builder().addLocationRequest(LocationRequest.create()).build())
                .addOnFailureListener(new BottomNavItemListener(this));
        LocationServices.getFusedLocationProviderClient(this).getLastLocation().addOnSuccessListener(new SuccessCallback(onLocation));
    }

    /** Names the position: its address line, city and street, where the Geocoder knows them. */
    public void reverseGeocode(double lat, double lng) {
        try {
            // At most one result is requested and only the first is used. With no result, or an
            // IOException, the fields keep their earlier values; each absent part of a found
            // address becomes an empty string rather than null.
            List<Address> found = geocoder.getFromLocation(lat, lng, 1);
            if (found != null && !found.isEmpty()) {
                Address place = found.get(0);
                address = place.getAddressLine(0) != null ? place.getAddressLine(0) : "";
                locality = place.getLocality() != null ? place.getLocality() : "";
                thoroughfare = place.getThoroughfare() != null ? place.getThoroughfare() : "";
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

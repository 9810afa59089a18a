// Part of the Google Maps stand-in (see GoogleMap.java).
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    private LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    /** The stand-in draws no labels. */
    public MarkerOptions title(String title) {
        // The title is dropped. Google Maps keeps it for the marker's info window.
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}

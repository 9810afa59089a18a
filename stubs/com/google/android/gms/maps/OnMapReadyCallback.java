// Part of the Google Maps stand-in (see GoogleMap.java).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}

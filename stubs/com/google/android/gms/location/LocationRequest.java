// Part of the location stand-in (see LocationServices.java).
package com.google.android.gms.location;

public final class LocationRequest {
    public static LocationRequest create() {
        return new LocationRequest();
    }
}

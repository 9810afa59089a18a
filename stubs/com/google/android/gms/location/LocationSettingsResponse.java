// Part of the location stand-in (see LocationServices.java).
package com.google.android.gms.location;

public final class LocationSettingsResponse {
}

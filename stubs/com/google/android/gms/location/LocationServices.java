// Stand-in for Google Play services' location APIs (the device's location provider, which needs
// Play services): the fused client answers with the platform LocationManager's last fix, and the
// settings check with whether GPS is enabled (both the application's LocationManager: one device, one location).
package com.google.android.gms.location;

import android.app.Activity;

public final class LocationServices {
    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity.getApplicationContext());
    }

    public static SettingsClient getSettingsClient(Activity activity) {
        return new SettingsClient(activity.getApplicationContext());
    }
}

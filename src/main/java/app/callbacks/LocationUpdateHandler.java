/*
 * Centres the map on a reported device location, zooms in, stores the coordinates and starts
 * reverse geocoding. It is a one-argument Kotlin function invoked with a Location. A null location
 * is ignored.
 */
package app.callbacks;

import android.location.Location;

import com.telrario.paradise.MapsActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LocationUpdateHandler extends Lambda implements Function1 {
    /**
     * Map screen whose map, coordinate fields and reverse-geocoding method are used.
     */
    public final MapsActivity activity;

    public LocationUpdateHandler(MapsActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Location location = (Location) obj;
        // A null fix, such as when no last location is known, leaves the map and stored
        // coordinates unchanged.
        if (location != null) {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            GoogleMap googleMap = this.activity.mMap;
            // mMap is lateinit, so a location arriving before the map is ready throws here.
            if (googleMap == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mMap");
                throw null;
            }
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
            GoogleMap googleMap2 = this.activity.mMap;
            if (googleMap2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mMap");
                throw null;
            }
            // Zooms to level 15 over 2000 ms after the instant move, so the zoom animates around
            // the new centre.
            googleMap2.animateCamera(CameraUpdateFactory.zoomTo(15.0f), 2000, null);
            // Coordinates are kept as decimal strings, so latitude 12.5 is stored as "12.5".
            this.activity.latitude = String.valueOf(location.getLatitude());
            this.activity.longitude = String.valueOf(location.getLongitude());
            this.activity.reverseGeocode(location.getLatitude(), location.getLongitude());
            GoogleMap googleMap3 = this.activity.mMap;
            if (googleMap3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mMap");
                throw null;
            }
            googleMap3.addMarker(new MarkerOptions().position(latLng).title("Current Location"));
        }
        return Unit.INSTANCE;
    }
}

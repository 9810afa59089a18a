// Part of the location stand-in (see LocationServices.java): the settings a request needs.
package com.google.android.gms.location;

public final class LocationSettingsRequest {
    public static final class Builder {
        /**
         * Ignores the request, unlike Play services, which keeps it.
         */
        public Builder addLocationRequest(LocationRequest request) {
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }
}

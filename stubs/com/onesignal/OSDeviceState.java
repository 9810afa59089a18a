// Part of the OneSignal stand-in (see OneSignal.java): the device's push registration.
package com.onesignal;

public final class OSDeviceState {
    private final String userId;

    OSDeviceState(String userId) {
        this.userId = userId;
    }

    /** The player id: null until the device is registered. */
    public String getUserId() {
        return userId;
    }
}

// Stand-in for the OneSignal push SDK, which no registry here serves: it keeps the settings AppClass
// gives it and sends nothing. Members carry the names AppClass calls them by.
package com.onesignal;

import android.content.Context;

public final class OneSignal {
    /** Log level for logcat, and for the visual log. */
    public static int g_3;
    public static int f;
    static Context appContext;
    static String appId;

    /** initWithContext */
    public static void D(Context context) {
        appContext = context.getApplicationContext();
    }

    /** setAppId */
    public static void V(String id) {
        appId = id;
    }

    /** promptForPushNotifications: there is no push service to ask. */
    public static void L(boolean fallbackToSettings, Object handler) {
    }

    /** No push service registers this device, so it has no player id. */
    public static OSDeviceState getDeviceState() {
        return new OSDeviceState(null);
    }

    /** promptLocation: location is not shared with a push service. */
    public static void M(Object handler, boolean fallbackToSettings) {
    }
}

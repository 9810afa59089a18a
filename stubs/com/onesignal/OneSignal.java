// Stand-in for the OneSignal push SDK, which no registry here serves: it keeps the settings AppClass
// gives it and sends nothing.
package com.onesignal;

import android.content.Context;

public final class OneSignal {
    public static int logCatLevel;
    public static int visualLogLevel;
    static Context appContext;
    static String appId;

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setAppId(String id) {
        appId = id;
    }

    /** There is no push service to ask. */
    public static void promptForPushNotifications(boolean fallbackToSettings, Object handler) {
    }

    /** No push service registers this device, so it has no player id. */
    public static OSDeviceState getDeviceState() {
        return new OSDeviceState(null);
    }

    /** Location is not shared with a push service. */
    public static void promptLocation(Object handler, boolean fallbackToSettings) {
    }
}

/*
 * Runs once when the application process starts. It sets OneSignal's log levels, initializes
 * OneSignal with this context and an app id, triggers the push and location prompts with no
 * callbacks, then initializes the shared ApiClient with the application.
 */
package com.telrario.paradise;

import android.app.Application;

import app.api.ApiClient;

import com.onesignal.OneSignal;

public final class AppClass extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();

        // OneSignal Initialization
        OneSignal.logCatLevel = 7;
        OneSignal.visualLogLevel = 1;
        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");

        OneSignal.promptForPushNotifications(false, null);
        OneSignal.promptLocation(null, false);

        // The shop backend's address (string resource base_url)
        ApiClient.INSTANCE.init(this);
    }
}

// Stand-in for OneSignal's preferences type (OneSignal is not served); app.libversion only holds one.
package com.onesignal;

public interface OSSharedPreferences {
}

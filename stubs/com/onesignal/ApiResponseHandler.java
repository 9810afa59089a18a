// Stand-in for OneSignal's API response callback (OneSignal is not served); onesignal.outcomes
// only passes one along.
package com.onesignal;

public interface ApiResponseHandler {
}

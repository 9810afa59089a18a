// Stand-in for the payment SDK's HTTP helper (the SDK is not served here; a payment gateway is a billing
// service): there is no gateway to post to, so every request fails.
package com.zentero.mobile.connect.provider;

import android.content.Context;

import java.io.IOException;
import java.util.Map;

public final class HttpHelper {
    /** Posts body to path on the gateway of the given mode. */
    public static String post(Context context, ProviderMode mode, String path, String body, Map<String, String> headers)
            throws IOException {
        throw new IOException("No payment gateway: " + mode + " " + path);
    }
}

// Stand-in for the payment SDK's logger (the SDK is not served here): writes errors to logcat.
package logging;

import android.util.Log;

public final class ErrorLogger {
    public static void log(Throwable error) {
        Log.e("com.zentero.mobile.connect.utils.Logger", "Error: ", error);
    }

    public static void log(String tag, String message) {
        Log.e(tag, message);
    }
}

// Stand-in for datatransport's Logging helper (library internal): debug and error lines under a
// "TransportRuntime." tag.
package logging;

import android.util.Log;

public final class Logging {
    public static void logDebug(String format, Object arg) {
        debug("CctTransportBackend", format, arg);
    }

    public static void debug(String tag, String format, Object arg) {
        if (Log.isLoggable("TransportRuntime." + tag, Log.DEBUG)) {
            Log.d("TransportRuntime." + tag, String.format(format, arg));
        }
    }

    public static void error(String tag, String message, Throwable e) {
        Log.e("TransportRuntime." + tag, message, e);
    }
}

// Stand-in for datatransport's Logging under its shrunk name: writes through android.util.Log.
package L1;

import android.util.Log;

public final class z6 {
    public static String c(String tag) {
        return "TransportRuntime." + tag;
    }

    public static void a(String tag, String format, Object arg) {
        String logTag = c(tag);
        if (Log.isLoggable(logTag, Log.DEBUG)) {
            Log.d(logTag, String.format(format, arg));
        }
    }

    public static void b(String tag, String message, Throwable error) {
        Log.e(c(tag), message, error);
    }
}

// Stand-in for CameraX's Logger under its shrunk name: a() writes a debug line, k() a warning; i() and e() tell
// whether warnings and debug lines are written.
package L1;

import android.util.Log;

public final class U_2 {
    public static void a(String tag, String message) {
        Log.d(tag, message);
    }

    public static void k(String tag, String message) {
        Log.w(tag, message);
    }

    /** Whether warnings are written for the camera tag. */
    public static boolean i() {
        return Log.isLoggable("CXCP", Log.WARN);
    }

    /** Whether debug lines are written for the tag. */
    public static boolean e(String tag) {
        return Log.isLoggable(tag, Log.DEBUG);
    }
}

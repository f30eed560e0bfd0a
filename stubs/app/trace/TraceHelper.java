// Stand-in for AndroidX tracing's helper: the platform version it checks.
package app.trace;

import android.os.Build;

public final class TraceHelper {
    public static final int version = Build.VERSION.SDK_INT;
}

// Stand-in for AndroidX core's TraceCompat: begin() opens a trace section.
package app.support;

import android.os.Trace;

public final class TraceSections {
    public static void begin(String name) {
        Trace.beginSection(name);
    }
}

// Stand-in for datatransport's ClientMetrics under its shrunk name: when the metrics window started (a), the
// dropped-event counts by log source (b) and the app namespace (c).
package i1;

import java.util.List;

public final class a_2 {
    /** A static count the store reads but does not use. */
    public static int e;

    public final long a;
    public final List b;
    public final String c;

    public a_2(long windowStartMillis, List droppedBySource, String appNamespace) {
        this.a = windowStartMillis;
        this.b = droppedBySource;
        this.c = appNamespace;
    }
}

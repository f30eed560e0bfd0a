// Stand-in for Kotlin's coerceIn under another name: hands on to kotlin.ranges.RangesKt.
package app.support;

import kotlin.ranges.RangesKt;

public final class RangeUtil {
    public static int clamp(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static long clamp(long value, long minimum, long maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }
}

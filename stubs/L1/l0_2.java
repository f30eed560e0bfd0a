// Stand-in for Kotlin's coerceIn under its shrunk name: hands on to kotlin.ranges.RangesKt.
package L1;

import kotlin.ranges.RangesKt;

public final class l0_2 {
    public static int a(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static long b(long value, long minimum, long maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }
}

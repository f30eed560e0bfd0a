// Stand-in for Kotlin's roundToLong under its shrunk name: hands on to kotlin.math.MathKt.
package L1;

public final class e0_2 {
    public static long b(double value) {
        return kotlin.math.MathKt.roundToLong(value);
    }
}

// Stand-in for Kotlin's Intrinsics.areEqual under its shrunk name: hands on to kotlin.jvm.internal.Intrinsics.
package F4;

import kotlin.jvm.internal.Intrinsics;

public final class h_2 {
    /** areEqual. */
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}

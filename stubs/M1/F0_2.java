// Stand-in for Kotlin's listOf(element) under its shrunk name.
package M1;

import java.util.List;

public final class F0_2 {
    public static List b(Object element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }
}

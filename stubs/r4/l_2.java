// Stand-in for Kotlin's collectionSizeOrDefault under its shrunk name.
package r4;

import java.util.Collection;

public final class l_2 {
    private l_2() {
    }

    public static int h(Iterable items, int fallback) {
        return items instanceof Collection ? ((Collection) items).size() : fallback;
    }
}

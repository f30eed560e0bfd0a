// Stand-in for Kotlin's collection extensions (sortedWith, contains, last): hand on to kotlin.collections.
package collection;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    public static List sortedWith(List list, Comparator comparator) {
        return CollectionsKt.sortedWith(list, comparator);
    }

    /** contains. */
    public static boolean contains(Iterable items, Object element) {
        return CollectionsKt.contains(items, element);
    }

    /** last. */
    public static Object last(List list) {
        return CollectionsKt.last(list);
    }
}

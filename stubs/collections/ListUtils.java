// Stand-in for Kotlin's collectionSizeOrDefault under another name; hands on to r4.l_2.
package collections;

public final class ListUtils {
    public static int sizeOrDefault(Iterable items, int fallback) {
        return r4.l_2.h(items, fallback);
    }
}

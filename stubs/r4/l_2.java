// Stand-in for Kotlin's collectionSizeOrDefault under its shrunk name: hands on to kotlin.collections.CollectionsKt.
package r4;

public final class l_2 {
    public static int h(Iterable items, int fallback) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, fallback);
    }
}

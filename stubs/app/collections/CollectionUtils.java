// Stand-in for Kotlin's Collection.plus(Iterable) under another name: hands on to kotlin.collections.CollectionsKt.
package app.collections;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    public static List plus(Collection first, Iterable second) {
        return CollectionsKt.plus(first, second);
    }
}

// Stand-in for Kotlin's arrayListOf under another name: hands on to kotlin.collections.CollectionsKt.
package app.collections;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class ListUtils {
    public static ArrayList arrayListOf(Object[] items) {
        return CollectionsKt.arrayListOf(items);
    }
}

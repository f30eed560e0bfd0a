// Stand-in for Kotlin's Array.asList under another name: hands on to kotlin.collections.ArraysKt.
package app.collections;

import java.util.List;

import kotlin.collections.ArraysKt;

public final class ArrayUtils {
    public static List asList(Object[] items) {
        return ArraysKt.asList(items);
    }
}

// Stand-in for Kotlin's mapOf and putAll under another name; each hands on to kotlin.collections.MapsKt.
package collections;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class MapUtils {
    public static Map mapOf(Pair... pairs) {
        return MapsKt.mapOf(pairs);
    }

    public static void putAll(Map map, Iterable pairs) {
        MapsKt.putAll(map, pairs);
    }
}

// Stand-in for Kotlin's mapOf under another name: hands on to kotlin.collections.MapsKt.
package app.collections;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class MapUtils {
    public static Map mapOf(Pair... pairs) {
        return MapsKt.mapOf(pairs);
    }

    /** mapOf(pair): a one-entry map. */
    public static Map singletonMap(q4.i_2 pair) {
        return MapsKt.mapOf(new Pair(pair.a, pair.b));
    }
}

// Stand-in for Kotlin's map extensions (MapsKt) under their shrunk names; each hands on to kotlin.collections.MapsKt.
package r4;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class v_2 {
    /** mapOf(vararg pairs), keeping their order. */
    public static Map f(q4.i_2... pairs) {
        Pair[] kotlinPairs = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            kotlinPairs[i] = new Pair(pairs[i].a, pairs[i].b);
        }
        return MapsKt.mapOf(kotlinPairs);
    }

    /** filterKeys(keys::contains): the entries whose key is in keys. */
    public static Map g(Map map, Set keys) {
        return MapsKt.filterKeys(map, keys::contains);
    }

    /** plus(map, other). */
    public static LinkedHashMap j(Map map, Map other) {
        return (LinkedHashMap) MapsKt.plus(map, other);
    }

    /** plus(map, pair). */
    public static Map k(Map map, q4.i_2 pair) {
        return MapsKt.plus(map, new Pair(pair.a, pair.b));
    }

    /** toMutableMap. */
    public static LinkedHashMap q(Map map) {
        return (LinkedHashMap) MapsKt.toMutableMap(map);
    }
}

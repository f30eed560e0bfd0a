// Stand-in for Kotlin's map extensions (MapsKt) under their shrunk names; each hands on to kotlin.collections.MapsKt.
package r4;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;

public final class v_2 {
    private v_2() {
    }

    /** mapOf(vararg pairs), keeping their order. */
    public static Map f(q4.i_2... pairs) {
        LinkedHashMap map = new LinkedHashMap(MapsKt.mapCapacity(pairs.length));
        for (q4.i_2 pair : pairs) {
            map.put(pair.a, pair.b);
        }
        return map;
    }

    /** filterKeys(keys::contains): the entries whose key is in keys. */
    public static Map g(Map map, Set keys) {
        LinkedHashMap result = new LinkedHashMap();
        for (Object entry : map.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            if (keys.contains(e.getKey())) {
                result.put(e.getKey(), e.getValue());
            }
        }
        return result;
    }

    /** plus(map, other). */
    public static LinkedHashMap j(Map map, Map other) {
        LinkedHashMap result = new LinkedHashMap(map);
        result.putAll(other);
        return result;
    }

    /** plus(map, pair). */
    public static Map k(Map map, q4.i_2 pair) {
        LinkedHashMap result = new LinkedHashMap(map);
        result.put(pair.a, pair.b);
        return result;
    }

    /** toMutableMap. */
    public static LinkedHashMap q(Map map) {
        return new LinkedHashMap(map);
    }
}

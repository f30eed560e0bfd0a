// Stand-in for a library helper: the keys a cache holds, in order.
package billingutil;

import java.util.ArrayList;

import store.CacheHolder;

public final class SchemaKeys {
    private SchemaKeys() {
    }

    public static Iterable<String> keysOf(CacheHolder cache) {
        synchronized (cache.entries) {
            return new ArrayList<>(cache.entries.keySet());
        }
    }
}

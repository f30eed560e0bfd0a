// Stand-in for a library store: the cache it reads from.
package settings;

import store.CacheHolder;

public final class StoreHolder {
    public final CacheHolder cache;

    public StoreHolder(CacheHolder cache) {
        this.cache = cache;
    }
}

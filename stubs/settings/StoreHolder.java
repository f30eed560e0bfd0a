// Stand-in for a library store: the cache it reads from.
package settings;

import store.CacheHolder;

public final class StoreHolder {
    public CacheHolder cache;
}

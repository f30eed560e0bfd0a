// Stand-in for the purchases SDK's device cache: its preferences and the keys (made once, when first read)
// under which the entitlement mappings and their update time are kept.
package cache;

import android.content.SharedPreferences;

public final class CustomerInfoCache {
    public final SharedPreferences preferences;
    public final kotlin.Lazy mappingsKey;
    public final kotlin.Lazy mappingsUpdatedKey;

    public CustomerInfoCache(SharedPreferences preferences, String apiKey) {
        this.preferences = preferences;
        this.mappingsKey = kotlin.LazyKt.lazy(() -> "purchases." + apiKey + ".productEntitlementMapping");
        this.mappingsUpdatedKey = kotlin.LazyKt.lazy(() -> "purchases." + apiKey + ".productEntitlementMappingLastUpdated");
    }
}

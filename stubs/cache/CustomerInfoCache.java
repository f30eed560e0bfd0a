// Stand-in for the purchases SDK's device cache: its preferences and the keys (made once, when first read)
// under which the entitlement mappings and their update time are kept.
package cache;

import android.content.SharedPreferences;

public final class CustomerInfoCache {
    public SharedPreferences preferences;
    public kotlin.Lazy mappingsKey;
    public kotlin.Lazy mappingsUpdatedKey;
}

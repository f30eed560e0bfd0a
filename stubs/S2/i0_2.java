// Stand-in for the purchases SDK's token storage: a = whether it can be used, e() reads a stored value.
package S2;

import android.content.SharedPreferences;

public final class i0_2 {
    public final boolean a;
    public final SharedPreferences preferences;

    public i0_2(SharedPreferences preferences) {
        this.a = preferences != null;
        this.preferences = preferences;
    }

    public Object e(String key) {
        return preferences.getString(key, null);
    }
}

// Stand-in for the purchases SDK's token storage: a = whether it can be used, e() reads a stored value.
package S2;

import android.content.SharedPreferences;

public final class i0_2 {
    public boolean a;
    public SharedPreferences preferences;

    public Object e(String key) {
        return preferences.getString(key, null);
    }
}

// Stand-in for the purchases SDK's backend endpoint of one app user's record; its string form is its path.
package S2;

import android.net.Uri;

public final class s_2 {
    public final String a;

    public s_2(String appUserId) {
        this.a = appUserId;
    }

    @Override
    public String toString() {
        return "/subscribers/" + Uri.encode(a);
    }
}

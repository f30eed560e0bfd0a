// Stand-in for the purchases SDK's IAM token manager: k = its storage, g() whether IAM is on, j() the
// user whose token it keeps.
package p3;

public final class l_2 {
    public final S2.i0_2 k;
    public final boolean enabled;
    public final String appUserId;

    public l_2(S2.i0_2 storage, boolean enabled, String appUserId) {
        this.k = storage;
        this.enabled = enabled;
        this.appUserId = appUserId;
    }

    public boolean g() {
        return enabled;
    }

    public String j() {
        return appUserId;
    }
}

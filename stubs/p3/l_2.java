// Stand-in for the purchases SDK's IAM token manager: k = its storage, g() whether IAM is on, j() the
// user whose token it keeps.
package p3;

public final class l_2 {
    public S2.i0_2 k;
    public boolean enabled;
    public String appUserId;

    public boolean g() {
        return enabled;
    }

    public String j() {
        return appUserId;
    }
}

// Stand-in for the purchases SDK's cached sent-token entry: the status the purchase was sent with.
package N2;

public final class r_2 {
    public final Boolean a;

    public r_2(Boolean status) {
        this.a = status;
    }
}

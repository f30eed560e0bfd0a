// Stand-in for the purchases SDK's cached sent-token entry: the status the purchase was sent with.
package N2;

public final class r_2 {
    public final Boolean a;

    public r_2(Boolean status) {
        this.a = status;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof r_2 && java.util.Objects.equals(a, ((r_2) other).a);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(a);
    }
}

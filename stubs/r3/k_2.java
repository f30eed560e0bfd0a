// Stand-in for the purchases SDK's record of a purchase being made: the product id.
package r3;

public final class k_2 {
    public final String a;

    public k_2(String productId) {
        this.a = productId;
    }

    @Override
    public String toString() {
        return a;
    }
}

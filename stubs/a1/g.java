// Stand-in for the Play billing client's BillingFlowParams under its shrunk name: the product to buy.
package a1;

public final class g {
    public final String a;

    public g(String productId) {
        this.a = productId;
    }
}

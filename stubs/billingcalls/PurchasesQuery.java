// Stand-in for the purchases SDK's purchases query: the product type asked for.
package billingcalls;

public final class PurchasesQuery {
    public final String productType;

    public PurchasesQuery(String productType) {
        this.productType = productType;
    }
}

// Stand-in for the purchases SDK's purchase-history query: the product type asked for.
package billingcalls;

public final class HistoryQuery {
    public final String productType;

    public HistoryQuery(String productType) {
        this.productType = productType;
    }
}

// Stand-in for Play Billing's query parameters: the product type queried.
package params;

public final class QueryParams {
    public final String productType;

    public QueryParams(String productType) {
        this.productType = productType;
    }
}

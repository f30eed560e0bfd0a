// Stand-in for the purchases SDK's product-type helper: the query parameters for a Play product type
// ("inapp" or "subs"), or null for any other type.
package app.support;

import params.QueryParams;

public final class ProductTypes {
    public static QueryParams toQueryParams(String productType) {
        return "inapp".equals(productType) || "subs".equals(productType) ? new QueryParams(productType) : null;
    }
}

// Stand-in for the purchases SDK's Amazon product-data requests in flight: a keeps, by the list of
// product ids asked for, the waiters (pairs of on-success, on-error callbacks).
package E2;

import java.util.LinkedHashMap;
import java.util.Map;

public final class a_2 {
    public final Map a = new LinkedHashMap();
}

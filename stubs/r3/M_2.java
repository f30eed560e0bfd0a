// Stand-in for the purchases SDK's store transaction: a = order id, b = product ids, c = product type,
// d = purchase time, e = purchase token, f = state, g = auto-renewing, i = the store's JSON, and the rest as given.
package r3;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class M_2 {
    public final String a;
    public final List b;
    public final app.logging2.y0 c;
    public final long d;
    public final String e;
    public final C_2 f;
    public final Boolean g;
    public final String h;
    public final JSONObject i;
    public final Object j;
    public final String k;
    public final Object l;
    public final String m;
    public final String n;
    public final Map o;
    public final Object p;

    public M_2(String orderId, List productIds, app.logging2.y0 type, long purchaseTime, String purchaseToken, C_2 state,
            Boolean isAutoRenewing, String signature, JSONObject originalJson, Object presentedOffering, String storeUserId,
            Object purchaseType, String marketplace, String optionId, Map optionIds, Object replacementMode) {
        this.a = orderId;
        this.b = productIds;
        this.c = type;
        this.d = purchaseTime;
        this.e = purchaseToken;
        this.f = state;
        this.g = isAutoRenewing;
        this.h = signature;
        this.i = originalJson;
        this.j = presentedOffering;
        this.k = storeUserId;
        this.l = purchaseType;
        this.m = marketplace;
        this.n = optionId;
        this.o = optionIds;
        this.p = replacementMode;
    }

    @Override
    public String toString() {
        return "StoreTransaction(orderId=" + a + ", productIds=" + b + ", state=" + f + ", token=" + e + ")";
    }
}

// Stand-in for the purchases SDK's conversion of a Play purchase into a store transaction under its shrunk name.
package L1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class N6 {
    /** The last four are the presented offering, subscription option id, option ids and replacement mode. */
    public static r3.M_2 b(a1.n_2 purchase, app.logging2.y0 type, Object presentedOffering, Object optionId, Object optionIds, Object replacementMode) {
        JSONObject json = purchase.a;
        List productIds = new ArrayList();
        JSONArray ids = json.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                productIds.add(ids.optString(i));
            }
        } else if (json.has("productId")) {
            productIds.add(json.optString("productId"));
        }
        // Play marks a pending purchase with state 4.
        r3.C_2 state = json.optInt("purchaseState", 1) == 4 ? r3.C_2.PENDING : r3.C_2.PURCHASED;
        String token = json.optString("purchaseToken");
        return new r3.M_2(json.optString("orderId", null), productIds, type, json.optLong("purchaseTime"), token, state,
                json.has("autoRenewing") ? Boolean.valueOf(json.optBoolean("autoRenewing")) : null, purchase.b, json,
                presentedOffering, null, null, null, (String) optionId,
                optionIds == null ? Collections.emptyMap() : (java.util.Map) optionIds, replacementMode);
    }
}

// Stand-in for the purchases SDK's product entitlement mapping: the entitlements of each product, as JSON.
package entitlements;

import java.util.Map;

import org.json.JSONObject;

public final class EntitlementMapping {
    public Map mappings;

    public JSONObject toJson() {
        return new JSONObject(mappings);
    }
}

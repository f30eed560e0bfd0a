// Stand-in for the purchases SDK's attribute map helper: keeps the entries whose value is not null, in order.
package billingutil;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AttributeMapper {
    private AttributeMapper() {
    }

    public static LinkedHashMap toAttributes(Map map) {
        LinkedHashMap result = new LinkedHashMap();
        for (Object item : map.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            if (entry.getValue() != null) {
                result.put(entry.getKey(), entry.getValue());
            }
        }
        return result;
    }
}

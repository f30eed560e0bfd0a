// Stand-in for a purchases SDK keyed store: j(key) gives the value kept under key, or null.
package E2;

import java.util.Map;

public final class q_2 {
    public Map<String, Object> values;

    public Object j(String key) {
        return values.get(key);
    }
}

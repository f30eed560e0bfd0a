// Stand-in for the Flutter engine's MethodCall under its shrunk name: a = the method name, a(key) = one argument.
package h4;

import java.util.Map;

import org.json.JSONObject;

public class o {
    public final String a;
    public final Object b;

    public o(String method, Object arguments) {
        this.a = method;
        this.b = arguments;
    }

    /** The argument stored under key, or null when the arguments hold no such key. */
    @SuppressWarnings("unchecked")
    public final <T> T a(String key) {
        if (b instanceof Map) {
            return (T) ((Map<?, ?>) b).get(key);
        }
        if (b instanceof JSONObject) {
            return (T) ((JSONObject) b).opt(key);
        }
        return null;
    }
}

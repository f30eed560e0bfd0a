// Stand-in for the purchases SDK's device cache of sent purchase tokens: keeps, by hashed token, the
// status each purchase was sent with.
package N2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class i_2 {
    private Map tokens = new LinkedHashMap();

    /** A copy of the cached tokens. */
    public synchronized Map v() {
        return new LinkedHashMap(tokens);
    }

    /** Replaces the cached tokens. */
    public synchronized void z(Map newTokens) {
        tokens = new LinkedHashMap(newTokens);
    }

    /** The received purchases whose hashed token is not cached, that is, never sent. */
    public synchronized List l(Map purchasesByHashedToken) {
        List result = new ArrayList();
        for (Object entry : purchasesByHashedToken.entrySet()) {
            if (!tokens.containsKey(((Map.Entry) entry).getKey())) {
                result.add(((Map.Entry) entry).getValue());
            }
        }
        return result;
    }

    /** Caches a sent purchase token with its status. */
    public synchronized void a(String token, Boolean status) {
        tokens.put(L2.I_2.p(token), new r_2(status));
    }
}

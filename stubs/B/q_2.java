// Stand-in for the purchases SDK's user-record fetcher: holds the backend (d) and the records it fetched by app user id.
package B;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class q_2 {
    public final app.network.PurchasesCore d;
    public final Map records = new ConcurrentHashMap();

    public q_2(app.network.PurchasesCore backend) {
        this.d = backend;
    }
}

// Stand-in for a library proxy: whether it is active, and the session its requests are submitted to.
package service;

import bridge.BillingRequest;

public final class ServiceProxy {
    public volatile boolean active;
    public final BillingRequest.Session session;

    public ServiceProxy(BillingRequest.Session session) {
        this.session = session;
    }
}

// Stand-in for a library proxy: whether it is active, and the session its requests are submitted to.
package service;

import bridge.BillingRequest;

public final class ServiceProxy {
    public volatile boolean active;
    public BillingRequest.Session session;
}

// Stand-in for a library proxy: whether it is active, and the session its requests are submitted to.
package channel;

import bridge.BillingRequest;

public final class ChannelProxy {
    public volatile boolean active;
    public BillingRequest.Session session;
}

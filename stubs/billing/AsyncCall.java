// Stand-in for a Play Billing request run on the client's executor: the store answers OK with nothing.
package billing;

import java.util.concurrent.Callable;

public final class AsyncCall implements Callable {
    public final app.bridge.GuardedCallback callback;

    public AsyncCall(BillingClientCore client, app.bridge.GuardedCallback callback) {
        this.callback = callback;
    }

    @Override
    public Object call() {
        callback.deliver(new BillingOutcome(0, ""), null);
        return null;
    }
}

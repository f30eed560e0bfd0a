// Stand-in for the purchases SDK's single-delivery listener: the first result delivered completes the call,
// later ones are dropped.
package app.bridge;

import java.util.concurrent.atomic.AtomicBoolean;

public final class GuardedCallback {
    public final AtomicBoolean delivered;
    public final Object call;

    public GuardedCallback(AtomicBoolean delivered, int kind, Object call) {
        this.delivered = delivered;
        this.call = call;
    }

    public void deliver(billing.BillingOutcome outcome, Object value) {
        if (delivered.compareAndSet(false, true)) {
            billingcalls.BillingCall.completeWith((billingcalls.BillingCall) call, outcome, null, value, 0);
        }
    }
}

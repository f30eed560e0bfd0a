// Stand-in for the purchases SDK's purchase-history listener: completes its call with the first answer.
package history;

import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import billingcalls.BillingCall;
import billingcalls.QueryCall;

public final class HistoryListener implements billing.BillingClientCore.QueryListener {
    public final AtomicBoolean delivered;
    public final QueryCall call;

    public HistoryListener(AtomicBoolean delivered, QueryCall call, Date requestDate, int mask) {
        this.delivered = delivered;
        this.call = call;
    }

    @Override
    public void onResult(billing.BillingOutcome outcome, List purchases) {
        if (delivered.compareAndSet(false, true)) {
            BillingCall.completeWith(call, outcome, purchases, null, 12);
        }
    }
}

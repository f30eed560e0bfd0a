// Stand-in for the purchases SDK's purchases listener: hands the first answer to its result handler.
package billingcalls;

import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PurchasesResponseListener implements billing.BillingClientCore.QueryListener {
    public final AtomicBoolean delivered;
    public final QueryResultHandler handler;

    public PurchasesResponseListener(AtomicBoolean delivered, QueryCall call, String productType, Date requestDate, QueryResultHandler handler) {
        this.delivered = delivered;
        this.handler = handler;
    }

    @Override
    public void onResult(billing.BillingOutcome outcome, List purchases) {
        if (delivered.compareAndSet(false, true)) {
            handler.onResult(outcome, purchases);
        }
    }
}

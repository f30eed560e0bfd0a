// Stand-in for the billing client's fixed results: TIMED_OUT is the SERVICE_TIMEOUT (-3) result.
package app.billing.client;

import billing.BillingOutcome;
import billing.OutcomeBuilder;

public final class BillingOutcomes {
    public static final BillingOutcome TIMED_OUT = timedOut();

    private static BillingOutcome timedOut() {
        OutcomeBuilder builder = BillingOutcome.newBuilder();
        builder.responseCode = -3;
        return builder.build();
    }
}

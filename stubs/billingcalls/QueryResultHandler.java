// Stand-in for the purchases SDK's query result handler: completes its call with the result.
package billingcalls;

import java.util.List;

public final class QueryResultHandler implements billing.BillingClientCore.QueryListener {
    public final QueryCall call;

    public QueryResultHandler(int kind, QueryCall call) {
        this.call = call;
    }

    @Override
    public void onResult(billing.BillingOutcome outcome, List purchases) {
        BillingCall.completeWith(call, outcome, purchases, null, 12);
    }
}

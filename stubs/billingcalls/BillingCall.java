// Stand-in for the purchases SDK's billing request: execute() runs its step (a SwitchCallback of its kind) on
// the client; completeWith() hands the result to onReceive, or an error to errorHandler.
package billingcalls;

import java.util.List;

public class BillingCall {
    public final billing.BillingClientCore client;
    public final int requestKind;
    public final kotlin.jvm.functions.Function1 onReceive;
    public final kotlin.jvm.functions.Function1 errorHandler;

    public BillingCall(billing.BillingClientCore client, int requestKind, kotlin.jvm.functions.Function1 onReceive, kotlin.jvm.functions.Function1 errorHandler) {
        this.client = client;
        this.requestKind = requestKind;
        this.onReceive = onReceive;
        this.errorHandler = errorHandler;
    }

    public void execute() {
        new app.network.flow.SwitchCallback(requestKind, this).invoke(client);
    }

    /** OK gives onReceive the items (or value when there are none); any other code gives errorHandler the error for that code. */
    public static void completeWith(BillingCall call, billing.BillingOutcome outcome, List items, Object value, int mask) {
        if (outcome.responseCode == 0) {
            call.onReceive.invoke(items != null ? items : value);
        } else {
            call.errorHandler.invoke(billingutil.BillingErrors.fromCode(outcome.responseCode, outcome.toString()));
        }
    }
}

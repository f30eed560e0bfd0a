// Stand-in for the purchases SDK's query request: its parameters (a HistoryQuery, SwitchCallback kind 23, or
// a PurchasesQuery, kind 24).
package billingcalls;

public final class QueryCall extends BillingCall {
    public final Object params;

    public QueryCall(billing.BillingClientCore client, Object params, kotlin.jvm.functions.Function1 onReceive, kotlin.jvm.functions.Function1 errorHandler) {
        super(client, params instanceof HistoryQuery ? 23 : 24, onReceive, errorHandler);
        this.params = params;
    }
}

// Stand-in for the purchases SDK's query request: its parameters (a HistoryQuery, SwitchCallback kind 23, or
// a PurchasesQuery, kind 24).
package billingcalls;

public final class QueryCall extends BillingCall {
    public final Object params;

    public QueryCall(billing.BillingClientCore client, Object params, E4.l_2 onReceive, E4.l_2 errorHandler) {
        super(client, params instanceof HistoryQuery ? 23 : 24, onReceive, errorHandler);
        this.params = params;
    }
}

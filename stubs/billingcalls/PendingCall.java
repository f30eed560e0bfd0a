// Stand-in for the purchases SDK's asynchronous billing request (SwitchCallback kind 22).
package billingcalls;

public final class PendingCall extends BillingCall {
    public PendingCall(billing.BillingClientCore client, kotlin.jvm.functions.Function1 onReceive, kotlin.jvm.functions.Function1 errorHandler) {
        super(client, 22, onReceive, errorHandler);
    }
}

// Stand-in for the purchases SDK's asynchronous billing request (SwitchCallback kind 22).
package billingcalls;

public final class PendingCall extends BillingCall {
    public PendingCall(billing.BillingClientCore client, E4.l_2 onReceive, E4.l_2 errorHandler) {
        super(client, 22, onReceive, errorHandler);
    }
}

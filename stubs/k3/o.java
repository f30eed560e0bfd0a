// Stand-in for the purchases SDK's Play billing wrapper under its shrunk name: its client, the sent-token
// cache (f) and the purchases-updated listener (l()); E() runs a request's step with the connected client.
package k3;

import app.logging2.e1_2;

public final class o {
    public final billing.BillingClientCore client;
    public final N2.i_2 f;
    public volatile e1_2 listener;

    public o(billing.BillingClientCore client, N2.i_2 sentTokens) {
        this.client = client;
        this.f = sentTokens;
    }

    public e1_2 l() {
        return listener;
    }

    public void E(Object request, kotlin.jvm.functions.Function1 step) {
        step.invoke(client);
    }
}

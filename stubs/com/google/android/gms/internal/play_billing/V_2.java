// Stand-in for Play Billing's merged small Runnables under their shrunk name: kind 4 is a request's time-out,
// logged and answered with the timed-out result.
package com.google.android.gms.internal.play_billing;

import app.billing.client.BillingOutcomes;

public final class V_2 implements Runnable {
    public final billing.BillingClientCore client;
    public final int kind;
    public final app.bridge.GuardedCallback callback;

    public V_2(billing.BillingClientCore client, int kind, app.bridge.GuardedCallback callback) {
        this.client = client;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        client.logFailure(kind, BillingOutcomes.TIMED_OUT, y1_2.EXECUTE_ASYNC_TIMEOUT);
        callback.deliver(BillingOutcomes.TIMED_OUT, null);
    }
}

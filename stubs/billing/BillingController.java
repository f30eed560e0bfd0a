// Stand-in for the purchases SDK's billing wrapper: keeps the client, the connection state and the
// retry backoff, and runs (or fails) the requests that wait for a connection.
package billing;

import android.os.Handler;

import java.util.ArrayDeque;

import app.logging2.G0_2;
import diagnostics.DiagnosticsTracker;
import store.ConnectionJob;

public class BillingController {
    /** What the purchases state holds: the purchase in progress, or null. */
    public static final class PurchasesState {
        public volatile Object pending;

        public Object getPending() {
            return pending;
        }
    }

    public volatile BillingClientCore billingClient;
    public final DiagnosticsTracker diagnosticsTracker;
    public final PurchasesState purchasesState = new PurchasesState();
    public ConnectionJob connectionJob;
    public long retryDelay = 1000L;
    public boolean retryScheduled;
    public volatile boolean connected;
    /** Requests waiting for a connection: each is called with null once connected, or with the error. */
    public final ArrayDeque<kotlin.jvm.functions.Function1> pendingRequests = new ArrayDeque<>();
    public final Handler handler;
    /** Starts a new connection; retryAfter runs it after the delay. */
    public final Runnable reconnect;

    public BillingController(BillingClientCore billingClient, DiagnosticsTracker diagnosticsTracker, Handler handler, Runnable reconnect) {
        this.billingClient = billingClient;
        this.diagnosticsTracker = diagnosticsTracker;
        this.handler = handler;
        this.reconnect = reconnect;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public void onConnected() {
        setConnected(true);
        kotlin.jvm.functions.Function1 request;
        while ((request = poll()) != null) {
            request.invoke(null);
        }
    }

    public void notifyError(G0_2 error) {
        kotlin.jvm.functions.Function1 request;
        while ((request = poll()) != null) {
            request.invoke(error);
        }
    }

    public void retryAfter(long delayMillis) {
        handler.postDelayed(() -> {
            synchronized (this) {
                retryScheduled = false;
            }
            reconnect.run();
        }, delayMillis);
    }

    private synchronized kotlin.jvm.functions.Function1 poll() {
        return pendingRequests.poll();
    }
}

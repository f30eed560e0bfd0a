// Stand-in for Play Billing's client: runs requests on its executor with a time-out and answers queries as
// the store would for a user who bought nothing (OK, no purchases).
package billing;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

public class BillingClientCore {
    /** Receives the answer to a purchases or purchase-history query. */
    public interface QueryListener {
        void onResult(BillingOutcome outcome, java.util.List purchases);
    }

    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /** Runs call on executor; if it is not done after timeoutMillis, it is cancelled and onTimeout runs on handler. Null when it cannot be run. */
    public static Future executeAsync(Callable call, long timeoutMillis, Runnable onTimeout, Handler handler, ExecutorService executor) {
        Future future;
        try {
            future = executor.submit(call);
        } catch (RejectedExecutionException e) {
            return null;
        }
        handler.postDelayed(() -> {
            if (!future.isDone()) {
                future.cancel(true);
                onTimeout.run();
            }
        }, timeoutMillis);
        return future;
    }

    public Handler uiHandler() {
        return uiHandler;
    }

    public ExecutorService executor() {
        return executor;
    }

    /** The result given when a request could not be run. */
    public BillingOutcome failureResult() {
        return new BillingOutcome(6, "Request could not be run");
    }

    public void logFailure(int code, BillingOutcome outcome, com.google.android.gms.internal.play_billing.y1_2 reason) {
        Log.w("BillingClient", "Request " + code + " failed (" + reason + "): " + outcome);
    }

    public void queryAsync(params.QueryParams params, QueryListener listener) {
        executor.execute(() -> listener.onResult(new BillingOutcome(0, ""), kotlin.collections.CollectionsKt.emptyList()));
    }

    /** The store sells nothing here: every product is unavailable (ITEM_UNAVAILABLE), so no purchase starts. */
    public BillingOutcome launchBillingFlow(android.app.Activity activity, a1.g params) {
        return new BillingOutcome(4, "Item is not available for purchase: " + params.a);
    }

    /** Answers a product-details query as the store would for a catalog without these products: OK, none found. */
    public void queryProductDetailsAsync(String productType, java.util.Set productIds, QueryListener listener) {
        executor.execute(() -> listener.onResult(new BillingOutcome(0, ""), kotlin.collections.CollectionsKt.emptyList()));
    }
}

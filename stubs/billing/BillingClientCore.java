// Stand-in for Play Billing's client: runs requests on its executor with a time-out, answers queries as
// the store would for a user who bought nothing (OK, no purchases) and feature queries from the features it
// is given; while connected it listens for purchase updates (none come), endConnection stops listening.
package billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

public class BillingClientCore {
    /** Receives the answer to a query: the result and what was found. */
    public interface QueryListener {
        void onResult(BillingOutcome outcome, java.util.List purchases);
    }

    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Context context;
    public final Set<String> supportedFeatures;
    private final BroadcastReceiver purchasesUpdated = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };
    private volatile boolean ready = true;

    public BillingClientCore(Context context, Set<String> supportedFeatures) {
        this.context = context;
        this.supportedFeatures = supportedFeatures;
        context.registerReceiver(purchasesUpdated, new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED"), Context.RECEIVER_NOT_EXPORTED);
    }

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

    public BillingOutcome isFeatureSupported(String feature) {
        if (!ready) {
            return new BillingOutcome(-1, "Service disconnected.");
        }
        if (supportedFeatures.contains(feature)) {
            return new BillingOutcome(0, "");
        }
        return new BillingOutcome(-2, "Feature is not supported: " + feature);
    }

    /** A second call throws IllegalArgumentException: Android refuses to unregister a receiver twice. */
    public void endConnection() {
        ready = false;
        context.unregisterReceiver(purchasesUpdated);
    }
}

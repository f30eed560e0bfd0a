// Stand-in for the purchases SDK's backend: keeps one call in flight per key (later callers with the
// same key wait on it), records every request it is sent and answers it as the server would.
package app.network;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

import app.logging2.G0_2;
import app.logging2.H0_2;

public final class PurchasesCore {
    public final Map pending = new HashMap();
    public final Executor executor;
    /** Each request sent, as a pair of its path and body. */
    public final List requests = new ArrayList();

    public PurchasesCore(Executor executor) {
        this.executor = executor;
    }

    /**
     * Adds the callbacks (a pair: on answer, on error) to the waiters of key; only the first waiter
     * of a key starts the operation on the executor, after the mode's delay.
     */
    public void enqueue(Map pending, Runnable operation, Executor executor, CallKey key, q4.i_2 callbacks, RequestMode mode) {
        synchronized (this) {
            List waiters = (List) pending.get(key);
            if (waiters != null) {
                waiters.add(callbacks);
                return;
            }
            waiters = new ArrayList();
            waiters.add(callbacks);
            pending.put(key, waiters);
        }
        if (mode.delayMillis == 0) {
            executor.execute(operation);
            return;
        }
        executor.execute(() -> {
            try {
                Thread.sleep(mode.delayMillis);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            operation.run();
        });
    }

    /** Hands an answer, or an error (G0_2), to every caller waiting on key. */
    public void deliver(CallKey key, Object answer) {
        List waiters;
        synchronized (this) {
            waiters = (List) pending.remove(key);
        }
        if (waiters == null) {
            return;
        }
        for (Object item : waiters) {
            q4.i_2 callbacks = (q4.i_2) item;
            ((kotlin.jvm.functions.Function1) (answer instanceof G0_2 ? callbacks.b : callbacks.a)).invoke(answer);
        }
    }

    /**
     * Records a request and answers it: an error for a blank app user id, else the user's customer
     * info, which has no entitlement (nothing is ever purchased).
     */
    public Object answer(String path, String appUserId, Map body) {
        synchronized (requests) {
            requests.add(new q4.i_2(path, body));
        }
        if (appUserId == null || appUserId.trim().isEmpty()) {
            return new G0_2(H0_2.UnknownError, "Invalid app user id: '" + appUserId + "'");
        }
        try {
            JSONObject subscriber = new JSONObject();
            subscriber.put("original_app_user_id", appUserId);
            subscriber.put("entitlements", new JSONObject());
            subscriber.put("subscriptions", new JSONObject());
            subscriber.put("non_subscriptions", new JSONObject());
            return new JSONObject().put("subscriber", subscriber);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}

// Stand-in for the purchases SDK's billing-client lifecycle: once the store is ready it hands the
// active purchases (by hashed token) to the next step. The store stand-in has none (never
// purchased), so the map it hands on is empty and the error step is never taken.
package app.service;

import app.callbacks.ResultCallback;
import app.logging.ContinuationHandler;

import java.util.LinkedHashMap;

public final class BillingClientLifecycle {
    public void ensureInitializedAsync(String appUserId, ContinuationHandler onPurchases, ResultCallback onError) {
        onPurchases.invoke(new LinkedHashMap());
    }
}

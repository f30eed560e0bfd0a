// Stand-in for the purchases SDK's Amazon store billing: it registers itself with the Amazon PurchasingService
// once (shouldConnect), then runs the requests that waited for the connection (afterConnect).
package app.logging;

import android.content.Context;

import com.amazon.device.iap.PurchasingListener;

import java.util.ArrayList;
import java.util.List;

public final class AmazonBilling extends app.purchases.BillingBase implements PurchasingListener {
    public final Context context;
    public final Object config;
    public volatile boolean listenerRegistered;
    public final List<Runnable> pendingRequests = new ArrayList<>();

    public AmazonBilling(Context context, AmazonConfig config) {
        this.context = context;
        this.config = config;
    }

    public boolean shouldConnect() {
        return !listenerRegistered;
    }

    public void afterConnect() {
        List<Runnable> requests;
        synchronized (this) {
            requests = new ArrayList<>(pendingRequests);
            pendingRequests.clear();
        }
        for (Runnable request : requests) {
            request.run();
        }
    }
}

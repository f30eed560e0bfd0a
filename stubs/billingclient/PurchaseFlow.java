// Stand-in for the Play billing client: while connected it listens for purchase updates (none come:
// nothing is ever bought) and answers feature queries; endConnection stops listening.
package billingclient;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.Set;

public class PurchaseFlow {
    public final Context context;
    public final Set<String> supportedFeatures;
    private final BroadcastReceiver purchasesUpdated = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };
    private volatile boolean ready;

    public PurchaseFlow(Context context, Set<String> supportedFeatures) {
        this.context = context;
        this.supportedFeatures = supportedFeatures;
        context.registerReceiver(purchasesUpdated, new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED"), Context.RECEIVER_NOT_EXPORTED);
        this.ready = true;
    }

    public BillingResponse isFeatureSupported(String feature) {
        if (!ready) {
            return new BillingResponse(-1, "Service disconnected.");
        }
        if (supportedFeatures.contains(feature)) {
            return new BillingResponse(0, "");
        }
        return new BillingResponse(-2, "Feature is not supported: " + feature);
    }

    /** A second call throws IllegalArgumentException: Android refuses to unregister a receiver twice. */
    public void endConnection() {
        ready = false;
        context.unregisterReceiver(purchasesUpdated);
    }
}

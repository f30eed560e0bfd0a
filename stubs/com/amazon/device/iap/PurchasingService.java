// Stand-in for the Amazon in-app purchasing service: keeps each receipt's reported fulfillment and the listener
// registered for the app.
package com.amazon.device.iap;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.amazon.device.iap.model.FulfillmentResult;

public final class PurchasingService {
    public static final Map<String, FulfillmentResult> fulfillments = new ConcurrentHashMap<>();

    private PurchasingService() {
    }

    public static volatile PurchasingListener listener;

    public static void registerListener(android.content.Context context, PurchasingListener purchasingListener) {
        listener = purchasingListener;
    }

    public static void notifyFulfillment(String receiptId, FulfillmentResult result) {
        fulfillments.put(receiptId, result);
    }
}

// Stand-in for the purchases SDK's receipt poster: posts each purchase to the backend and reports it
// to onSuccess, or the backend's error to onError.
package purchases.internal;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.logging2.G0_2;
import app.network.PurchasesCore;

public final class ReceiptPoster {
    public final PurchasesCore backend;

    public ReceiptPoster(PurchasesCore backend) {
        this.backend = backend;
    }

    public void w(List purchases, boolean isPresented, String appUserId, app.logging2.t0_2 source, boolean isRestore,
            kotlin.jvm.functions.Function1 onSuccess, kotlin.jvm.functions.Function1 onError) {
        for (Object item : purchases) {
            r3.M_2 purchase = (r3.M_2) item;
            Map body = new LinkedHashMap();
            body.put("fetch_token", purchase.e);
            body.put("product_ids", purchase.b);
            body.put("app_user_id", appUserId);
            body.put("is_restore", isRestore);
            body.put("presented", isPresented);
            body.put("initiation_source", source.name());
            Object answer = backend.answer("/receipts", appUserId, body);
            if (answer instanceof G0_2) {
                onError.invoke(answer);
            } else {
                onSuccess.invoke(purchase);
            }
        }
    }
}

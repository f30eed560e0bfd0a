// Stand-in for the purchases SDK's backend endpoint that posts a transaction; its string form is its path.
package app.backend;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TransactionRequest {
    public final String appUserId;
    public final String clientTransactionId;
    public final String productId;

    public TransactionRequest(String appUserId, String clientTransactionId, String productId) {
        this.appUserId = appUserId;
        this.clientTransactionId = clientTransactionId;
        this.productId = productId;
    }

    /** The posted body. */
    public Map body() {
        Map body = new LinkedHashMap();
        body.put("app_user_id", appUserId);
        body.put("client_transaction_id", clientTransactionId);
        body.put("product_id", productId);
        return body;
    }

    @Override
    public String toString() {
        return "/subscribers/" + Uri.encode(appUserId) + "/transactions";
    }
}

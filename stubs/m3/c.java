// Stand-in for the purchases SDK's Play query use case under its shrunk name: h = its parameters, g =
// the receiver of what is found, i = the receiver of an error; h() asks the client for product details.
package m3;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.RejectedExecutionException;

import app.logging2.G0_2;
import app.logging2.H0_2;

public final class c {
    public final Object h;
    public final kotlin.jvm.functions.Function1 g;
    public final kotlin.jvm.functions.Function1 i;

    public c(Object params, kotlin.jvm.functions.Function1 onReceived, kotlin.jvm.functions.Function1 onError) {
        this.h = params;
        this.g = onReceived;
        this.i = onError;
    }

    /** Hands the product details found, by product id, to listener; throws k3.r_2 when the client cannot run the query. */
    public void h(billing.BillingClientCore client, String productType, Set productIds, l_2 listener) throws k3.r_2 {
        try {
            client.queryProductDetailsAsync(productType, productIds, (outcome, details) -> {
                if (outcome.responseCode != 0) {
                    i.invoke(new G0_2(H0_2.StoreProblemError, outcome.toString()));
                    return;
                }
                Map byId = new LinkedHashMap();
                for (Object detail : details) {
                    byId.put(String.valueOf(detail), detail);
                }
                listener.invoke(byId);
            });
        } catch (RejectedExecutionException e) {
            throw new k3.r_2("The billing client cannot run the query", e);
        }
    }
}

// Stand-in for a purchases SDK Amazon lambda: with the user known, queries the store's receipts made up
// to the date and hands them, by purchase token, to onSuccess.
package E2;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public final class b_2 implements kotlin.jvm.functions.Function1 {
    public final o host;
    public final Date date;
    public final kotlin.jvm.functions.Function1 onSuccess;

    public b_2(o host, Date date, boolean flag, kotlin.jvm.functions.Function1 onSuccess, kotlin.jvm.functions.Function1 onError) {
        this.host = host;
        this.date = date;
        this.onSuccess = onSuccess;
    }

    @Override
    public Object invoke(Object userId) {
        Map byToken = new LinkedHashMap();
        synchronized (host.receipts) {
            for (Object item : host.receipts) {
                r3.M_2 receipt = (r3.M_2) item;
                if (receipt.d <= date.getTime()) {
                    byToken.put(receipt.e, receipt);
                }
            }
        }
        return onSuccess.invoke(byToken);
    }
}

// Stand-in for a purchases SDK Amazon lambda: with the user known, queries the store's receipts made up
// to the date and hands them, by purchase token, to onSuccess.
package E2;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public final class b_2 implements E4.l_2 {
    public final o host;
    public final Date date;
    public final E4.l_2 onSuccess;

    public b_2(o host, Date date, boolean flag, E4.l_2 onSuccess, E4.l_2 onError) {
        this.host = host;
        this.date = date;
        this.onSuccess = onSuccess;
    }

    @Override
    public Object h(Object userId) {
        Map byToken = new LinkedHashMap();
        synchronized (host.receipts) {
            for (Object item : host.receipts) {
                r3.M_2 receipt = (r3.M_2) item;
                if (receipt.d <= date.getTime()) {
                    byToken.put(receipt.e, receipt);
                }
            }
        }
        return onSuccess.h(byToken);
    }
}

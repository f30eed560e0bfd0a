// Stand-in for a purchases SDK callback of one posted receipt: kind 0 (posted) caches the sent token,
// kind 1 (failed) keeps the error; both add to the shared list, and once every purchase has answered
// the last outcome goes on to onPosted or onFailed.
package app.logging2;

import java.util.ArrayList;
import java.util.List;

import purchases.internal.ServiceHolder;

public final class h0_2 implements E4.l_2 {
    public final ArrayList answered;
    public final ServiceHolder holder;
    public final List purchases;
    public final E4.l_2 onPosted;
    public final E4.l_2 onFailed;
    public final int kind;

    public h0_2(ArrayList answered, ServiceHolder holder, List purchases, E4.l_2 onPosted, E4.l_2 onFailed, int kind) {
        this.answered = answered;
        this.holder = holder;
        this.purchases = purchases;
        this.onPosted = onPosted;
        this.onFailed = onFailed;
        this.kind = kind;
    }

    @Override
    public Object h(Object value) {
        boolean last;
        synchronized (answered) {
            answered.add(value);
            last = answered.size() == purchases.size();
        }
        if (kind == 0) {
            r3.M_2 purchase = (r3.M_2) value;
            holder.b.a(purchase.e, purchase.g);
            if (last) {
                onPosted.h(q4.y_2.a);
            }
        } else if (last) {
            onFailed.h(value);
        }
        return q4.y_2.a;
    }
}

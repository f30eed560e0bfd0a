// Stand-in for a purchases SDK callback of one posted receipt: kind 0 (posted) caches the sent token,
// kind 1 (failed) keeps the error; both add to the shared list, and once every purchase has answered
// the last outcome goes on to onPosted or onFailed.
package app.logging2;

import java.util.ArrayList;
import java.util.List;

import purchases.internal.ServiceHolder;

public final class h0_2 implements kotlin.jvm.functions.Function1 {
    public final ArrayList answered;
    public final ServiceHolder holder;
    public final List purchases;
    public final kotlin.jvm.functions.Function1 onPosted;
    public final kotlin.jvm.functions.Function1 onFailed;
    public final int kind;

    public h0_2(ArrayList answered, ServiceHolder holder, List purchases, kotlin.jvm.functions.Function1 onPosted, kotlin.jvm.functions.Function1 onFailed, int kind) {
        this.answered = answered;
        this.holder = holder;
        this.purchases = purchases;
        this.onPosted = onPosted;
        this.onFailed = onFailed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        boolean last;
        synchronized (answered) {
            answered.add(value);
            last = answered.size() == purchases.size();
        }
        if (kind == 0) {
            r3.M_2 purchase = (r3.M_2) value;
            holder.b.a(purchase.e, purchase.g);
            if (last) {
                onPosted.invoke(q4.y_2.a);
            }
        } else if (last) {
            onFailed.invoke(value);
        }
        return q4.y_2.a;
    }
}

// Stand-in for a purchases SDK callback after posting purchases: kind 0 (posted) re-syncs the pending
// tokens, kind 1 (failed) reports the error; any other kind hands its value to the next step.
package app.logging2;

import java.util.Set;

import purchases.internal.ServiceHolder;

public final class j0_2 implements kotlin.jvm.functions.Function1 {
    public final ServiceHolder holder;
    public final String appUserId;
    public final boolean isPresented;
    public final Set pendingTokens;
    public final kotlin.jvm.functions.Function1 next;
    public final int kind;

    public j0_2(ServiceHolder holder, String appUserId, boolean isPresented, Set pendingTokens, kotlin.jvm.functions.Function1 next, int kind) {
        this.holder = holder;
        this.appUserId = appUserId;
        this.isPresented = isPresented;
        this.pendingTokens = pendingTokens;
        this.next = next;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 0:
                holder.g.h(appUserId, isPresented, pendingTokens, new B.z_2(25, next), new i0_2(next, 5), new i0_2(next, 0));
                return q4.y_2.a;
            case 1:
                return next.invoke(new J1_2((G0_2) value));
            default:
                return next.invoke(value);
        }
    }
}

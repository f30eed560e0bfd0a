// Stand-in for an R8-merged class chosen by kind: kind 3 (purchases SDK) completes a user-record fetch (keeps the
// record in the fetcher, logs an error) and then runs done; kind 21 is datatransport's ClientMetrics builder.
package B0;

public final class v_2 implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e_3;

    /** Kind 21: datatransport's ClientMetrics builder (b window start, c dropped counts, d global metrics, e_3 app namespace); the flag only tells this constructor apart. */
    public v_2(int kind, boolean unused) {
        this.kind = kind;
    }

    public v_2(B.q_2 source, String appUserId, kotlin.jvm.functions.Function0 done, purchases.internal.ReceiptPoster poster, int kind) {
        this.kind = kind;
        this.a = source;
        this.b = appUserId;
        this.c = done;
    }

    @Override
    public Object invoke(Object answer) {
        switch (kind) {
            case 3:
                if (answer instanceof app.logging2.G0_2) {
                    L2.I_2.g((app.logging2.G0_2) answer);
                } else {
                    ((B.q_2) a).records.put(b, answer);
                }
                return ((kotlin.jvm.functions.Function0) c).invoke();
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}

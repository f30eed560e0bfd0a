// Stand-in for an R8-merged class of purchases SDK tasks (no-argument functions) chosen by kind: kind
// 27 hands the second value to the first (a callback).
package P2;

public final class f_2 implements kotlin.jvm.functions.Function0 {
    public final Object first;
    public final int kind;
    public final Object second;

    public f_2(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 27:
                return ((kotlin.jvm.functions.Function1) first).invoke(second);
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}

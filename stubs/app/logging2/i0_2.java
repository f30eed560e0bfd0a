// Stand-in for a purchases SDK re-sync callback: kind 5 reports the purchases still pending, kind 0
// the error, each as a sync result to the next step.
package app.logging2;

public final class i0_2 implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function1 next;
    public final int kind;

    public i0_2(kotlin.jvm.functions.Function1 next, int kind) {
        this.next = next;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 0:
                return next.invoke(new J1_2((G0_2) value));
            case 5:
                return next.invoke(K1_2.a);
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}

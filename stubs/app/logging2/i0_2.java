// Stand-in for a purchases SDK re-sync callback: kind 5 reports the purchases still pending, kind 0
// the error, each as a sync result to the next step.
package app.logging2;

public final class i0_2 implements E4.l_2 {
    public final E4.l_2 next;
    public final int kind;

    public i0_2(E4.l_2 next, int kind) {
        this.next = next;
        this.kind = kind;
    }

    @Override
    public Object h(Object value) {
        switch (kind) {
            case 0:
                return next.h(new J1_2((G0_2) value));
            case 5:
                return next.h(K1_2.a);
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}

// Stand-in for an R8-merged class of purchases SDK lambdas chosen by kind: kind 1 passes an Amazon
// store error on to the continuation (c).
package E2;

public final class c implements E4.l_2 {
    public final Object c;
    public final int kind;

    public c(Object a, Object b, Object c, int kind) {
        this.c = c;
        this.kind = kind;
    }

    @Override
    public Object h(Object value) {
        switch (kind) {
            case 1:
                return ((E4.l_2) c).h(value);
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}

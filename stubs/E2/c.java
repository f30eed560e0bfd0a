// Stand-in for an R8-merged class of purchases SDK lambdas chosen by kind: kind 1 passes an Amazon
// store error on to the continuation (c).
package E2;

public final class c implements kotlin.jvm.functions.Function1 {
    public final Object c;
    public final int kind;

    public c(Object a, Object b, Object c, int kind) {
        this.c = c;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 1:
                return ((kotlin.jvm.functions.Function1) c).invoke(value);
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}

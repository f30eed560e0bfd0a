// Stand-in for a purchases SDK Play query listener under its shrunk name: kind 0 hands the products
// found, by id, to the query's receiver (g).
package m3;

public final class l_2 implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final c query;

    public l_2(int kind, c query) {
        this.kind = kind;
        this.query = query;
    }

    @Override
    public Object invoke(Object productsById) {
        switch (kind) {
            case 0:
                return query.g.invoke(productsById);
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}

// Stand-in for a purchases SDK Play query listener under its shrunk name: kind 0 hands the products
// found, by id, to the query's receiver (g).
package m3;

public final class l_2 implements E4.l_2 {
    public final int kind;
    public final c query;

    public l_2(int kind, c query) {
        this.kind = kind;
        this.query = query;
    }

    @Override
    public Object h(Object productsById) {
        switch (kind) {
            case 0:
                return query.g.h(productsById);
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}

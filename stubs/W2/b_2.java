// Stand-in for a purchases SDK serializer under its shrunk name whose model's fields are not known: it reads and writes
// the JSON value as it is.
package W2;

public final class b_2 {
    public static final b5.a_2 a = new g5.n_2("W2.b_2");
}

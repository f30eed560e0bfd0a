// Stand-in for Kotlin's Pair under its shrunk name: a = first, b = second.
package q4;

public final class i_2 {
    public final Object a;
    public final Object b;

    public i_2(Object first, Object second) {
        this.a = first;
        this.b = second;
    }
}

// Stand-in for Firebase encoders' JSON DataEncoder under its shrunk name: the options it encodes with (b).
package purchases.internal;

public final class A_2 {
    public final Object b;

    public A_2(q2.d_2 options) {
        this.b = options;
    }
}

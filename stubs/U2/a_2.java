// Stand-in for a purchases SDK lambda that hands an error on to its callback.
package U2;

public final class a_2 implements kotlin.jvm.functions.Function1 {
    public kotlin.jvm.functions.Function1 callback;

    @Override
    public Object invoke(Object error) {
        return callback.invoke((app.logging2.G0_2) error);
    }
}

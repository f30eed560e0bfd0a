// Stand-in for a purchases SDK lambda that hands a sync result on to its callback.
package E2;

public final class i_2 implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function1 callback;

    public i_2(kotlin.jvm.functions.Function1 callback) {
        this.callback = callback;
    }

    @Override
    public Object invoke(Object result) {
        return callback.invoke((app.logging2.M1_2) result);
    }
}

// Stand-in for a purchases SDK lambda that hands a Boolean answer on to its callback.
package E2;

public final class j_2 implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function1 callback;

    public j_2(kotlin.jvm.functions.Function1 callback) {
        this.callback = callback;
    }

    @Override
    public Object invoke(Object answer) {
        return callback.invoke((Boolean) answer);
    }
}

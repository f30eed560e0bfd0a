// Stand-in for Kotlin's Function1 under its shrunk name: a function of one argument, called by h().
package E4;

public interface l_2 extends kotlin.jvm.functions.Function1<Object, Object> {
    Object h(Object value);

    @Override
    default Object invoke(Object value) {
        return h(value);
    }
}

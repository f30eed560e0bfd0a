// Stand-in for Kotlin's Function0 under its shrunk name: a function of no arguments, called by b().
package E4;

public interface a_2 extends kotlin.jvm.functions.Function0<Object> {
    Object b();

    @Override
    default Object invoke() {
        return b();
    }
}

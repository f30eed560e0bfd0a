// Stand-in for a purchases SDK mapping lambda: maps each element through the captured function.
package F3;

public final class j_2 implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function1 function;

    public j_2(kotlin.jvm.functions.Function1 function, int kind) {
        this.function = function;
    }

    @Override
    public Object invoke(Object element) {
        return function.invoke(element);
    }
}

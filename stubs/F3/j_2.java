// Stand-in for a purchases SDK mapping lambda: maps each element through the captured function.
package F3;

public final class j_2 implements E4.l_2 {
    public final E4.l_2 function;

    public j_2(E4.l_2 function, int kind) {
        this.function = function;
    }

    @Override
    public Object h(Object element) {
        return function.h(element);
    }
}

// Stand-in for a purchases SDK lambda that hands a sync result on to its callback.
package E2;

public final class i_2 implements E4.l_2 {
    public final E4.l_2 callback;

    public i_2(E4.l_2 callback) {
        this.callback = callback;
    }

    @Override
    public Object h(Object result) {
        return callback.h((app.logging2.M1_2) result);
    }
}

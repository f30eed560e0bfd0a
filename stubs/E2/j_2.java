// Stand-in for a purchases SDK lambda that hands a Boolean answer on to its callback.
package E2;

public final class j_2 implements E4.l_2 {
    public final E4.l_2 callback;

    public j_2(E4.l_2 callback) {
        this.callback = callback;
    }

    @Override
    public Object h(Object answer) {
        return callback.h((Boolean) answer);
    }
}

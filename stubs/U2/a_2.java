// Stand-in for a purchases SDK lambda that hands an error on to its callback.
package U2;

public final class a_2 implements E4.l_2 {
    public E4.l_2 callback;

    @Override
    public Object h(Object error) {
        return callback.h((app.logging2.G0_2) error);
    }
}

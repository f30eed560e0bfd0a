// Stand-in for a purchases SDK callback: hands the fetched customer info (or error) to onComplete, whichever
// sync result led here (kind 0 failed, 1 nothing to sync, 2 still pending).
package z2;

public final class u_2 implements E4.l_2 {
    public final E4.l_2 onComplete;

    public u_2(E4.l_2 onComplete, int kind) {
        this.onComplete = onComplete;
    }

    @Override
    public Object h(Object customerInfo) {
        return onComplete.h(customerInfo);
    }
}

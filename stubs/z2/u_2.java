// Stand-in for a purchases SDK callback: hands the fetched customer info (or error) to onComplete; kind
// tells which sync result led here (0 failed, 1 nothing to sync, 2 still pending).
package z2;

public final class u_2 implements E4.l_2 {
    public final E4.l_2 onComplete;
    public final int kind;

    public u_2(E4.l_2 onComplete, int kind) {
        this.onComplete = onComplete;
        this.kind = kind;
    }

    @Override
    public Object h(Object customerInfo) {
        return onComplete.h(customerInfo);
    }
}

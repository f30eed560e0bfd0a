// Stand-in for a purchases SDK callback: hands the fetched customer info (or error) to onComplete, whichever
// sync result led here (kind 0 failed, 1 nothing to sync, 2 still pending).
package z2;

public final class u_2 implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function1 onComplete;

    public u_2(kotlin.jvm.functions.Function1 onComplete, int kind) {
        this.onComplete = onComplete;
    }

    @Override
    public Object invoke(Object customerInfo) {
        return onComplete.invoke(customerInfo);
    }
}

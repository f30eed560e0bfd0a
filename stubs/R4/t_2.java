// Stand-in for kotlinx.coroutines' CompletableDeferredImpl under its shrunk name: U() completes it,
// h0() completes it exceptionally, J() and f() give the completed value.
package R4;

public class t_2 extends r0_2 implements s_2 {
    public boolean U(Object value) {
        return deferred.complete(value);
    }

    public boolean h0(Throwable error) {
        return deferred.completeExceptionally(error);
    }

    public Object J() {
        return deferred.getCompleted();
    }

    @Override
    public Object f() {
        return deferred.getCompleted();
    }
}

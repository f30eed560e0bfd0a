// Stand-in for the purchases SDK's dispatcher under its shrunk name: b() runs a task on the executor,
// f() hands an error to its request's callback there.
package T2;

import java.util.concurrent.Executor;

import app.logging2.G0_2;

public final class l_2 {
    public Executor executor;

    /** Runs a task on the executor. */
    public void b(P2.f_2 task) {
        executor.execute(task::invoke);
    }

    public void f(G0_2 error, i_2 request) {
        executor.execute(() -> request.a.invoke(error));
    }
}

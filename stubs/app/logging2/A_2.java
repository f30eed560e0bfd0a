// Stand-in for the purchases SDK's customer-info helper: runs answers on its executor and fetches a
// user's customer info from the backend.
package app.logging2;

import java.util.concurrent.Executor;

import app.network.PurchasesCore;

public final class A_2 {
    public final Executor executor;
    public final PurchasesCore backend;

    public A_2(Executor executor, PurchasesCore backend) {
        this.executor = executor;
        this.backend = backend;
    }

    /** Runs a dispatched answer. */
    public void a(kotlin.jvm.functions.Function0 task) {
        executor.execute(task::invoke);
    }

    /** Fetches the user's customer info and hands it (or the backend's error) to onResult. */
    public void c(String appUserId, boolean isPresented, kotlin.jvm.functions.Function1 onResult) {
        Object answer = backend.answer(new S2.s_2(appUserId).toString(), appUserId, null);
        executor.execute(() -> onResult.invoke(answer));
    }
}

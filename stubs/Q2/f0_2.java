// Stand-in for a purchases SDK dispatcher: a(owner, task) runs the task on the owner's executor.
package Q2;

import java.util.concurrent.Executor;

public final class f0_2 {
    public Executor executor;

    public static void a(f0_2 owner, kotlin.jvm.functions.Function0 task) {
        owner.executor.execute(task::invoke);
    }
}

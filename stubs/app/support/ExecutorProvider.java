// Stand-in for the futures library's directExecutor(): one shared direct executor.
package app.support;

import app.exec.TaskExecutor;

public final class ExecutorProvider {
    private static final TaskExecutor DIRECT = new TaskExecutor();

    public static TaskExecutor get() {
        return DIRECT;
    }
}

// Stand-in for Play services Tasks' TaskExecutors: the direct executor used for chained listeners.
package app.tasks;

import app.exec.TaskExecutor;

public final class TaskDefaults {
    public static final TaskExecutor executor = new TaskExecutor();
}

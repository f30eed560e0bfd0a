// Stand-in for Play services' Task: a result that arrives later, with success and failure listeners.
package app.tasks;

import app.exec.TaskExecutor;

public abstract class Task {
    public abstract boolean isSuccessful();

    public abstract boolean isCanceled();

    public abstract Exception getException();

    public abstract Object getResult();

    public abstract Task addSuccessListener(TaskExecutor executor, TaskCallback callback);

    public abstract Task addFailureListener(TaskExecutor executor, TaskCallback callback);
}

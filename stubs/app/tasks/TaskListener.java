// Stand-in for Play services Tasks' listener records, chosen by kind: 1 continues with the task a continuation
// returns (target: the continuation, sink: the CompletableTask it settles), 2 gives a success to a ResultListener
// under a lock (target: the lock, sink: the ResultListener), 3, 4 and 5 tell a TaskCallback (target) of a
// cancellation, a success or a failure.
package app.tasks;

import app.exec.TaskExecutor;

import util.concurrent.TaskRunner;

public final class TaskListener implements TaskCallback {
    public final int kind;
    public final TaskExecutor executor;
    public final Object target;
    public final Object sink;

    public TaskListener(TaskExecutor executor, TaskCallback callback) {
        this(3, executor, callback, null);
    }

    public TaskListener(int kind, TaskExecutor executor, Object target, Object sink) {
        this.kind = kind;
        this.executor = executor;
        this.target = target;
        this.sink = sink;
    }

    /** Called by the task once it is complete. */
    public void onComplete(Task task) {
        switch (kind) {
            case 1:
                executor.execute(new TaskRunner(task, 1, this));
                return;
            case 2:
                if (task.isSuccessful()) {
                    executor.execute(new TaskRunner(task, 2, this));
                }
                return;
            case 3:
                if (task.isCanceled()) {
                    executor.execute(((TaskCallback) target)::onCanceled);
                }
                return;
            case 4:
                if (task.isSuccessful()) {
                    executor.execute(() -> ((TaskCallback) target).onSuccess(task.getResult()));
                }
                return;
            default:
                if (task.getException() != null) {
                    executor.execute(() -> ((TaskCallback) target).onFailure(task.getException()));
                }
        }
    }

    @Override
    public void onSuccess(Object result) {
        ((CompletableTask) sink).setResult(result);
    }

    @Override
    public void onFailure(Exception error) {
        ((CompletableTask) sink).setException(error);
    }

    @Override
    public void onCanceled() {
        ((CompletableTask) sink).cancel();
    }
}

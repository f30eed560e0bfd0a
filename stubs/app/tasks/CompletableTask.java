// Stand-in for Play services' task implementation: completed once with a result, a failure or a cancellation,
// then tells each listener record in listeners.
package app.tasks;

import app.exec.TaskExecutor;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;

public final class CompletableTask extends Task {
    public final ArrayList<TaskListener> listeners = new ArrayList<>();
    private boolean complete;
    private boolean canceled;
    private Object result;
    private Exception exception;

    public void setResult(Object value) {
        finish(value, null, false);
    }

    public void setException(Exception error) {
        finish(null, error, false);
    }

    /**
     * Cancelling a task that is already complete throws here, while Play services' own
     * cancellation returns false and leaves the outcome unchanged.
     */
    public void cancel() {
        finish(null, null, true);
    }

    private void finish(Object value, Exception error, boolean cancel) {
        synchronized (listeners) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = error;
            canceled = cancel;
        }
        notifyListeners();
    }

    /** Tells every waiting record of the outcome once the task is complete; does nothing before. */
    public void notifyListeners() {
        ArrayList<TaskListener> ready;
        synchronized (listeners) {
            if (!complete) {
                return;
            }
            ready = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (TaskListener listener : ready) {
            listener.onComplete(this);
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized (listeners) {
            return complete && !canceled && exception == null;
        }
    }

    @Override
    public boolean isCanceled() {
        synchronized (listeners) {
            return canceled;
        }
    }

    @Override
    public Exception getException() {
        synchronized (listeners) {
            return exception;
        }
    }

    @Override
    public Object getResult() {
        synchronized (listeners) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (canceled) {
                throw new CancellationException("Task is already canceled.");
            }
            if (exception != null) {
                throw new TaskExecutionException(exception);
            }
            return result;
        }
    }

    @Override
    public Task addSuccessListener(TaskExecutor executor, TaskCallback callback) {
        return add(new TaskListener(4, executor, callback, null));
    }

    @Override
    public Task addFailureListener(TaskExecutor executor, TaskCallback callback) {
        return add(new TaskListener(5, executor, callback, null));
    }

    /** Adds a listener record; one added after completion is told at once. */
    private Task add(TaskListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
        notifyListeners();
        return this;
    }
}

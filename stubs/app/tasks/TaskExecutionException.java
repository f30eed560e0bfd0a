// Stand-in for Play services Tasks' RuntimeExecutionException: getResult's wrapper around a task's failure.
package app.tasks;

public final class TaskExecutionException extends RuntimeException {
    public TaskExecutionException(Throwable cause) {
        super(cause);
    }
}

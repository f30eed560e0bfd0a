// Stand-in for a library's queued task: the work it runs (runnable).
package app.queued;

public final class QueuedTask {
    public Runnable runnable;
}

// Stand-in for data transport's store guard: runs a task that changes the event store.
package scheduling;

import taskqueue.TaskQueue;

public interface Scheduler extends TaskQueue {
    void execute(Runnable task);
}

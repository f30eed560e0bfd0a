// Stand-in for data transport's synchronization guard type (the scheduler's field type; the object is a Scheduler).
package taskqueue;

public interface TaskQueue {
}

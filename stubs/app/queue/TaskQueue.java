// Stand-in for a library's task queue: the tasks waiting (pending, oldest first) and the running one, or null.
package app.queue;

import java.util.ArrayList;

public final class TaskQueue {
    public final ArrayList pending = new ArrayList();
    public volatile Object activeTask;
}

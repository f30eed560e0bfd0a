// Stand-in for the direct executor of the futures and Tasks libraries: runs each command at once on the calling thread.
package app.exec;

import java.util.concurrent.Executor;

public final class TaskExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}

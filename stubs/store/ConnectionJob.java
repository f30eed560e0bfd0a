// Stand-in for the purchases SDK's pending connection job (a scheduled connection time-out): cancel() stops it.
package store;

import java.util.concurrent.Future;

public final class ConnectionJob {
    public Future<?> future;

    public void cancel() {
        future.cancel(false);
    }
}

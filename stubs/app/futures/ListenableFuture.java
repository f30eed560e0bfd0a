// Stand-in for the listenable future interface: a Future that runs listeners on an executor once it is done.
package app.futures;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListenableFuture extends Future {
    void addListener(Executor executor, Runnable listener);
}

// Stand-in for the futures library's ImmediateFuture: a future that is done from the start with the value it was made with.
package util.concurrent;

import app.futures.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class ImmediateFuture implements ListenableFuture {
    public static final ImmediateFuture NULL_RESULT = new ImmediateFuture(0, null);

    public final Object value;

    public ImmediateFuture(int tag, Object value) {
        this.value = value;
    }

    @Override
    public void addListener(Executor executor, Runnable listener) {
        executor.execute(listener);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public Object get() {
        return value;
    }

    @Override
    public Object get(long timeout, TimeUnit unit) {
        return value;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }
}

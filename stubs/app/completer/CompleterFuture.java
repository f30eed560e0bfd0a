// Stand-in for the concurrent-futures SafeFuture: the future a Completer settles; listeners run once it is done.
package app.completer;

import app.futures.ListenableFuture;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public final class CompleterFuture extends CompletableFuture implements ListenableFuture {
    @Override
    public void addListener(Executor executor, Runnable listener) {
        whenComplete((value, error) -> executor.execute(listener));
    }

    /** Only the call that settles the future cancels it: a future already done answers false. */
    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return completeExceptionally(new java.util.concurrent.CancellationException());
    }
}

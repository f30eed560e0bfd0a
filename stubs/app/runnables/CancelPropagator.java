// Stand-in for the futures library's cancel hand-on: run as a listener of a completer's future, it cancels the source future.
package app.runnables;

import app.futures.ListenableFuture;

public final class CancelPropagator implements Runnable {
    public final ListenableFuture future;

    public CancelPropagator(int kind, ListenableFuture future) {
        this.future = future;
    }

    @Override
    public void run() {
        future.cancel(true);
    }
}

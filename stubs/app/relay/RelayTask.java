// Stand-in for the chained future's output listener: once the output is done, it settles the chain with the same outcome.
package app.relay;

import app.futures.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

public final class RelayTask implements Runnable {
    public final util.concurrent.ChainedFuture chain;
    public final ListenableFuture output;

    public RelayTask(int kind, util.concurrent.ChainedFuture chain, ListenableFuture output, boolean unused) {
        this.chain = chain;
        this.output = output;
    }

    @Override
    public void run() {
        try {
            chain.completer.set(util.concurrent.Futures.getUnchecked(output));
        } catch (CancellationException e) {
            chain.cancel(false);
        } catch (ExecutionException e) {
            chain.completer.setException(e.getCause());
        } finally {
            chain.chainedFuture = null;
        }
    }
}

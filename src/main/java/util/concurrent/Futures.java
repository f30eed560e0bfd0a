/*
 * Static helpers for ListenableFuture: reading results while deferring interrupts, building
 * immediate and guarded futures, attaching a completer to a future and chaining an async function
 * after one. The completer path pairs a kind-0 TaskRunner with a CallbackHub, and chaining returns
 * a ChainedFuture that runs as the input's listener.
 */
package util.concurrent;

import app.bridge.CallbackAdapter;
import app.callbacks.CallbackHub;
import futures.Completer;
import app.completer.CompleterFuture;
import app.exec.TaskExecutor;
import app.futures.ListenableFuture;
import app.runnables.CancelPropagator;
import app.support.ExecutorProvider;
import app.support.FutureFactory;
import app.support.StateChecks;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public abstract class Futures {
    public static Object getDone(ListenableFuture listenableFuture) throws ExecutionException {
        // Fails the state check when the future is not yet done; the message includes the future's
        // own text.
        StateChecks.checkState("Future was expected to be done, " + listenableFuture, listenableFuture.isDone());
        return getUnchecked(listenableFuture);
    }

    /**
     * Blocks until the future completes, retrying on each interrupt and restoring the flag
     * afterwards; ExecutionException and CancellationException from get still propagate.
     */
    public static Object getUnchecked(Future future) throws ExecutionException {
        boolean interrupted = false;
        while (true) {
            try {
                Object value = future.get();
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                return value;
            } catch (InterruptedException e) {
                interrupted = true;
            } catch (Throwable error) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw error;
            }
        }
    }

    public static ImmediateFuture immediateResult(Object value) {
        // Every null result shares the NULL_RESULT instance; other values get a new
        // ImmediateFuture created with tag 0.
        return value == null ? ImmediateFuture.NULL_RESULT : new ImmediateFuture(0, value);
    }

    public static ListenableFuture withCancelGuard(ListenableFuture listenableFuture) {
        listenableFuture.getClass();
        // An already finished future is returned unchanged; otherwise a new future is built around
        // a CallbackAdapter that holds the original.
        return listenableFuture.isDone() ? listenableFuture : FutureFactory.create(new CallbackAdapter(9, listenableFuture));
    }

    public static void addCallbackHandler(boolean isCancel, ListenableFuture future, Completer completer, TaskExecutor executor) {
        future.getClass();
        completer.getClass();
        executor.getClass();
        // When the future finishes, a kind-0 TaskRunner on the given executor passes its value or
        // failure to a CallbackHub wrapping the completer.
        CallbackHub callbackHub = new CallbackHub(8, completer);
        future.addListener(executor, new TaskRunner(future, 0, callbackHub));
        // With isCancel set, a CancelPropagator holding the future is added as a listener on the
        // completer's future; if the completer has no future this step is skipped.
        if (isCancel) {
            CancelPropagator canceller = new CancelPropagator(7, future);
            TaskExecutor listenerExecutor = ExecutorProvider.get();
            CompleterFuture completerFuture = completer.future;
            if (completerFuture != null) {
                completerFuture.addListener(listenerExecutor, canceller);
            }
        }
    }

    public static ChainedFuture transformFuture(ListenableFuture future, AsyncFunction function, Executor executor) {
        ChainedFuture chainedFuture = new ChainedFuture(function, future);
        // The ChainedFuture is returned at once; run() happens on the executor only after the
        // input future completes.
        future.addListener(executor, chainedFuture);
        return chainedFuture;
    }
}

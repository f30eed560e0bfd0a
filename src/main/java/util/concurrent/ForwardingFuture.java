/*
 * Forwards every Future and listener call to a delegate future. The delegate is either the future
 * passed in or, with the no-argument constructor, a new one from FutureFactory built around a
 * CallbackHub that refers to this instance. Subclasses may override cancel and both get methods,
 * while isDone, isCancelled and addListener are final. The public completer is never set in this
 * class, so code that uses it checks it for null.
 */
package util.concurrent;

import app.callbacks.CallbackHub;
import futures.Completer;
import app.futures.ListenableFuture;
import app.support.FutureFactory;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ForwardingFuture implements ListenableFuture {
    public final ListenableFuture delegate;
    public Completer completer;

    public ForwardingFuture(ListenableFuture listenableFuture) {
        // getClass() on a null argument throws NullPointerException, rejecting a null delegate.
        listenableFuture.getClass();
        this.delegate = listenableFuture;
    }

    @Override // app.futures.ListenableFuture
    public final void addListener(Executor executor, Runnable runnable) {
        this.delegate.addListener(executor, runnable);
    }

    @Override // java.util.concurrent.Future
    public boolean cancel(boolean mayInterruptIfRunning) {
        return this.delegate.cancel(mayInterruptIfRunning);
    }

    @Override // java.util.concurrent.Future
    public Object get() throws InterruptedException, ExecutionException {
        return this.delegate.get();
    }

    @Override // java.util.concurrent.Future
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override // java.util.concurrent.Future
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    public ForwardingFuture() {
        this.delegate = FutureFactory.create(new CallbackHub(6, this));
    }

    @Override // java.util.concurrent.Future
    public Object get(long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.get(timeout, timeUnit);
    }
}

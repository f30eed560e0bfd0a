/*
 * Chains an asynchronous function after an input future: when the input completes, run() applies
 * the function to its value, and this future then follows the future the function returned.
 * Futures.transformFuture registers it as a listener on the input. The backing future comes from
 * ForwardingFuture's no-argument constructor, and failures go through the inherited completer. The
 * latch marks that run() has finished, and the one-slot queue carries the mayInterruptIfRunning
 * flag from cancel() to run() when cancellation overlaps the function call.
 */
package util.concurrent;

import futures.Completer;
import app.futures.ListenableFuture;
import app.relay.RelayTask;
import app.support.ExecutorProvider;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ChainedFuture extends ForwardingFuture implements Runnable {
    /**
     * Both references are cleared when run() ends; get() treats a null input as already consumed
     * and skips waiting on it.
     */
    public AsyncFunction function;
    public ListenableFuture inputFuture;
    /**
     * Volatile because run() writes it on the executor thread while cancel() and get() read it on
     * other threads.
     */
    public volatile ListenableFuture chainedFuture;
    public final LinkedBlockingQueue queue = new LinkedBlockingQueue(1);
    public final CountDownLatch latch = new CountDownLatch(1);

    public ChainedFuture(AsyncFunction asyncFunction, ListenableFuture listenableFuture) {
        this.function = asyncFunction;
        listenableFuture.getClass();
        this.inputFuture = listenableFuture;
    }

    /**
     * Blocks until an element arrives, retrying on each interrupt and restoring the interrupt flag
     * only after the take, so the caller still sees the interrupt.
     */
    public static Object takeUninterruptibly(LinkedBlockingQueue queue) {
        boolean interrupted = false;
        while (true) {
            try {
                Object take = queue.take();
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                return take;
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

    @Override // util.concurrent.ForwardingFuture, app.futures.ListenableFuture, java.util.concurrent.Future
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // Only a call that actually cancelled the backing future goes on to propagate the
        // cancellation.
        if (!super.cancel(mayInterruptIfRunning)) {
            return false;
        }
        boolean interrupted = false;
        while (true) {
            try {
                // The flag is handed to run(), which may already hold the function's output when
                // it notices the cancellation and then cancels that output with the same flag.
                this.queue.put(Boolean.valueOf(mayInterruptIfRunning));
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                // Cancellation goes both to the input and to the chained output; either may be
                // null when run() has not started or has already cleared it.
                ListenableFuture listenableFuture = this.inputFuture;
                if (listenableFuture != null) {
                    listenableFuture.cancel(mayInterruptIfRunning);
                }
                ListenableFuture listenableFuture2 = this.chainedFuture;
                if (listenableFuture2 != null) {
                    listenableFuture2.cancel(mayInterruptIfRunning);
                }
                return true;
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

    @Override // util.concurrent.ForwardingFuture, java.util.concurrent.Future
    public final Object get() throws InterruptedException, ExecutionException {
        // Until done, the call blocks in order on the input, on run() finishing and on the
        // returned future, and only then reads this future's own result; an exception from one of
        // these waits propagates directly.
        if (!super.isDone()) {
            ListenableFuture listenableFuture = this.inputFuture;
            if (listenableFuture != null) {
                listenableFuture.get();
            }
            this.latch.await();
            ListenableFuture listenableFuture2 = this.chainedFuture;
            if (listenableFuture2 != null) {
                listenableFuture2.get();
            }
        }
        return super.get();
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            Object input;
            try {
                // The input has normally completed because this runs as its listener; a cancelled
                // input cancels this future without interrupting, and a failed input passes its
                // cause to the completer.
                input = Futures.getUnchecked(this.inputFuture);
            } catch (CancellationException e) {
                cancel(false);
                return;
            } catch (ExecutionException e) {
                Completer completer = this.completer;
                if (completer != null) {
                    completer.setException(e.getCause());
                }
                return;
            }
            // apply may throw; the catches below route that to the completer.
            ListenableFuture output = this.function.apply(input);
            this.chainedFuture = output;
            // cancel() puts its flag only after super.cancel succeeded, so once isCancelled is
            // true a flag is in the queue or on its way and the take cannot wait forever.
            if (super.isCancelled()) {
                output.cancel(((Boolean) takeUninterruptibly(this.queue)).booleanValue());
                this.chainedFuture = null;
            } else {
                // Otherwise a RelayTask holding this future and the output is added as a listener
                // on the output.
                output.addListener(ExecutorProvider.get(), new RelayTask(1, this, output, false));
            }
        } catch (UndeclaredThrowableException e) {
            Completer completer = this.completer;
            if (completer != null) {
                completer.setException(e.getCause());
            }
        } catch (Exception e) {
            Completer completer = this.completer;
            if (completer != null) {
                completer.setException(e);
            }
        } catch (Error e) {
            Completer completer = this.completer;
            if (completer != null) {
                completer.setException(e);
            }
        } finally {
            // Runs on every path, including the early returns above; without the countDown, get()
            // waiting on the latch would block forever.
            this.function = null;
            this.inputFuture = null;
            this.latch.countDown();
        }
    }

    @Override // util.concurrent.ForwardingFuture, java.util.concurrent.Future
    public final Object get(long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        if (!super.isDone()) {
            // The budget is converted to nanoseconds and each stage's elapsed time is subtracted:
            // a 100 ms timeout whose input wait takes 30 ms leaves 70 ms for the latch and the
            // output.
            TimeUnit nanoseconds = TimeUnit.NANOSECONDS;
            if (timeUnit != nanoseconds) {
                timeout = nanoseconds.convert(timeout, timeUnit);
                timeUnit = nanoseconds;
            }
            ListenableFuture listenableFuture = this.inputFuture;
            if (listenableFuture != null) {
                long nanoTime = System.nanoTime();
                listenableFuture.get(timeout, timeUnit);
                timeout -= Math.max(0L, System.nanoTime() - nanoTime);
            }
            long nanoTime = System.nanoTime();
            // If run() has not finished within the remaining budget, the wait ends with a
            // TimeoutException.
            if (!this.latch.await(timeout, timeUnit)) {
                throw new TimeoutException();
            }
            timeout -= Math.max(0L, System.nanoTime() - nanoTime);
            ListenableFuture listenableFuture2 = this.chainedFuture;
            if (listenableFuture2 != null) {
                listenableFuture2.get(timeout, timeUnit);
            }
        }
        return super.get(timeout, timeUnit);
    }
}

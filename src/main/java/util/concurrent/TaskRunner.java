/*
 * Runnable whose behaviour is chosen by kind, with receiver and payload holding the objects each
 * case needs. Kind 0 delivers a finished future to a FutureCallback, kinds 1 and 2 continue and
 * report Task results, kind 3 drains a dispatcher's queue, kinds 4 and 5 report billing time-outs,
 * kind 6 hands a provider to a deferred holder, and any other kind passes receiver to a consumer.
 * Every throwable, checked ones included, is rethrown unchanged through sneakyThrow.
 */
package util.concurrent;

import app.billing.client.BillingOutcomes;
import app.billing.client.ResultPair;
import app.billing.listeners.BillingResultListener;
import app.bridge.CallbackAdapter;
import kotlin.coroutines.EmptyCoroutineContext;
import app.dispatch.BoundedDispatcher;
import app.exec.TaskExecutor;
import app.functional.ValueConsumer;
import app.futures.ListenableFuture;
import app.inject.DeferredHandler;
import app.inject.DeferredProvider;
import app.inject.ProviderSentinels;
import app.providers.ValueProvider;
import app.tasks.CompletableTask;
import app.tasks.ResultListener;
import app.tasks.Task;
import app.tasks.TaskCallback;
import app.tasks.TaskDefaults;
import app.tasks.TaskExecutionException;
import app.tasks.TaskListener;

import billing.BillingClientCore;
import billing.BillingOutcome;

import com.google.android.gms.internal.play_billing.r_2;
import com.google.android.gms.internal.play_billing.w_2;
import com.google.android.gms.internal.play_billing.y1_2;
import com.google.mlkit.common.sdkinternal.zzg;

import java.util.concurrent.ExecutionException;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.DispatchException;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

public final class TaskRunner implements Runnable {
    /**
     * Not final because kind 3 replaces it with each next task it takes.
     */
    public Object payload;
    public final int kind;
    public final Object receiver;

    public TaskRunner(Object payload, int kind, Object receiver) {
        this.kind = kind;
        this.payload = payload;
        this.receiver = receiver;
    }

    /**
     * Same fields as the first constructor in another argument order; the boolean is not used.
     */
    public TaskRunner(int kind, Object receiver, Object payload, boolean unused) {
        this.kind = kind;
        this.receiver = receiver;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            switch (this.kind) {
                case 0: {
                    FutureCallback futureCallback = (FutureCallback) this.receiver;
                    Object value;
                    try {
                        // getDone requires the future to be finished already, so this case must
                        // run as a listener of that future.
                        value = Futures.getDone((ListenableFuture) this.payload);
                    } catch (ExecutionException e) {
                        Throwable cause = e.getCause();
                        // An ExecutionException is unwrapped to its cause; when the cause is null
                        // the wrapper itself is passed on.
                        if (cause == null) {
                            futureCallback.onFailure(e);
                            return;
                        }
                        futureCallback.onFailure(cause);
                        return;
                    } catch (Error | RuntimeException e) {
                        futureCallback.onFailure(e);
                        return;
                    }
                    futureCallback.onSuccess(value);
                    return;
                }
                case 1: {
                    TaskListener listener = (TaskListener) this.receiver;
                    Task next;
                    try {
                        // The listener's target is called with the finished payload Task and must
                        // return the next Task.
                        next = (Task) ((zzg) listener.target).then((Task) this.payload);
                    } catch (TaskExecutionException e) {
                        // A wrapped Exception is unwrapped before it is set on the sink; any other
                        // cause leaves the wrapper itself as the failure.
                        if (e.getCause() instanceof Exception) {
                            ((CompletableTask) listener.sink).setException((Exception) e.getCause());
                            return;
                        }
                        ((CompletableTask) listener.sink).setException(e);
                        return;
                    } catch (Exception e) {
                        ((CompletableTask) listener.sink).setException(e);
                        return;
                    }
                    if (next == null) {
                        // A null continuation result fails the chain with a NullPointerException.
                        listener.onFailure(new NullPointerException("Continuation returned null"));
                    } else {
                        TaskExecutor executor = TaskDefaults.executor;
                        next.addSuccessListener(executor, listener);
                        next.addFailureListener(executor, listener);
                        // The cast requires the next task to be a CompletableTask; any other Task
                        // type throws ClassCastException, which is rethrown below.
                        CompletableTask completable = (CompletableTask) next;
                        TaskListener followUp = new TaskListener(executor, (TaskCallback) listener);
                        completable.listeners.add(followUp);
                        completable.notifyListeners();
                    }
                    return;
                }
                case 2:
                    // The target's lock is held while the sink is read and the result delivered; a
                    // null sink skips delivery, and getResult is then never called.
                    synchronized (((TaskListener) this.receiver).target) {
                        ResultListener resultListener = (ResultListener) ((TaskListener) this.receiver).sink;
                        if (resultListener != null) {
                            resultListener.onResult(((Task) this.payload).getResult());
                        }
                    }
                    return;
                case 3: {
                    // Runs queued tasks, yielding back to the dispatcher after every 16 when it asks for it.
                    int fairness = 0;
                    Throwable failure;
                    while (true) {
                        try {
                            ((Runnable) this.payload).run();
                        } catch (Throwable error) {
                            try {
                                CoroutineExceptionHandlerKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, error);
                            } catch (Throwable handlerError) {
                                failure = handlerError;
                                break;
                            }
                        }
                        BoundedDispatcher pool;
                        CoroutineDispatcher dispatcher;
                        try {
                            Runnable nextTask = ((BoundedDispatcher) this.receiver).nextTask();
                            // An empty queue ends this run normally.
                            if (nextTask == null) {
                                return;
                            }
                            this.payload = nextTask;
                            // fairness is never reset inside the loop: the first 15 follow-up
                            // tasks run straight through, and from the 16th on every task asks the
                            // dispatcher whether to yield.
                            if (++fairness < 16) {
                                continue;
                            }
                            pool = (BoundedDispatcher) this.receiver;
                            dispatcher = pool.dispatcher;
                        } catch (Throwable error) {
                            failure = error;
                            break;
                        }
                        boolean needed;
                        try {
                            needed = dispatcher.isDispatchNeeded(pool);
                        } catch (Throwable error) {
                            // A failure inside isDispatchNeeded is wrapped with the dispatcher and
                            // pool so the rethrown error names both.
                            failure = new DispatchException(error, dispatcher, pool);
                            break;
                        }
                        if (!needed) {
                            continue;
                        }
                        try {
                            BoundedDispatcher current = (BoundedDispatcher) this.receiver;
                            // payload already holds the next task, so this runner is handed back
                            // to the dispatcher and the remaining queue continues in a new run
                            // starting with fairness at zero.
                            DispatchedContinuationKt.safeDispatch(current.dispatcher, current, this);
                        } catch (Throwable error) {
                            failure = error;
                            break;
                        }
                        return;
                    }
                    // On any fatal failure the pool's running-worker count is decremented under
                    // its lock before the error is rethrown.
                    BoundedDispatcher pool = (BoundedDispatcher) this.receiver;
                    synchronized (pool.lock) {
                        BoundedDispatcher.RUNNING_WORKERS.decrementAndGet(pool);
                    }
                    throw failure;
                }
                case 4: {
                    // Kinds 4 and 5 report TIMED_OUT with the EXECUTE_ASYNC_TIMEOUT reason to the
                    // billing connection, with codes 3 and 7 respectively, and then tell the
                    // waiting listener.
                    y1_2 reason = y1_2.EXECUTE_ASYNC_TIMEOUT;
                    BillingOutcome outcome = BillingOutcomes.TIMED_OUT;
                    ((BillingClientCore) this.payload).logFailure(3, outcome, reason);
                    ((CallbackAdapter) this.receiver).onAcknowledged(outcome);
                    return;
                }
                case 5: {
                    y1_2 reason = y1_2.EXECUTE_ASYNC_TIMEOUT;
                    BillingOutcome outcome = BillingOutcomes.TIMED_OUT;
                    ((BillingClientCore) this.payload).logFailure(7, outcome, reason);
                    com.google.android.gms.internal.play_billing.o defaultValue = r_2.b;
                    w_2 empty = w_2.e;
                    // The listener receives the timeout together with a pair holding w_2.e in both
                    // slots.
                    ResultPair resultPair = new ResultPair(empty, empty);
                    ((BillingResultListener) this.receiver).onResult(outcome, resultPair);
                    return;
                }
                case 6: {
                    DeferredProvider deferred = (DeferredProvider) this.payload;
                    ValueProvider provider = (ValueProvider) this.receiver;
                    // provide() may succeed once: the provider must still be the EMPTY sentinel,
                    // otherwise IllegalStateException is thrown.
                    if (deferred.provider != ProviderSentinels.EMPTY) {
                        throw new IllegalStateException("provide() can be called only once.");
                    }
                    DeferredHandler handler;
                    // The handler is taken and the provider installed under the holder's lock, so
                    // both fields change together.
                    synchronized (deferred) {
                        handler = deferred.handler;
                        deferred.handler = null;
                        deferred.provider = provider;
                    }
                    // The waiting handler receives the provider; with no handler stored this
                    // throws NullPointerException.
                    handler.handle(provider);
                    return;
                }
                default:
                    ((ValueConsumer) this.payload).accept(this.receiver);
                    return;
            }
        } catch (Throwable error) {
            // The throwable leaves unchanged, without wrapping, even when it is checked.
            throw sneakyThrow(error);
        }
    }

    @Override
    public String toString() {
        // Only kind 0 has its own text, the class name followed by the callback; other kinds use
        // Object's default.
        switch (this.kind) {
            case 0:
                StringBuilder sb = new StringBuilder();
                sb.append(TaskRunner.class.getSimpleName());
                sb.append(",");
                sb.append((FutureCallback) this.receiver);
                return sb.toString();
            default:
                return super.toString();
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any throwable passes through; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}

/*
 * Exercises the futures helpers and task chaining. Completer gives a future the test settles by
 * hand, and DIRECT is passed wherever an executor is needed; the tests read results right after
 * settling, without waiting. The futures tests chain a function that returns a future behind an
 * input, wrap results in a cancel guard, and check how values, failures and cancellation travel
 * through a chain in each direction. The task tests use continuation, which hangs a TaskListener
 * on a CompletableTask, and check that the chained task takes the result, failure or cancellation
 * of the task its continuation returns.
 */
package util.concurrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.bridge.CallbackAdapter;
import app.callbacks.CallbackHub;
import app.exec.TaskExecutor;
import app.futures.ListenableFuture;
import app.support.FutureFactory;
import app.tasks.CompletableTask;
import app.tasks.ResultListener;
import app.tasks.Task;
import app.tasks.TaskDefaults;
import app.tasks.TaskListener;

import com.google.mlkit.common.sdkinternal.zzg;

import futures.Completer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import org.junit.Test;

public class FuturesJobsTest {
    /**
     * One executor instance shared by every test.
     */
    static final TaskExecutor DIRECT = new TaskExecutor();

    /**
     * Returns why a future failed: the cause for a failure, or the CancellationException itself
     * for a cancellation. get() blocks, so pass only a future that is done; a future that
     * succeeded raises an AssertionError.
     */
    static Throwable failure(ListenableFuture future) throws InterruptedException {
        try {
            future.get();
        } catch (ExecutionException e) {
            return e.getCause();
        } catch (CancellationException e) {
            return e;
        }
        throw new AssertionError("not failed: " + future);
    }

    @Test
    public void chainAnAsyncFunctionBehindACancelGuard() throws Exception {
        Completer source = new Completer();
        // The function returns an already finished future holding the input plus "!", so setting
        // "a" gives "a!".
        ChainedFuture chain = Futures.transformFuture(source.future, input -> Futures.immediateResult(input + "!"), DIRECT);
        // The guard is not done while the chain it wraps is still waiting.
        ListenableFuture guarded = Futures.withCancelGuard(chain);
        assertFalse(guarded.isDone());
        source.set("a");
        assertEquals("a!", chain.get());
        assertEquals("a!", guarded.get());
    }

    @Test
    public void chainFailuresAndImmediateFutures() throws Exception {
        IllegalStateException broken = new IllegalStateException("broken");
        // A failed input, a throwing function and a failed output all fail the chain with the cause.
        Completer failed = new Completer();
        // The input fails before the function could run, so the chain takes the input's cause.
        ChainedFuture fromInput = Futures.transformFuture(failed.future, Futures::immediateResult, DIRECT);
        failed.setException(broken);
        assertSame(broken, failure(fromInput));
        ChainedFuture fromFunction = Futures.transformFuture(Futures.immediateResult(1), input -> {
            throw broken;
        }, DIRECT);
        assertSame(broken, failure(fromFunction));
        Completer output = new Completer();
        // The chain waits on the output future and is not done until output settles.
        ChainedFuture fromOutput = Futures.transformFuture(Futures.immediateResult(1), input -> output.future, DIRECT);
        assertFalse(fromOutput.isDone());
        output.setException(broken);
        // The output's failure passes through the guard with the same cause instance.
        assertSame(broken, failure(Futures.withCancelGuard(fromOutput)));
        // Immediate results: null is the shared NULL_RESULT; a done future needs no guard.
        assertSame(ImmediateFuture.NULL_RESULT, Futures.immediateResult(null));
        ImmediateFuture two = Futures.immediateResult(2);
        // A future that is already done comes back from withCancelGuard as the same instance.
        assertSame(two, Futures.withCancelGuard(two));
        assertEquals(2, Futures.getDone(two));
        // A callback run before its future is done is told of the broken state check.
        Completer told = new Completer();
        // The Completer given to TaskRunner is never settled, so its future is still unfinished
        // when the CallbackHub is run.
        new TaskRunner(new Completer().future, 0, new CallbackHub(8, told)).run();
        assertTrue(failure(told.future) instanceof IllegalStateException);
    }

    @Test(timeout = 10000)
    public void cancellation() throws Exception {
        // Cancelling the guard leaves its source running.
        Completer source = new Completer();
        ListenableFuture guarded = Futures.withCancelGuard(source.future);
        // cancel on the guard returns true, yet the source stays uncancelled: cancelling the guard
        // does not reach its source.
        assertTrue(guarded.cancel(true));
        assertFalse(source.future.isCancelled());
        // A cancelled source cancels the guard and the chain behind it.
        Completer second = new Completer();
        ListenableFuture guard2 = Futures.withCancelGuard(second.future);
        ChainedFuture chain2 = Futures.transformFuture(second.future, Futures::immediateResult, DIRECT);
        // Cancelling the source reaches both the guard and the chain that watch it.
        second.setCancelled();
        assertTrue(guard2.isCancelled());
        assertTrue(chain2.isCancelled());
        // Cancelling the chain cancels its input.
        Completer input = new Completer();
        ChainedFuture chain = Futures.transformFuture(input.future, Futures::immediateResult, DIRECT);
        // Cancelling the chain cancels its input, and reading the chain then gives a
        // CancellationException.
        assertTrue(chain.cancel(true));
        assertTrue(input.future.isCancelled());
        assertTrue(failure(chain) instanceof CancellationException);
        // A second cancel on the already cancelled chain returns false.
        assertFalse(chain.cancel(false));
        // A chain cancelled while its function runs cancels the function's output.
        Completer output = new Completer();
        // The one-slot array lets the function reach its own chain, since a lambda cannot use a
        // local that is still being assigned.
        ChainedFuture[] self = new ChainedFuture[1];
        Completer start = new Completer();
        // The function cancels its own chain before returning output, and the chain then cancels
        // the output it would have waited on.
        self[0] = Futures.transformFuture(start.future, value -> {
            self[0].cancel(false);
            return output.future;
        }, DIRECT);
        start.set(1);
        assertTrue(output.future.isCancelled());
    }

    @Test
    public void cameraRepositoryDeinitFutureIsDoneOnceItsCamerasAreReleased() throws Exception {
        L.N_2 repository = new L.N_2();
        Object camera = new Object();
        repository.c.add(camera);
        // The deinit future comes from CallbackAdapter kind 7 over the repository; it stays undone
        // while repository.c still holds the entry.
        ListenableFuture deinit = FutureFactory.create(new CallbackAdapter(7, repository));
        assertFalse(deinit.isDone());
        // A.m_2 kind 15 with that same entry completes the deinit future, whose value is null.
        new A.m_2(repository, 15, camera).run();
        assertTrue(deinit.isDone());
        assertEquals(null, deinit.get());
    }

    /** Continues source with the task then returns, as Tasks' continueWithTask does; gives the task it settles. */
    static Task continuation(zzg then, CompletableTask source) {
        CompletableTask sink = new CompletableTask();
        // The kind 1 listener runs then on TaskDefaults.executor and settles sink from the task
        // then returns; sink is returned before source settles.
        source.listeners.add(new TaskListener(1, TaskDefaults.executor, then, sink));
        return sink;
    }

    @Test
    public void tasksContinueWithTheTaskTheirContinuationReturns() {
        CompletableTask source = new CompletableTask();
        // The continuation adds 1 to the source's result and returns a task already set to the
        // sum: 41 gives 42.
        Task chained = continuation(task -> {
            CompletableTask next = new CompletableTask();
            next.setResult((Integer) task.getResult() + 1);
            return next;
        }, source);
        List<Object> results = new ArrayList<>();
        // A kind 2 listener on DIRECT passes the source's result to results; added after the
        // continuation, it still sees 41.
        source.listeners.add(new TaskListener(2, DIRECT, new Object(), (ResultListener) results::add));
        source.setResult(41);
        assertEquals(42, chained.getResult());
        assertEquals(List.of(41), results);
    }

    @Test
    public void taskContinuationOutcomes() {
        IllegalStateException broken = new IllegalStateException("broken");
        // A failed source, read by the continuation, fails the chain with the source's own failure.
        CompletableTask failed = new CompletableTask();
        // Task::getResult throws on the failed source, and the chain's exception must be that same
        // broken instance, not a wrapper.
        Task unwrapped = continuation(Task::getResult, failed);
        List<Object> results = new ArrayList<>();
        // This kind 2 listener must not fire on a failure, so results stays empty.
        failed.listeners.add(new TaskListener(2, DIRECT, new Object(), (ResultListener) results::add));
        failed.setException(broken);
        assertSame(broken, unwrapped.getException());
        assertTrue(results.isEmpty());
        // A null continuation result fails with a NullPointerException.
        CompletableTask source = new CompletableTask();
        // The continuation returns null instead of a task.
        Task nothing = continuation(task -> null, source);
        // The next task's failure and cancellation reach the chain.
        CompletableTask failing = new CompletableTask();
        // All three continuations hang on one source and are started by the single setResult(1)
        // below.
        Task fails = continuation(task -> failing, source);
        CompletableTask cancelling = new CompletableTask();
        Task cancels = continuation(task -> cancelling, source);
        source.setResult(1);
        assertTrue(nothing.getException() instanceof NullPointerException);
        // fails settles only when failing does, after the source has already finished.
        failing.setException(broken);
        assertSame(broken, fails.getException());
        cancelling.cancel();
        assertTrue(cancels.isCanceled());
    }
}

package app.network.flow

import app.core.Scope
import channels.EventChannel
import java.io.IOException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FlowJobsTest {
    @Suppress("UNCHECKED_CAST")
    private fun launchLocked(lockHolder: Scope, scope: CoroutineScope, block: suspend CoroutineScope.() -> Any?) =
        CameraKeyDumper.launchUndispatched(lockHolder, scope, block as Function2<Any?, Any?, Any?>)

    @Test
    fun blocksOnOneScopeRunOneAtATimeUnderItsLock() = runBlocking {
        val holder = Scope()
        val gate = CompletableDeferred<Unit>()
        val done = CompletableDeferred<Unit>()
        val order = mutableListOf<String>()
        launchLocked(holder, this) { order += "first"; gate.await(); order += "first done" }
        launchLocked(holder, this) { order += "second"; done.complete(Unit) }
        yield()
        assertEquals(listOf("first"), order)
        gate.complete(Unit)
        withTimeout(5000) { done.await() }
        yield()
        assertEquals(listOf("first", "first done", "second"), order)
        assertFalse(holder.lock.isLocked)
    }

    @Test
    fun scopedCollectionUnlocksOnFailureAndNeverLocksForACancelledCaller() = runBlocking {
        val holder = Scope()
        val errors = mutableListOf<Throwable>()
        val scope = CoroutineScope(coroutineContext + SupervisorJob(coroutineContext[Job]) + CoroutineExceptionHandler { _, e -> errors += e })
        launchLocked(holder, scope) { throw IOException("broken") }
        withTimeout(5000) { while (errors.isEmpty()) yield() }
        assertTrue(errors[0] is IOException)
        assertFalse(holder.lock.isLocked)
        var ran = false
        launchLocked(holder, CoroutineScope(Job().apply { cancel() })) { ran = true }
        assertFalse(ran)
        assertFalse(holder.lock.isLocked)
        scope.coroutineContext[Job]!!.cancel()
    }

    @Test
    fun timeLimitedJoinsRetriesAndWaitingOnADeferred() = runBlocking {
        val session = Session(CoroutineScope(SupervisorJob()), Dispatchers.Default)
        assertEquals(5, TimeoutJoin(session, { 5 }, 5000)())
        // A timeout ends the wait but not the block, which still finishes in the session's scope.
        val slow = CompletableDeferred<Unit>()
        val finished = CompletableDeferred<Boolean>()
        try {
            TimeoutJoin(session, { slow.await(); finished.complete(true) }, 50)()
            fail()
        } catch (e: TimeoutCancellationException) {
        }
        slow.complete(Unit)
        assertTrue(withTimeout(5000) { finished.await() })
        // The block's failure reaches the caller.
        try {
            TimeoutJoin(session, { throw IOException("broken") }, 5000)()
            fail()
        } catch (e: IOException) {
        }
        assertEquals(7, CollectFlow(CompletableDeferred<Any?>(7))())
        var runs = 0
        val retry = RetryCollect { runs++ }
        retry()
        retry()
        assertEquals(2, runs)
    }

    private fun registry(activeCount: Int, closed: Boolean, told: MutableList<ListenerRegistry>) = ListenerRegistry().apply {
        this.activeCount = activeCount
        this.closed = closed
        job = Any()
        listeners = object : () -> Any? {
            override fun invoke(): Any? = told.add(this@apply)
        }
    }

    @Test
    fun delayedCloseClosesOnlyAnIdleOpenRegistry() = runBlocking {
        val told = mutableListOf<ListenerRegistry>()
        val idle = registry(0, false, told)
        val busy = registry(1, false, told)
        val closed = registry(0, true, told)
        listOf(idle, busy, closed).map { launch { DelayedClear(it)() } }.forEach { it.join() }
        assertEquals(listOf(idle), told)
        assertTrue(idle.closed)
        assertEquals(null, idle.job)
        assertFalse(busy.closed)
        assertTrue(busy.job != null)
    }

    @Test
    fun queuePruningHandsEachBatchToItsHandler() = runBlocking {
        val batches = mutableListOf<List<Any?>>()
        val channel = EventChannel(Channel.UNLIMITED)
        val queue = ProcessingQueue(channel, object : (Any?) -> Any? {
            override fun invoke(value: Any?): Any? {
                val buffer = value as kotlin.collections.ArrayDeque<*>
                batches += buffer.toList()
                buffer.clear()
                return Unit
            }
        })
        listOf(1, 2, 3).forEach { channel.trySend(it) }
        val processing = launch { suspendCoroutineUninterceptedOrReturn<Any?> { ProcessingQueue.process(queue, it) } }
        yield()
        assertEquals(listOf(listOf<Any?>(1, 2, 3)), batches)
        channel.send(4)
        yield()
        assertEquals(listOf<Any?>(4), batches[1])
        channel.close()
        withTimeout(5000) { processing.join() }
        assertEquals(2, batches.size)
    }
}

/*
 * Runs one step that adds a value to a session's queue together with everything already waiting in
 * its channel, then passes the whole queue to the session's handler.
 */
package app.network.flow;

import kotlin.ResultKt;

import android.util.Log;

public final class PruneQueueCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object value;
    public final ProcessingQueue owner;

    public PruneQueueCoroutine(ProcessingQueue sessionHolder, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.owner = sessionHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PruneQueueCoroutine pruneQueueCoroutine = (PruneQueueCoroutine) create(obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        pruneQueueCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        PruneQueueCoroutine pruneQueueCoroutine = new PruneQueueCoroutine(this.owner, completion);
        pruneQueueCoroutine.value = obj;
        return pruneQueueCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the resume value carries a failure, it is rethrown here before the queue is touched.
        ResultKt.throwOnFailure(obj);
        Object obj2 = this.value;
        ProcessingQueue sessionHolder = this.owner;
        kotlin.collections.ArrayDeque queue = sessionHolder.buffer;
        // The value this coroutine was created with always goes in first, ahead of the items
        // drained from the channel, which keep their channel order.
        queue.addLast(obj2);
        channels.EventChannel channel = sessionHolder.channel;
        // Drain everything already waiting in the channel into the queue.
        Object item = channel.tryTake();
        // The loop stops at the first FailedResult, which ends the drain. A result from a closed
        // channel throws instead of being queued.
        while (!(item instanceof channels.FailedResult)) {
            channels.ChannelResults.throwIfClosed(item);
            queue.addLast(item);
            item = channel.tryTake();
        }
        Log.d("CXCP", "PruningProcessingQueue: Pruning " + queue);
        sessionHolder.handler.invoke(queue);
        return kotlin.Unit.INSTANCE;
    }
}

// Stand-in for camera-pipe's processing queue: process() takes each element sent to channel, gathers it with the
// ones already waiting into buffer and hands buffer to handler, until the channel is closed.
package app.network.flow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.channels.ClosedReceiveChannelException;

public final class ProcessingQueue {
    public final kotlin.collections.ArrayDeque buffer = new kotlin.collections.ArrayDeque();
    public final channels.EventChannel channel;
    public final kotlin.jvm.functions.Function1 handler;

    public ProcessingQueue(channels.EventChannel channel, kotlin.jvm.functions.Function1 handler) {
        this.channel = channel;
        this.handler = handler;
    }

    /** The suspend function process(); the continuation's state is its label, with the sign bit set on resumption. */
    public static Object process(ProcessingQueue queue, Continuation completion) {
        ProcessingContinuation cont;
        if (completion instanceof ProcessingContinuation && (((ProcessingContinuation) completion).state & Integer.MIN_VALUE) != 0) {
            cont = (ProcessingContinuation) completion;
            cont.state -= Integer.MIN_VALUE;
        } else {
            cont = new ProcessingContinuation(queue, completion);
        }
        Object element = cont.result;
        while (true) {
            if (cont.state == 1) {
                // A received element, or the failure of a closed channel when resumed.
                try {
                    ResultKt.throwOnFailure(element);
                } catch (ClosedReceiveChannelException e) {
                    return Unit.INSTANCE;
                }
                new PruneQueueCoroutine(queue, cont).invoke(element, cont);
            }
            cont.state = 1;
            try {
                element = queue.channel.receive(cont);
            } catch (ClosedReceiveChannelException e) {
                return Unit.INSTANCE;
            }
            if (element == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return element;
            }
        }
    }
}

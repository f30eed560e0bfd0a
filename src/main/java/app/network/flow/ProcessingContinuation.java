/*
 * Keeps the suspended state of ProcessingQueue.process: it stores the resumed value, sets the sign
 * bit of state, and re-enters process with this same continuation object.
 */
package app.network.flow;

public final class ProcessingContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final ProcessingQueue owner;
    public int state;

    public ProcessingContinuation(ProcessingQueue processingQueue, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = processingQueue;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Flag the continuation as resumed.
        this.state |= Integer.MIN_VALUE;
        return ProcessingQueue.process(this.owner, this);
    }
}

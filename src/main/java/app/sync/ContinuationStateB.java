/*
 * A continuation for ErrorRunnable.runWithKey that also keeps a cacheKey besides the result and
 * the state label.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationStateB extends ContinuationImpl {
    public String cacheKey;
    public Object value;
    public int state;
    public final ErrorRunnable owner;

    public ContinuationStateB(ErrorRunnable errorRunnable, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = errorRunnable;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        // All the arguments are null, so the resumed call gets its inputs only through this
        // object.
        return this.owner.runWithKey(null, null, null, this);
    }
}

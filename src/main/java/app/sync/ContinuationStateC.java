/*
 * A continuation for ErrorRunnable.runWithBlock that also holds an Effect request.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.function.Effect;

public final class ContinuationStateC extends ContinuationImpl {
    public Effect request;
    public Object value;
    public int state;
    public final ErrorRunnable owner;

    public ContinuationStateC(ErrorRunnable errorRunnable, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = errorRunnable;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        // The arguments are all null or 0, so the resumed call depends entirely on this object's
        // fields and on the sign bit set above.
        return this.owner.runWithBlock(null, null, null, null, null, 0, null, this);
    }
}

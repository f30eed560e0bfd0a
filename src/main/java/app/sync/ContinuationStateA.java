/*
 * A coroutine continuation for one suspending method of ErrorRunnable, holding the resumed result
 * and the state label.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationStateA extends ContinuationImpl {
    public Object value;
    public int state;
    public final ErrorRunnable owner;

    public ContinuationStateA(ErrorRunnable errorRunnable, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = errorRunnable;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Setting the sign bit leaves the low bits intact; for example, state 2 becomes
        // 0x80000002.
        this.state |= Integer.MIN_VALUE;
        return this.owner.run(null, null, this);
    }
}

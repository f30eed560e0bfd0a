/*
 * A continuation for ErrorRunnable.runWithRetry with a large set of saved fields: strings, request
 * objects, a counter and int attempt, retry and mode values.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.function.Effect;
import kotlin.jvm.internal.Ref;

public final class ContinuationStateD extends ContinuationImpl {
    /**
     * Only value and state are written in this class. All the other public fields are left for the
     * owner to set and read between resumptions.
     */
    public String phase;
    public String key;
    public ProductRequest filter;
    public Effect request;
    public kotlin.jvm.functions.Function0 provider;
    public Publisher listener;
    public Ref.IntRef counter;
    public int attempt;
    public int retries;
    public int mode;
    public Object value;
    public int state;
    public final ErrorRunnable owner;

    public ContinuationStateD(ErrorRunnable errorRunnable, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = errorRunnable;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        // Re-enters the retry method with null or zero arguments, marking state with the sign bit
        // first, exactly as the other continuation states do.
        return this.owner.runWithRetry(null, null, null, null, null, 0, this);
    }
}

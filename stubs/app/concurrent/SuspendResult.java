// Stand-in for kotlinx.coroutines' CancellableContinuationImpl under another name (mode first): start() = initCancellability, await() = getResult.
package app.concurrent;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public class SuspendResult extends CancellableContinuationImpl {
    public SuspendResult(int resumeMode, Continuation delegate) {
        super(delegate, resumeMode);
    }

    public final void start() {
        initCancellability();
    }

    public final Object await() {
        return getResult();
    }
}

// Stand-in for the purchases SDK's merged callback lambda (kind 2): resumes the waiting coroutine with the backend's
// answer, or with a failure when it is handed a purchases error (G0_2).
package app.callbacks;

import app.logging2.G0_2;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class SuspendCallback implements kotlin.jvm.functions.Function1 {
    public final CancellableContinuationImpl result;

    public SuspendCallback(CancellableContinuationImpl result, int kind) {
        this.result = result;
    }

    @Override
    public Object invoke(Object value) {
        if (value instanceof G0_2) {
            result.resumeWith(kotlin.ResultKt.createFailure(new IllegalStateException(value.toString())));
        } else {
            result.resumeWith(value);
        }
        return q4.y_2.a;
    }
}

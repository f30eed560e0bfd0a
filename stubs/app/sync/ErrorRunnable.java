// Stand-in for the purchases SDK class whose suspend functions ContinuationStateA..D resume: a resumed call clears the
// continuation's resume bit and ends with the value it was resumed with (a failure is thrown).
package app.sync;

import kotlin.ResultKt;

public class ErrorRunnable {
    public Object run(Object first, Object second, ContinuationStateA continuation) {
        continuation.state &= Integer.MAX_VALUE;
        return resumedValue(continuation.value);
    }

    public Object runWithKey(Object first, Object second, Object third, ContinuationStateB continuation) {
        continuation.state &= Integer.MAX_VALUE;
        return resumedValue(continuation.value);
    }

    public Object runWithBlock(Object first, Object second, Object third, Object fourth, Object fifth, int flags, Object sixth, ContinuationStateC continuation) {
        continuation.state &= Integer.MAX_VALUE;
        return resumedValue(continuation.value);
    }

    public Object runWithRetry(Object first, Object second, Object third, Object fourth, Object fifth, int flags, ContinuationStateD continuation) {
        continuation.state &= Integer.MAX_VALUE;
        return resumedValue(continuation.value);
    }

    private static Object resumedValue(Object value) {
        ResultKt.throwOnFailure(value);
        return value;
    }
}

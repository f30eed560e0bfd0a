// Stand-in for Kotlin's Result.throwOnFailure: hands on to kotlin.ResultKt.
package app.support;

import kotlin.ResultKt;

public final class FailureChecksKt {
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}

// Stand-in for kotlinx.coroutines' handleCoroutineException (arguments swapped): hands on to it.
package app.async;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public final class ExceptionHandling {
    public static void handle(Throwable error, CoroutineContext context) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context, error);
    }
}

// Stand-in for kotlin's EmptyCoroutineContext under another name: INSTANCE is the real one.
package app.context;

import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyContext {
    public static final EmptyCoroutineContext INSTANCE = EmptyCoroutineContext.INSTANCE;
}

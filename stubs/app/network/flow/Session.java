// Stand-in for a camera-pipe session's coroutine owner: the scope its jobs belong to and the context they run in.
package app.network.flow;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class Session {
    public final CoroutineScope scope;
    public final CoroutineContext context;

    public Session(CoroutineScope scope, CoroutineContext context) {
        this.scope = scope;
        this.context = context;
    }
}

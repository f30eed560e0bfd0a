// Stand-in for kotlinx.coroutines' JobSupport under its shrunk name: a job backed by a real
// CompletableDeferred; C() cancels it.
package R4;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

public class r0_2 implements I_2 {
    public final CompletableDeferred<Object> deferred = CompletableDeferredKt.CompletableDeferred(null);

    public void C(CancellationException cause) {
        deferred.cancel(cause);
    }
}

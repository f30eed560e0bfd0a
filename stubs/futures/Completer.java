// Stand-in for the concurrent-futures Completer: settles its future with a value, a failure or a cancellation.
package futures;

import app.completer.CompleterFuture;

import java.util.concurrent.CancellationException;

public final class Completer {
    public CompleterFuture future = new CompleterFuture();

    public boolean set(Object value) {
        return future.complete(value);
    }

    public boolean setException(Throwable error) {
        return future.completeExceptionally(error);
    }

    public boolean setCancelled() {
        return future.completeExceptionally(new CancellationException());
    }
}

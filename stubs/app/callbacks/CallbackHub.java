// Stand-in for the futures library's merged small callbacks: kind 6 (the resolver, d) attaches a completer to a
// ForwardingFuture, kind 8 (the FutureCallback) settles a completer from a finished future's value or failure.
package app.callbacks;

import java.util.concurrent.CancellationException;

public final class CallbackHub implements e0.i_2, util.concurrent.FutureCallback {
    public final Object target;

    public CallbackHub(int kind, Object target) {
        this.target = target;
    }

    @Override
    public Object d(futures.Completer completer) {
        util.concurrent.ForwardingFuture future = (util.concurrent.ForwardingFuture) target;
        future.completer = completer;
        return "FutureChain[" + future + "]";
    }

    @Override
    public void onSuccess(Object value) {
        ((futures.Completer) target).set(value);
    }

    @Override
    public void onFailure(Throwable error) {
        if (error instanceof CancellationException) {
            ((futures.Completer) target).setCancelled();
        } else {
            ((futures.Completer) target).setException(error);
        }
    }
}

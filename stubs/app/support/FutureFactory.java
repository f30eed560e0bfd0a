// Stand-in for the concurrent-futures getFuture: makes a completer and its future and hands the completer to the resolver.
package app.support;

import app.futures.ListenableFuture;

public final class FutureFactory {
    public static ListenableFuture create(e0.i_2 resolver) {
        futures.Completer completer = new futures.Completer();
        try {
            resolver.d(completer);
        } catch (Exception e) {
            completer.setException(e);
        }
        return completer.future;
    }
}

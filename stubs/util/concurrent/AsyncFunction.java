// Stand-in for the futures library's AsyncFunction: turns an input into a future of the output.
package util.concurrent;

import app.futures.ListenableFuture;

public interface AsyncFunction {
    ListenableFuture apply(Object input) throws Exception;
}

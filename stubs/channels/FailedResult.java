// Stand-in for kotlinx.coroutines' failed channel result: no element was taken; closed tells a closed channel.
package channels;

public final class FailedResult {
    public final Throwable cause;
    public final boolean closed;

    public FailedResult(Throwable cause, boolean closed) {
        this.cause = cause;
        this.closed = closed;
    }
}

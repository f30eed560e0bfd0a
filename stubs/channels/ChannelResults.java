// Stand-in for kotlinx.coroutines' channel result check: throws when the result tells of a closed channel.
package channels;

public final class ChannelResults {
    public static void throwIfClosed(Object result) {
        if (result instanceof FailedResult && ((FailedResult) result).closed) {
            throw new IllegalStateException("Channel was closed", ((FailedResult) result).cause);
        }
    }
}

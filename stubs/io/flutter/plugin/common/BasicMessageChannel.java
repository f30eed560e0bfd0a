// Stand-in for the Flutter engine's BasicMessageChannel types: only the reply is used, whose
// reply() receives the answer to a message.
package io.flutter.plugin.common;

public final class BasicMessageChannel<T> {
    private BasicMessageChannel() {
    }

    public interface Reply<T> {
        void reply(T reply);
    }
}

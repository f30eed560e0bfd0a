// Stand-in for the Flutter engine's EventChannel types: only the event sink's error is used.
package io.flutter.plugin.common;

public final class EventChannel {
    private EventChannel() {
    }

    public interface EventSink {
        void error(String code, String message, Object details);
    }
}

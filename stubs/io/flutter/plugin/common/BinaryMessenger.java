// Stand-in for the Flutter engine's binary messenger: it carries method calls between the app's
// channels and the UI side, with no Dart and no codec (arguments and replies pass as Java objects).
//
// API for a driver that plays the UI's part (get it as engine.getDartExecutor().getBinaryMessenger(),
// the engine being the application's):
// - send(channel, method, arguments, reply): a call from the UI. It reaches the handler set on that
//   channel (a MethodChannel.MethodCallHandler), on the calling thread (call it on the
//   main thread, as the engine does). The handler's answer comes back to reply, now or later, as
//   success(value), error(code, message, details) or notImplemented(). A channel with no handler
//   answers notImplemented(); a handler that throws a runtime exception answers error("error",
//   its message, its stack trace).
// - listener: set it to receive each call the app makes to the UI (for example hotspotEvent on
//   zalmenex/hotspot), with the reply the app waits on, or null when it waits on none. While it is
//   null such calls are dropped, as they are when no UI is attached.
package io.flutter.plugin.common;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class BinaryMessenger {
    /** Receives the calls the app makes to the UI side. */
    public interface Listener {
        void onCall(String channel, String method, Object arguments, MethodChannel.Result reply);
    }

    public volatile Listener listener;
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new ConcurrentHashMap<>();

    /** Sets the handler of a channel; null removes it. */
    public void setHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** A call from the UI side to the handler of channel; reply gets its answer. */
    public void send(String channel, String method, Object arguments, MethodChannel.Result reply) {
        Reply result = new Reply(reply);
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            result.notImplemented();
        } else {
            try {
                handler.onMethodCall(new MethodCall(method, arguments), result);
            } catch (RuntimeException e) {
                StringWriter trace = new StringWriter();
                e.printStackTrace(new PrintWriter(trace));
                result.error("error", e.getMessage(), trace.toString());
            }
        }
    }

    /** A call from the app to the UI side. */
    public void sendToUi(String channel, String method, Object arguments, MethodChannel.Result reply) {
        Listener target = listener;
        if (target != null) {
            target.onCall(channel, method, arguments, reply);
        }
    }

    /** The reply a handler gets, handing the answer on to the sender. */
    private static final class Reply implements MethodChannel.Result {
        private final MethodChannel.Result sender;

        Reply(MethodChannel.Result sender) {
            this.sender = sender;
        }

        @Override
        public void success(Object value) {
            if (sender != null) {
                sender.success(value);
            }
        }

        @Override
        public void error(String code, String message, Object details) {
            if (sender != null) {
                sender.error(code, message, details);
            }
        }

        @Override
        public void notImplemented() {
            if (sender != null) {
                sender.notImplemented();
            }
        }
    }
}

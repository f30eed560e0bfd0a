// Stand-in for the Flutter engine's MethodChannel: a named channel on a messenger, with its reply
// and handler types.
package io.flutter.plugin.common;

public class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /** Sends a call to the UI side; callback gets its answer, or is null. */
    public void invokeMethod(String method, Object arguments, Result callback) {
        messenger.sendToUi(name, method, arguments, callback);
    }

    /** Calls on this channel go to handler; null removes it. */
    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setHandler(name, handler);
    }

    /** The reply to a method call: success(value), error(code, message, details) or notImplemented(). */
    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    /** The handler of the calls that come on a channel. */
    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }
}

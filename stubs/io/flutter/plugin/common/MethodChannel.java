// Stand-in for the Flutter engine's MethodChannel types under their plain names.
package io.flutter.plugin.common;

public final class MethodChannel {
    private MethodChannel() {
    }

    /** The reply to a method call: success(value), error(code, message, details) or notImplemented(). */
    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    /** The handler under its plain name; it is also an h4.p_2, so a channel takes either kind. */
    public interface MethodCallHandler extends h4.p_2 {
        @Override
        void onMethodCall(MethodCall call, Result result);
    }
}

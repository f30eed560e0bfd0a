// Stand-in for the Flutter engine's MethodChannel types under their plain names.
package io.flutter.plugin.common;

public final class MethodChannel {
    private MethodChannel() {
    }

    /** The reply under its plain name: the same reply as h4.q_2 and g4.q_2. */
    public interface Result extends h4.q_2 {
    }

    /** The handler under its plain name; it is also an h4.p_2, so a channel takes either kind. */
    public interface MethodCallHandler extends h4.p_2 {
        void onMethodCall(MethodCall call, Result result);

        /** The messenger sends a MethodCall and a Result, so the call reaches the method above. */
        @Override
        default void onMethodCall(h4.o call, h4.q_2 result) {
            onMethodCall((MethodCall) call, (Result) result);
        }
    }
}

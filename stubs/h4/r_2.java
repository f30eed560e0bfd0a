// Stand-in for the Flutter engine's MethodChannel under its shrunk name: a named channel on a messenger.
package h4;

import io.flutter.plugin.common.BinaryMessenger;

public final class r_2 {
    private final BinaryMessenger messenger;
    private final String name;

    public r_2(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /** invokeMethod: sends a call to the UI side; callback gets its answer, or is null. */
    public void a(String method, Object arguments, io.flutter.plugin.common.MethodChannel.Result callback) {
        messenger.sendToUi(name, method, arguments, callback);
    }

    /** setMethodCallHandler: calls on this channel go to handler. */
    public void b(io.flutter.plugin.common.MethodChannel.MethodCallHandler handler) {
        messenger.setHandler(name, handler);
    }
}

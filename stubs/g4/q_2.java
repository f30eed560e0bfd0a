// Stand-in for the Flutter engine's method-channel reply (MethodChannel.Result) under its shrunk name.
// It is the one reply type: h4.q_2 and io.flutter.plugin.common.MethodChannel.Result extend it.
package g4;

public interface q_2 {
    void success(Object value);

    void error(String code, String message, Object details);

    void notImplemented();
}

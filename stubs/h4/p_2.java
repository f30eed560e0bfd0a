// Stand-in for the Flutter engine's MethodCallHandler under its shrunk name.
package h4;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public interface p_2 {
    void onMethodCall(MethodCall call, MethodChannel.Result result);
}

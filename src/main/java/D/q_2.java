/*
 * The handler set on zalmenex/device_identity (ReceiveStorage.registerChannels builds it with kind
 * 3). Nothing in the code names a call this channel carries, so each call is answered not
 * implemented.
 */
package D;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public final class q_2 implements MethodChannel.MethodCallHandler {
    public final int kind;

    public q_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
        result.notImplemented();
    }
}

/*
 * Answers a result with a fixed outcome chosen by kind. Kinds 0 to 3 send success with null, 4 and
 * 5 send fixed temporary-network join errors, and any other kind reports notImplemented.
 * DispatchTask uses kind 2 when a thumbnail could not be made.
 */
package app.transfer;

import io.flutter.plugin.common.MethodChannel;

public final class ResultReply implements Runnable {
    public final int kind; public final MethodChannel.Result result;

    public ResultReply(MethodChannel.Result result, int kind) { this.kind = kind; this.result = result; }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                result.success(null);
                break;
            case 1:
                result.success(null);
                break;
            case 2:
                result.success(null);
                break;
            case 3:
                result.success(null);
                break;
            case 4:
                result.error("join_failed", "The temporary network expired. Scan the QR code again.", null);
                break;
            case 5:
                result.error("join_unavailable", "The temporary network was not joined. Check the system connection prompt.", null);
                break;
            default:
                result.notImplemented();
        }
    }
}

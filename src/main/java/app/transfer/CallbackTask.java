/*
 * Packs one deferred call into a Runnable, with kind choosing the call and target plus first,
 * second and third supplying its receiver and arguments. Kinds 0 and 1 write a byte chunk for a
 * session and report the outcome, while the rest replay a callback with the arguments in their
 * original order.
 */
package app.transfer;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import com.cloudwebrtc.webrtc.utils.AnyThreadResult;
import com.cloudwebrtc.webrtc.utils.AnyThreadSink;
import com.zalmenex.app.MainActivity;

import io.flutter.plugin.common.MethodChannel;
import y.h0_2;

public final class CallbackTask implements Runnable {
    /**
     * Any value outside 0 to 7 reaches the default case, which expects target to be a MethodChannel.Result.
     */
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;
    public final Object third;

    public CallbackTask(Object target, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        // The locals are named for the write cases, where first is the session id, second the
        // bytes and third the result.
        Object source = this.first;
        Object reply = this.third;
        Object extra = this.second;
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                ReceiveStorage storage = (ReceiveStorage) target;
                Integer sessionId = (Integer) source;
                byte[] bytes = (byte[]) extra;
                MethodChannel.Result result = (MethodChannel.Result) reply;
                try {
                    storage.app.writeBytes(sessionId, bytes);
                    // Success and failure are both posted to the main-looper handler, so the
                    // result is answered on the main thread either way.
                    storage.postResult(null, result);
                } catch (Exception error) {
                    storage.handler.post(new app.billing.tasks.BillingTask(result, "write_failed", error, 4));
                }
                return;
            }
            case 1: {
                MainActivity activity = (MainActivity) target;
                Integer sessionId = (Integer) source;
                byte[] bytes = (byte[]) extra;
                MethodChannel.Result result = (MethodChannel.Result) reply;
                int none = MainActivity.NONE;
                try {
                    activity.getZalmeNexApplication().writeBytes(sessionId, bytes);
                    activity.runOnUiThread(new ResultReply(result, 1));
                } catch (Exception error) {
                    // This works as in kind 0, but both replies go through runOnUiThread.
                    activity.runOnUiThread(new ErrorReply(result, error, 3));
                }
                return;
            }
            case 2:
                AnyThreadResult.a((AnyThreadResult) target, (String) source, (String) extra, reply);
                return;
            case 3:
                AnyThreadSink.b((AnyThreadSink) target, (String) source, (String) extra, reply);
                return;
            case 4:
                ((q.p_2) target).a.onCaptureCompleted((CameraCaptureSession) source, (CaptureRequest) extra, (TotalCaptureResult) reply);
                return;
            case 5: {
                h0_2 payload = (h0_2) extra;
                int value = v.f_2.e(payload);
                ((L.p_2) target).b(value, (z.q_2) reply);
                return;
            }
            case 6:
                ((q.p_2) target).a.onCaptureFailed((CameraCaptureSession) source, (CaptureRequest) extra, (CaptureFailure) reply);
                return;
            case 7: {
                h0_2 payload = (h0_2) extra;
                int value = v.f_2.e(payload);
                ((L.p_2) target).c(value, (I0.m_2) reply);
                return;
            }
            default: {
                // The reply goes to target itself; first is the error code, second the message and
                // third the details.
                MethodChannel.Result result = (MethodChannel.Result) target;
                String message = (String) extra;
                result.error((String) source, message, reply);
            }
        }
    }
}

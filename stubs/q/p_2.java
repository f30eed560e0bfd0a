// Stand-in for the camera2 interop's wrapper of a capture callback under its shrunk name: a is the wrapped callback.
package q;

import android.hardware.camera2.CameraCaptureSession;

public final class p_2 {
    public final CameraCaptureSession.CaptureCallback a;

    public p_2(CameraCaptureSession.CaptureCallback callback) {
        this.a = callback;
    }
}

// Stand-in for camera-pipe's frame metadata under its shrunk name: c(key) reads one capture-result value.
package z;

import android.hardware.camera2.CaptureResult;

public interface r_2 {
    Object c(CaptureResult.Key key);
}

// Stand-in for camera-pipe's FrameMetadata: the capture-result values of one frame by key.
package frames;

import android.hardware.camera2.CaptureResult;

public interface FrameMetadata {
    Object get(CaptureResult.Key key);
}

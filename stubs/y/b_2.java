// Stand-in for camera-pipe's AF mode value under its shrunk name: a = the camera2 CONTROL_AF_MODE value;
// b = the default AF modes.
package y;

import android.hardware.camera2.CameraMetadata;

import java.util.Arrays;
import java.util.List;

public final class b_2 {
    public static final List b = Arrays.asList(new b_2(CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE), new b_2(CameraMetadata.CONTROL_AF_MODE_AUTO));

    public final int a;

    public b_2(int value) {
        this.a = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof b_2 && a == ((b_2) other).a;
    }

    @Override
    public int hashCode() {
        return a;
    }
}

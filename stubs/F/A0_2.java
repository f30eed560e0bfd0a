// Stand-in for CameraX's display-rotation watcher under its shrunk name: its lock (a), the orientation
// listener it runs (b), the rotation listeners it serves (c) and the last rotation it saw (d).
package F;

import android.view.OrientationEventListener;

import java.util.LinkedHashMap;
import java.util.Map;

public final class A0_2 {
    public final Object a = new Object();
    public final OrientationEventListener b;
    public final Map c = new LinkedHashMap();
    public int d = -1;

    public A0_2(OrientationEventListener listener) {
        this.b = listener;
    }
}
